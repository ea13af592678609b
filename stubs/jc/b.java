// Stand-in for GreedyGame's app-open listener (obfuscated name jc.b).
package jc;

public interface b {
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
