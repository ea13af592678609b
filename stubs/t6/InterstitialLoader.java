// Stand-in for Google Mobile Ads' interstitial load under a plain name, the same load as t6.a.a.
package t6;

import android.content.Context;

import j6.AdRequest;

public final class InterstitialLoader {
    private InterstitialLoader() {
    }

    public static void load(Context context, String unitId, AdRequest request, b callback) {
        a.a(context, unitId, request, callback);
    }
}
