package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadFailureLoggerB extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AdsUtility", "onAdFailedToLoad: " + error.toString());
    }

    @Override
    public void onAdClosed() {
        // Wraps at nativeIds.size(): with 3 ids, 2 goes to 0.
        AdsUtility.admobNativeIndex = (AdsUtility.admobNativeIndex + 1) % AdsUtility.config.admob.nativeIds.size();
    }
}
