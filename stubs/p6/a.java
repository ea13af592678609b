// Stand-in for Google Mobile Ads' adapter status (obfuscated name p6.a).
package p6;

public interface a {
    // Description.
    String a();

    // Latency in milliseconds.
    int b();
}
