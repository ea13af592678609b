// Stand-in for Google Mobile Ads' initialisation listener (obfuscated name p6.c_2).
package p6;

public interface c_2 {
    void a(b status);
}
