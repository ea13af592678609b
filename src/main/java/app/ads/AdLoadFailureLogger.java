package app.ads;

import android.util.Log;

import j6.m_2;

public class AdLoadFailureLogger extends j6.c_2 {
    @Override
    public void c(m_2 error) {
        Log.e("AdsUtility", new StringBuilder("onAdFailedToLoad: ").append(error.toString()).toString());
    }

    @Override
    public void f() {
        // Wraps at nativeIds.size(): with 3 ids, 2 goes to 0.
        AdsUtility.admobNativeIndex = (AdsUtility.admobNativeIndex + 1) % AdsUtility.config.admob.nativeIds.size();
    }
}
