// Stand-in for Google Mobile Ads' interstitial ad (obfuscated name t6.a), not rebuilt: a blank ad that the user closes at once.
package t6;

import android.app.Activity;
import android.content.Context;

import adstub.AdNet;
import j6.f_2;
import j6.l_2;
import j6.m_2;

public class a {
    private l_2 callback;

    // Loads an interstitial: offline the callback gets a failure, online a blank ad.
    public static void a(Context context, String unitId, f_2 request, b callback) {
        AdNet.load(context, () -> callback.b(new a()), () -> callback.a(m_2.offline()));
    }

    // Sets the full-screen content callback.
    public void b(l_2 callback) {
        this.callback = callback;
    }

    // Shows the ad: reported shown, then dismissed.
    public void d(Activity activity) {
        // The callback is read when the post runs, so one set after showing still hears it.
        AdNet.post(() -> AdNet.shownThenDismissed(callback));
    }
}
