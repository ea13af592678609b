package app.ads;

public class RotationListenerC implements hc.c_2 {
    @Override
    public void a(nc.a error) {
    }

    @Override
    public void b() {
        // Wraps at nativeIds.size(). An empty list throws ArithmeticException.
        AdsUtility.ggBannerIndex = (AdsUtility.ggBannerIndex + 1) % AdsUtility.config.greedyGame.nativeIds.size();
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void g() {
    }
}
