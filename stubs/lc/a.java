// Stand-in for GreedyGame's interstitial listener (obfuscated name lc.a).
package lc;

public interface a {
    // The load failed.
    void a(nc.a error);

    // The ad loaded.
    void b();

    // The ad was closed.
    void f();

    // The ad was shown.
    void h();

    // The ad failed to show.
    void i();
}
