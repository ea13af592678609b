// Stand-in for Google Mobile Ads' native ad (obfuscated name x6.b).
package x6;

public abstract class b {
    // Releases the ad.
    public abstract void a();

    // Advertiser.
    public abstract String b();

    // Body text.
    public abstract String c();

    // Call to action.
    public abstract String d();

    // Headline.
    public abstract String e();

    // Star rating.
    public abstract Double i();

    // Told when a native ad has loaded.
    public interface c_2 {
        void a(b nativeAd);
    }
}
