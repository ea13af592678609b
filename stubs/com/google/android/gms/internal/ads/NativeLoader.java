// Stand-in for an internal of Google Mobile Ads' native ad loading: the native loader. Offline the ad listener
// gets a failure; online the loaded listener gets a blank native ad, on the main looper.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

import adstub.AdNet;

public class NativeLoader {
    private final NativeLoaderState state;

    public NativeLoader(NativeLoaderState state) {
        this.state = state;
    }

    public void loadAd(AdRequestData request) throws RemoteException {
        if (state.context == null) {
            return;
        }
        boolean online = AdNet.online(state.context);
        AdNet.post(() -> {
            if (online && state.loaded != null) {
                state.loaded.onNativeAdLoaded(new BlankNativeAd());
            } else if (!online && state.listener != null) {
                state.listener.onAdFailedToLoad(LoadAdError.offline());
            }
        });
    }
}
