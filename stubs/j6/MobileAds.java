// Stand-in for Google Mobile Ads' SDK initialisation (not rebuilt): it always completes, with no mediation adapters.
package j6;

import android.content.Context;

import java.util.Collections;

import adstub.AdNet;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, p6.c_2 listener) {
        AdNet.post(() -> listener.a(Collections::emptyMap));
    }
}
