// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.q_2: the native loader builder).
package t7;

import android.content.Context;
import android.os.RemoteException;

public class q_2 {
    private final a2_2 state = new a2_2();

    q_2(Context context) {
        state.context = context;
    }

    // Sets the native-ad-loaded listener.
    public void B2(og_2 listener) throws RemoteException {
        state.loaded = listener.a;
    }

    // Sets the ad listener.
    public void t0(nt2 listener) throws RemoteException {
        state.listener = listener.a;
    }

    // Sets the native ad options; a blank ad needs none.
    public void l3(l5_2 options) throws RemoteException {
    }

    // Builds the loader.
    public z1_2 c() throws RemoteException {
        return new z1_2(state);
    }
}
