/*
 * Full-screen splash that picks one ad network from the shared configuration, starts loading an
 * interstitial from it, and hands a SplashFinishCallback along to end the splash. With
 * rotateNetworks set, the network comes from AdsUtility.alternateIndex; otherwise the first entry
 * is used. An empty ID list for the chosen network, or any other network name, completes the
 * splash at once without an ad. Back presses are ignored, so the user cannot leave the splash
 * while the ad loads.
 */
package videodownloader.fastdownloader.downloader.adservice.service;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import app.ads.AdActivity;
import app.ads.AdsUtility;
import app.ads.AppOpenLoadCallback;
import app.ads.SplashGGInterstitialCallback;
import app.ads.SplashFinishCallback;

import app.model.AdConfig;


import videodownloader.fastdownloader.downloader.R;

public class SplashSingleInstance extends AdActivity {
    public interface OnCompleteListener {
        void onComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdsUtility.onActivityStarted(this);
        super.onCreate(savedInstanceState);

        //for full screen splash
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        //for transparent status bar in splash
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_splash_screen);

        SplashFinishCallback splashFinishCallback = new SplashFinishCallback(this);

        AdConfig adData = AdsUtility.config;
        int index = 0;
        // Example: with adNetworks ["Admob", "GG"], rotateNetworks false always picks "Admob",
        // while rotateNetworks true with alternateIndex 1 picks "GG".
        if (adData.rotateNetworks) {
            index = AdsUtility.alternateIndex;
        }
        // Only "GG" and "Admob" start an ad load; other values finish the splash at once.
        switch (adData.adNetworks.get(index)) {
            case "GG":
                if (AdsUtility.config.greedyGame.interstitialIds.isEmpty()) {
                    splashFinishCallback.onComplete();
                    return;
                }

                // The ID is taken at AdsUtility.ggInterstitialIndex, which must be a valid
                // position in the list.
                GGInterstitialAd ggInterstitialAd = new GGInterstitialAd(this, AdsUtility.config.greedyGame.interstitialIds.get(AdsUtility.ggInterstitialIndex));
                ggInterstitialAd.setListener(new SplashGGInterstitialCallback(ggInterstitialAd, this, splashFinishCallback));

                ggInterstitialAd.loadAd();
                break;
            case "Admob":
                if (AdsUtility.config.admob.interstitialIds.isEmpty()) {
                    splashFinishCallback.onComplete();
                    return;
                }

                Bundle extras = new Bundle();
                // The npa extra set to "1" asks the AdMob adapter for non-personalized ads.
                extras.putString("npa", "1");

                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                AdRequest adRequest = new AdRequest(builder);
                // The ID is taken at AdsUtility.admobInterstitialIndex. The splash is not
                // completed on this path, so ending it rests with the load callback that receives
                // splashFinishCallback.
                InterstitialAd.load(this, AdsUtility.config.admob.interstitialIds.get(AdsUtility.admobInterstitialIndex), adRequest, new AppOpenLoadCallback(splashFinishCallback, this));

                break;
            default:
                splashFinishCallback.onComplete();
                break;
        }
    }

    @Override
    public void onBackPressed() {
    }
}
