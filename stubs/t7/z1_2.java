// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.z1_2: the native loader). Offline the ad listener
// gets a failure; online the loaded listener gets a blank native ad, on the main looper.
package t7;

import android.os.RemoteException;

import adstub.AdNet;
import j6.m_2;

public class z1_2 {
    private final a2_2 state;

    public z1_2(a2_2 state) {
        this.state = state;
    }

    // Loads one ad.
    public void X(k1_2 request) throws RemoteException {
        if (state.context == null) {
            return;
        }
        boolean online = AdNet.online(state.context);
        AdNet.post(() -> {
            if (online && state.loaded != null) {
                state.loaded.a(new ng_2());
            } else if (!online && state.listener != null) {
                state.listener.c(m_2.offline());
            }
        });
    }
}
