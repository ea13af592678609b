// Stand-in for Google Mobile Ads' app-open ad (obfuscated name l6.a), not rebuilt: a blank ad that the user closes at once.
package l6;

import android.app.Activity;
import android.content.Context;

import adstub.AdNet;
import j6.f_2;
import j6.l_2;
import j6.m_2;

public class a {
    private l_2 callback;

    // Loads an app-open ad: offline the callback gets a failure, online a blank ad.
    public static void load(Context context, String unitId, f_2 request, a_2 callback) {
        AdNet.load(context, () -> callback.b(new a()), () -> callback.a(m_2.offline()));
    }

    // Sets the full-screen content callback.
    public void b(l_2 callback) {
        this.callback = callback;
    }

    // Shows the ad: reported shown, then dismissed.
    public void c(Activity activity) {
        // The callback is read when the post runs, so one set after showing still hears it.
        AdNet.post(() -> AdNet.shownThenDismissed(callback));
    }

    // The app-open load callback.
    public static class a_2 {
        // The load failed.
        public void a(m_2 error) {
        }

        // The ad (an l6.a) loaded.
        public void b(Object ad) {
        }
    }
}
