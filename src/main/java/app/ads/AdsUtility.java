/*
 * Holds the app's shared ad state as static fields: the loaded configuration, the selected network
 * name, rotation indexes into the configured unit ID lists, cached interstitials and the time of
 * the last scheduled refresh. The loader methods read the config and the current index, return
 * early when the relevant ID list is empty, and leave their results in these static fields or in
 * the views they are given. Callbacks in this package advance the indexes after each attempt. The
 * network is chosen by a substring match on adNetwork, so config and adNetwork must be set before
 * any load call.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.AdConfig;
import app.model.AdNative;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdClient;
import com.google.android.gms.internal.ads.AdClientHolder;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcels;
import com.google.android.gms.internal.ads.AdUnitLoaderMaker;
import com.google.android.gms.internal.ads.AdapterFactory;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.NativeLoader;
import com.google.android.gms.internal.ads.NativeLoaderBuilder;
import com.google.android.gms.internal.ads.NativeLoaderState;
import com.google.android.gms.internal.ads.VideoOptionsParcel;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;


import java.util.List;
import java.util.Objects;


import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class AdsUtility {

    /**
     * Every loader here reads its ID lists, sizes and flags through this field, so it must be
     * filled before loading starts.
     */
    public static AdConfig config = new AdConfig();
    public static LiveData<List<AdNative>> nativeAds = new MutableLiveData<>();
    /**
     * Counts navigations toward the next interstitial; callbacks advance it modulo
     * config.interstitialFrequency, which keeps it in 0 to frequency minus 1.
     */
    public static int activityAdIndex = 0;
    /**
     * Matched with contains("Admob") or contains("GG"); any other value makes both native loaders
     * do nothing.
     */
    public static String adNetwork = "";
    public static boolean showOnResume = true;
    /**
     * Selects the app-open network in isAppOpenAdmob when alternation is on; it must stay below
     * the size of config.appOpenNetworks.
     */
    public static int alternateIndex = 0;
    /**
     * Reset to zero, together with failCount and showOnResume, each time onActivityStarted runs.
     */
    public static int loadAttempts = 0;
    public static int failCount = 0;
    /**
     * Each per-network index below is passed straight to get() on the matching ID list, so it must
     * stay under that list's size.
     */
    public static int admobBannerIndex = 0;
    public static int admobInterstitialIndex = 0;
    public static int admobNativeIndex = 0;
    public static int openAdIndex = 0;
    public static int bannerPosition = 0;
    public static int ggBannerIndex = 0;
    public static int ggInterstitialIndex = 0;
    public static int ggNativeIndex = 0;
    public static int appOpenIndex = 0;
    public static int unusedIndex = 0;
    /**
     * Cached AdMob interstitial; while it is non-null, loadAdmobInterstitial starts no new
     * request, and the full-screen callbacks set it back to null after dismissal or failure.
     */
    public static InterstitialAd admobInterstitial;
    public static GGInterstitialAd ggInterstitial;
    /**
     * Epoch milliseconds stamped by scheduleAdRefresh and compared against the interval in
     * isTimeValid.
     */
    public static long lastShownTime = 0;

    /**
     * Empty type; InterstitialLoadCallback casts instances of it to ActivityHolderCallback to
     * reach the activity.
     */
    public interface AdCallback {
    }

    // Schedules the refresh task at 80% of the configured ad interval.
    public static void scheduleAdRefresh(Context context) {

        // Stamped first, so isTimeValid measures the full interval from this call.
        lastShownTime = System.currentTimeMillis();
        long value = config.adIntervalSeconds * 1000L;
        // Example: 30 seconds gives 30000 - 6000 = 24000 ms, so the refresh task runs before
        // isTimeValid starts returning false at 30000 ms.
        long result = (value - ((20 * value) / 100));
        // The handler uses the main looper, so the task runs on the UI thread, and the task is
        // given only the application context.
        Handler handler = new Handler(context.getApplicationContext().getMainLooper());
        handler.postDelayed(new AdRefreshTask(context.getApplicationContext()), result);

    }

    /**
     * Starts an AdMob interstitial load for the current admobInterstitialIndex unless no IDs are
     * configured or one is already cached. The result arrives later in admobInterstitial, and a
     * failure leaves it null, so a later call tries again.
     */
    public static void loadAdmobInterstitial(Context context) {
        if (config.admob.interstitialIds.isEmpty())
            return;
        if (admobInterstitial != null)
            return;
        Bundle extras = new Bundle();
        // The npa extra set to 1 asks the AdMob adapter for non-personalized ads.
        extras.putString("npa", "1");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(context, config.admob.interstitialIds.get(admobInterstitialIndex), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("AdsUtility", loadAdError.getMessage());
                admobInterstitial = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
            }
        });
    }

    /**
     * loadAd runs asynchronously, so right after this returns ggInterstitial exists but may not
     * yet report itself as loaded.
     */
    public static void loadGGInterstitial(Context context) {
        if (config.greedyGame.interstitialIds.isEmpty())
            return;
        // The existing GG interstitial is kept only while isAdLoaded() returns true. Otherwise it is
        // replaced by a new one.
        if (ggInterstitial != null && ggInterstitial.isAdLoaded())
            return;
        ggInterstitial = new GGInterstitialAd(context, config.greedyGame.interstitialIds.get(ggInterstitialIndex));
        ggInterstitial.loadAd();
    }

    /**
     * Resets the per-activity counters, then prepares app-open state: with AdMob app-open it drops
     * any ad cached by the manager singleton; otherwise it records the activity's component name
     * in AppOpenManager.activityNames.
     */
    public static void onActivityStarted(AdActivity activity) {
        loadAttempts = 0;
        failCount = 0;
        showOnResume = true;
        if (isAppOpenAdmob()) {
            // The singleton may be unset at this point, so it is checked before its ad is cleared.
            if (AppOpenManager.instance != null) {
                AppOpenManager.instance.appOpenAd = null;
            }
        } else {
            if (activity.getComponentName().toString().length() > 0) {
                AppOpenManager.activityNames.add(activity.getComponentName().toString());
            }
        }
    }

    /**
     * Loads one large native ad into placeholder for the selected network. The AdMob path sizes
     * the placeholder from the screen height unless autoNativeHeight is set, builds a native
     * loader with unmuted video, binds results through NativeAdBinder and logs failures. The GG
     * path always sizes the placeholder, then adds a GGAdview capped to that height.
     */
    public static void loadLargeNativeAd(AdActivity activity, ViewGroup placeholder) {
        double adHeightPercentage = 0;

        if (adNetwork.contains("Admob")) {
            if (!config.admob.nativeIds.isEmpty()) {
                VideoOptions.Builder builder = new VideoOptions.Builder();
                builder.setStartMuted(false);
                VideoOptions options = new VideoOptions(builder);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // One percent of the screen height
                float standardDensity = displayMetrics.heightPixels / 100f;
                // Example: a 2000 px tall screen gives 20 px per percent; with nativeHeightPercent
                // 30 the ad gets 600 px.
                adHeightPercentage = standardDensity * config.nativeHeightPercent;
                // With autoNativeHeight the placeholder keeps its layout height, but the binder
                // still receives the computed value.
                if (!config.autoNativeHeight) {
                    placeholder.getLayoutParams().height=((int) adHeightPercentage);
                }
                // This check and the requireNonNull below throw before any loader is built if the
                // activity or the shared ad client is null.
                Preconditions.checkNotNull(activity, "context cannot be null");
                AdClient adClient = AdClientHolder.INSTANCE.client;
                AdapterFactory adapterFactory = new AdapterFactory();
                Objects.requireNonNull(adClient);
                NativeLoaderBuilder adLoader = new AdUnitLoaderMaker(adClient, activity, config.admob.nativeIds.get(admobNativeIndex), adapterFactory).newBuilder(activity, false);
                NativeAdBinder binder = new NativeAdBinder(placeholder, adHeightPercentage, activity);
                // Each setup step has its own try, so a RemoteException in one step is only logged
                // and the remaining steps still run.
                try {
                    adLoader.setNativeAdLoadedListener( new NativeAdLoadedListenerWrapper(binder));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to add google native ad listener", e);
                }
                try {
                    adLoader.setAdListener(new AdListenerWrapper(new AdLoadFailureLogger()));
                } catch (RemoteException e2) {
                    AdsLog.warn("Failed to set AdListener.", e2);
                }
                try {
                    VideoOptionsParcel videoOptionsParcel = new VideoOptionsParcel(options);
                    adLoader.setNativeAdOptions( new NativeAdOptionsParcel(4, false, -1, false, 1, videoOptionsParcel,false,0));

                } catch (RemoteException e3) {
                    AdsLog.warn("Failed to specify native ad options", e3);
                }
                AdLoader loader;
                try {
                    // If building throws, a loader over a fresh NativeLoaderState is used instead,
                    // so the load call below still has a loader to call.
                    loader = new AdLoader(activity, adLoader.build(), AdRequestParcels.INSTANCE);
                } catch (RemoteException e4) {
                    AdsLog.error("Failed to build AdLoader.", e4);
                    NativeLoaderState fallback = new NativeLoaderState();

                    loader =new AdLoader(activity, new NativeLoader(fallback), AdRequestParcels.INSTANCE);

                }
                AdRequestDataBuilder requestBuilder=new AdRequestDataBuilder();
                // A fixed test device ID is added to every request built here.
                requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestData request = new AdRequestData(requestBuilder);
                try {
                    // Starts the asynchronous load; the ad later reaches NativeAdBinder, and
                    // failures go to AdLoadFailureLogger.
                    loader.nativeLoader.loadAd(loader.parcels.toParcel(loader.context, request));
                } catch (RemoteException e5) {
                    AdsLog.error("Failed to load ad.", e5);
                }
            }
        } else if (adNetwork.contains("GG")) {
            if (!config.greedyGame.nativeIds.isEmpty()) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // One percent of the screen height
                float standardDensity = displayMetrics.heightPixels / 100f;
                adHeightPercentage = standardDensity * config.nativeHeightPercent;
                // Unlike the AdMob path, the GG path sets the height whether or not
                // autoNativeHeight is set.
                placeholder.getLayoutParams().height=(int) adHeightPercentage;
                GGAdview ggAdview = new GGAdview(activity);
                // Native IDs are indexed with ggNativeIndex, which must be below nativeIds.size().
                ggAdview.setUnitId(config.greedyGame.nativeIds.get(ggNativeIndex));
                ggAdview.setAdsMaxHeight((int) adHeightPercentage);
                ggAdview.loadAd(new NativeRotationListener());
                // The view is added right away, before its ad has loaded; NativeRotationListener
                // receives the load result.
                placeholder.addView(ggAdview);
            }
        }
    }


    /**
     * Same flow as loadLargeNativeAd, but heights come from dimension resources instead of a
     * screen percentage. AdMob uses _80sdp unless autoNativeHeight is set, starts video muted and
     * binds through SmallNativeAdBinder. GG always uses _100sdp for both the placeholder and the
     * ad's maximum height.
     */
    public static void loadSmallNativeAd(AdActivity activity, ViewGroup placeholder) {
        if (adNetwork.contains("Admob")) {
            if (!config.admob.nativeIds.isEmpty()) {
                if (!config.autoNativeHeight) {
                    placeholder.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._80sdp);
                }
                Preconditions.checkNotNull(activity, "context cannot be null");
                AdClient adClient = AdClientHolder.INSTANCE.client;
                AdapterFactory adapterFactory = new AdapterFactory();
                Objects.requireNonNull(adClient);
                NativeLoaderBuilder adLoader = new AdUnitLoaderMaker(adClient, activity, config.admob.nativeIds.get(admobNativeIndex), adapterFactory).newBuilder(activity, false);
                SmallNativeAdBinder binder = new SmallNativeAdBinder(activity, placeholder);
                try {
                    // Here the loaded listener is attached before the options and the failure
                    // logger, and each step is still guarded on its own.
                    adLoader.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(binder));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to add google native ad listener", e);
                }

                VideoOptions.Builder builder = new VideoOptions.Builder();
                builder.setStartMuted(true);
                VideoOptions options = new VideoOptions(builder);
                try {
                    VideoOptionsParcel videoOptionsParcel = new VideoOptionsParcel(options);
                    adLoader.setNativeAdOptions( new NativeAdOptionsParcel(4, false, -1, false, 1, videoOptionsParcel,false,0));
                } catch (RemoteException e3) {
                    AdsLog.warn("Failed to specify native ad options", e3);
                }
                try {
                    adLoader.setAdListener(new AdListenerWrapper(new AdLoadFailureLogger()));
                } catch (RemoteException e2) {
                    AdsLog.warn("Failed to set AdListener.", e2);
                }

                AdLoader loader;
                try {
                    loader = new AdLoader(activity, adLoader.build(), AdRequestParcels.INSTANCE);
                } catch (RemoteException e4) {
                    AdsLog.error("Failed to build AdLoader.", e4);
                    NativeLoaderState fallback = new NativeLoaderState();
                    loader = new AdLoader(activity, new NativeLoader(fallback), AdRequestParcels.INSTANCE);
                }
                AdRequestDataBuilder requestBuilder=new AdRequestDataBuilder();
                requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestData request = new AdRequestData(requestBuilder);
                try {
                    loader.nativeLoader.loadAd(loader.parcels.toParcel(loader.context, request));
                } catch (RemoteException e5) {
                    AdsLog.error("Failed to load ad.", e5);
                }
            }
        } else if (adNetwork.contains("GG")) {
            if (!config.greedyGame.nativeIds.isEmpty()) {
                placeholder.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._100sdp);
                GGAdview ggAdview = new GGAdview(activity);
                ggAdview.setUnitId(config.greedyGame.nativeIds.get(ggNativeIndex));
                ggAdview.setAdsMaxHeight(activity.getResources().getDimensionPixelSize(R.dimen._100sdp));
                ggAdview.loadAd(new NativeRotationListener());
                placeholder.addView(ggAdview);
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the null check short-circuits and false is returned before
        // isConnected is read.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // False once the ad interval has elapsed since the last refresh was scheduled.
    public static boolean isTimeValid() {
        // Example: interval 60 s, refresh scheduled at t=0: at 59999 ms this returns true, at
        // 60000 ms false. If intervals are disabled or the seconds are not positive, it returns
        // true.
        if (config.intervalEnabled && config.adIntervalSeconds > 0 && (lastShownTime + config.adIntervalSeconds * 1000L) <= System.currentTimeMillis()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Takes the first configured app-open network, or the alternateIndex entry when alternation is
     * on, and returns true only if app-open ads are enabled and that entry equals "Admob" exactly.
     * An empty list returns false before any index is read.
     */
    public static boolean isAppOpenAdmob() {
        if (config.appOpenNetworks.isEmpty()) {
            return false;
        }
        String adType = config.appOpenNetworks.get(0);
        if (config.alternateAppOpen) {
            adType = config.appOpenNetworks.get(alternateIndex);
        }
        if (config.appOpenEnabled && adType.equals("Admob")) {
            return true;
        } else {
            return false;
        }
    }
}
