/*
 * Screens extend this activity to get ads. While the screen is resumed, a NetworkChangeReceiver
 * listens for connectivity changes and later calls onSdkInitialized or sdkInitializationFailed
 * once the ad config arrives. onSdkInitialized stores the chosen network and either loads an
 * app-open ad, whose close or show failure leads to sdkInitialized, or calls sdkInitialized
 * directly, which preloads interstitials. The two showInterstitial methods then put an
 * interstitial before every interstitialFrequency-th navigation or callback, using counters and
 * loaded ads held statically in AdsUtility and one shared loading dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import java.util.List;


import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.QurekaWebActivity;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

/**
 * Base of the app's screens: fetches the ad config when the network comes up, and shows the
 * native, banner and interstitial ads of the configured network.
 */
public class AdActivity extends AppCompatActivity implements NetworkChangeReceiver.SdkInitCallback {
    /**
     * Request code checked in onActivityResult; any result under it, whatever resultCode is, sets
     * showOnResume.
     */
    static final int LOCATION_SETTINGS_REQUEST = 99544;

    // The "Please Wait..." dialog shown while an interstitial loads or shows.
    private static Dialog loadingDialog;
    /**
     * Replaced on every resume; each registerReceiver in onResume is paired with the
     * unregisterReceiver in onPause.
     */
    private NetworkChangeReceiver networkReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        // Connectivity broadcasts reach this screen only between onResume and onPause.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings: look the location up again on the next resume.
        if (requestCode == LOCATION_SETTINGS_REQUEST) {
            AdsUtility.showOnResume = true;
        }
    }

    // The config has arrived: the app-open ad (when configured) comes first, then sdkInitialized.
    @Override
    public void onSdkInitialized() {
        // The network is fixed here, before any ad loads, and bannerAd later reads this stored
        // value.
        AdsUtility.adNetwork = network();
        // With no AppOpenManager instance, or with app-open disabled in the config, initialization
        // continues at once.
        if (AppOpenManager.instance != null && AdsUtility.config.appOpenEnabled) {
            // AppOpenLoadHolder carries this activity, so AdmobAppOpenShowCallback can call its
            // sdkInitialized after the ad closes or fails to show.
            AppOpenManager.instance.loadAd(new AppOpenLoadHolder(this));
        } else {
            sdkInitialized();
        }
    }

    // Ads are ready: preloads the interstitials. Screens continue from here.
    public void sdkInitialized() {
        // InitTask runs synchronously here, on the application context.
        new InitTask(getApplicationContext()).run();
    }

    /**
     * Empty here, so a failed config fetch leaves ads unconfigured unless a subclass overrides
     * this.
     */
    @Override
    public void sdkInitializationFailed() {
    }

    /**
     * With rotation on, alternateIndex picks from adNetworks; otherwise the first entry is used.
     * Example: for networks [Admob, GG] with rotation on, alternateIndex 1 gives "GG", while
     * alternateIndex 2 is out of range and gives "", which matches neither interstitial branch, so
     * those methods take their plain path.
     */
    private static String network() {
        List<String> networks = AdsUtility.config.adNetworks;
        int index = AdsUtility.config.rotateNetworks ? AdsUtility.alternateIndex : 0;
        return index < networks.size() ? networks.get(index) : "";
    }

    /**
     * Only screens whose layout has native_container get the large native ad; for others this does
     * nothing.
     */
    public void nativeAd() {
        ViewGroup container = findViewById(R.id.native_container);
        if (container != null) {
            AdsUtility.loadLargeNativeAd(this, container);
        }
    }

    /**
     * Loads a small native ad into a container supplied by the caller instead of a fixed view id.
     */
    public void nativeAd(ViewGroup container) {
        AdsUtility.loadSmallNativeAd(this, container);
    }

    /**
     * Needs banner_container in the layout. The stored network name is matched with contains, and
     * a network with an empty ID list shows no banner.
     */
    public void bannerAd() {
        ViewGroup container = findViewById(R.id.banner_container);
        if (container == null) {
            return;
        }
        if (AdsUtility.adNetwork.contains("Admob") && !AdsUtility.config.admob.bannerIds.isEmpty()) {
            AdView adView = new AdView(this);
            // The unit ID is chosen by admobBannerIndex, and AdCloseCallback receives the banner's
            // events.
            adView.setAdUnitId(AdsUtility.config.admob.bannerIds.get(AdsUtility.admobBannerIndex));
            adView.setAdListener(new AdCloseCallback());
            container.addView(adView);
            adView.loadAd(new AdRequest(new AdRequest.Builder()));
        } else if (AdsUtility.adNetwork.contains("GG") && !AdsUtility.config.greedyGame.nativeIds.isEmpty()) {
            GGAdview adView = new GGAdview(this);
            // The GreedyGame banner takes its unit from the native ID list at ggBannerIndex, and
            // BannerRotationListener receives the load events.
            adView.setUnitId(AdsUtility.config.greedyGame.nativeIds.get(AdsUtility.ggBannerIndex));
            adView.loadAd(new BannerRotationListener());
            container.addView(adView);
        }
    }

    // Opens intent, behind an interstitial on every interstitialFrequency-th call.
    public void showInterstitial(Intent intent) {
        String network = network();
        // Here the name must equal "Admob" exactly, unlike bannerAd's contains, and the ad path is
        // tried only when activityAdIndex is 0.
        if (AdsUtility.activityAdIndex == 0 && network.equals("Admob") && !AdsUtility.config.admob.interstitialIds.isEmpty()) {
            showLoadingDialog();
            // A preloaded ad is used at once; otherwise loading starts now with the current
            // interstitial ID, and IntentLaunchCallback gets the result along with the intent.
            if (AdsUtility.admobInterstitial != null) {
                new ShowStartActivityTask(this, intent).run();
            } else {
                InterstitialAd.load(this, AdsUtility.config.admob.interstitialIds.get(AdsUtility.admobInterstitialIndex), adRequest(), new IntentLaunchCallback(this, intent));
            }
        } else if (AdsUtility.activityAdIndex == 0 && network.equals("GG") && !AdsUtility.config.greedyGame.interstitialIds.isEmpty()) {
            showLoadingDialog();
            // A GreedyGame ad is reused only when it exists and reports itself loaded.
            if (AdsUtility.ggInterstitial != null && AdsUtility.ggInterstitial.isAdLoaded()) {
                new ShowAdTask(this, intent).run();
            } else {
                GGInterstitialAd ad = new GGInterstitialAd(this, AdsUtility.config.greedyGame.interstitialIds.get(AdsUtility.ggInterstitialIndex));
                ad.setListener(new GgInterstitialListener(ad, this, intent));
                ad.loadAd();
            }
        } else {
            // No ad this time: the counter advances and the intent starts directly. Example: with
            // interstitialFrequency 3 and an index of 2, the index becomes 0, so the next call
            // tries an ad. A frequency of 0 throws ArithmeticException.
            AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
            startActivity(intent);
        }
    }

    // Calls listener.onComplete() once, after an interstitial on every interstitialFrequency-th call.
    public void showInterstitialWithCallback(SplashSingleInstance.OnCompleteListener listener) {
        String network = network();
        if (AdsUtility.activityAdIndex == 0 && network.equals("Admob") && !AdsUtility.config.admob.interstitialIds.isEmpty()) {
            showLoadingDialog();
            if (AdsUtility.admobInterstitial != null) {
                // SplashAdRunnable and SplashLoadCallback carry the listener so the ad path can
                // complete it.
                new SplashAdRunnable(this, listener).run();
            } else {
                InterstitialAd.load(this, AdsUtility.config.admob.interstitialIds.get(AdsUtility.admobInterstitialIndex), adRequest(), new SplashLoadCallback(this, listener));
            }
        } else if (AdsUtility.activityAdIndex == 0 && network.equals("GG") && !AdsUtility.config.greedyGame.interstitialIds.isEmpty()) {
            showLoadingDialog();
            if (AdsUtility.ggInterstitial != null && AdsUtility.ggInterstitial.isAdLoaded()) {
                new ShowSplashAdTask(listener, this).run();
            } else {
                GGInterstitialAd ad = new GGInterstitialAd(this, AdsUtility.config.greedyGame.interstitialIds.get(AdsUtility.ggInterstitialIndex));
                ad.setListener(new GGInterstitialCallback(ad, this, listener));
                ad.loadAd();
            }
        } else {
            // Same counter rule as showInterstitial; on this path the listener runs synchronously,
            // before the method returns.
            AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
            listener.onComplete();
        }
    }

    /**
     * Builds the request for interstitial loads only; bannerAd builds a plain request without the
     * extras bundle.
     */
    private static AdRequest adRequest() {
        Bundle extras = new Bundle();
        // "npa" = "1" asks AdMob for non-personalized ads.
        extras.putString("npa", "1");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return new AdRequest(builder);
    }

    /**
     * Closes any dialog still open first, so the single static field never loses track of a
     * showing dialog.
     */
    private void showLoadingDialog() {
        dismissDialog();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.ad_loading);
        // Back press cannot close the dialog while the ad loads; only dismissDialog removes it.
        loadingDialog.setCancelable(false);
        TextView loadingText = loadingDialog.findViewById(R.id.loadingText);
        loadingText.setText("Please Wait...");
        // Transparent window background, so only the ad_loading layout is visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();
    }

    /**
     * Static so that ad callbacks holding no screen can close the dialog; a dismiss error is
     * printed and not rethrown.
     */
    public static void dismissDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even after a failed dismiss, so the next showLoadingDialog starts from no
        // dialog.
        loadingDialog = null;
    }

    // An interstitial preload has ended, loaded or not.
    public static void afterInterstitialLoad(AdActivity activity) {
        dismissDialog();
    }

    // Dark status bar: light status bar icons off.
    public void statusBarDark() {
        View decorView = getWindow().getDecorView();
        // Clears only the light-status-bar bit and keeps every other system UI flag.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void openQureka() {
        startActivity(new Intent(this, QurekaWebActivity.class));
    }
}
