package app.ads;

/**
 * Only b() acts. The other callbacks do nothing.
 */
public class BannerRotationListener implements hc.c_2 {
    @Override
    public void a(nc.a error) {
    }

    // Move on to the next configured ad unit id
    @Override
    public void b() {
        // Wraps to 0 after the last id. An empty nativeIds list throws.
        AdsUtility.pendingIndex = (AdsUtility.pendingIndex + 1) % AdsUtility.config.greedyGame.nativeIds.size();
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
