// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.tu2: holds the ad client).
package t7;

public class tu2 {
    public static final tu2 g = new tu2();

    public final ru2 b = new ru2();
}
