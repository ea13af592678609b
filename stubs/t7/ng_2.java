// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.ng_2: the loaded native ad). A blank ad: no texts,
// icon, rating or advertiser.
package t7;

import android.graphics.drawable.Drawable;

public class ng_2 extends x6.b {
    // The icon; a blank ad has none.
    public final Image c = null;

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double i() {
        return null;
    }

    // A native ad image.
    public static class Image {
        public Drawable b_3;
    }
}
