// Stand-in for GreedyGame's ad view listener (obfuscated name hc.c_2). The stand-in calls only a() and b().
package hc;

public interface c_2 {
    // The load failed.
    void a(nc.a error);

    // The ad loaded.
    void b();

    void d();

    void e();

    void g();
}
