// Stand-in for an internal of Google Mobile Ads' native ad loading: the native loader builder.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

public class NativeLoaderBuilder {
    private final NativeLoaderState state = new NativeLoaderState();

    NativeLoaderBuilder(Context context) {
        state.context = context;
    }

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        state.loaded = listener.listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        state.listener = listener.listener;
    }

    // A blank ad needs no options.
    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public NativeLoader build() throws RemoteException {
        return new NativeLoader(state);
    }
}
