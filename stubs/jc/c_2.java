// Stand-in for GreedyGame's app-open ad manager (obfuscated name jc.c_2), not rebuilt: offline a load fails,
// online it delivers a blank ad; showing it reports shown and then closed, on the main looper.
package jc;

import android.app.Activity;
import android.content.Context;

import adstub.AdNet;

public class c_2 {
    public static final c_2 a = new c_2();

    private b listener;

    // Loads an app-open ad for one unit and tells the listener.
    public void load(Context context, String unitId, b listener) {
        this.listener = listener;
        AdNet.load(context, listener::b, () -> listener.a(nc.a.NO_NETWORK));
    }

    // Shows the loaded ad.
    public void e(Activity activity) {
        b shown = listener;
        AdNet.post(() -> {
            if (shown != null) {
                shown.h();
                shown.f();
            }
        });
    }
}
