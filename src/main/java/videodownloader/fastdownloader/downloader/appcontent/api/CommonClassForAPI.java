package videodownloader.fastdownloader.downloader.appcontent.api;

import android.app.Activity;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import videodownloader.fastdownloader.downloader.appcontent.model.TiktokModel;
import videodownloader.fastdownloader.downloader.appcontent.model.TwitterResponse;

/**
 * Runs the API calls off the main thread and hands each answer to its observer on the main thread.
 */
public class CommonClassForAPI {

    /**
     * Resolver for TikTok, MX TakaTak and Moj share links; it answers a TiktokModel.
     */
    public static final String TIKTOK_API_URL = "https://tiktok-media.example/v2/index.php";

    private static final CommonClassForAPI commonClassForAPI = new CommonClassForAPI();
    private static Activity mActivity;

    public static CommonClassForAPI getInstance(Activity activity) {
        mActivity = activity;
        return commonClassForAPI;
    }

    private static APIServices service() {
        return RestClient.getInstance(mActivity).getService();
    }

    /**
     * The callers keep one observer per screen and hand it in for every request; a DisposableObserver
     * accepts only one subscription, so each request subscribes its own consumers that forward to it.
     */
    private static <T> void run(Observable<T> call, DisposableObserver<T> observer) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
    }

    public void callTwitterApi(DisposableObserver<TwitterResponse> observer, String url, String id) {
        run(service().getTwitterData(url, id), observer);
    }

    public void callTiktokVideo(DisposableObserver<TiktokModel> observer, String link) {
        run(service().getTiktokData(TIKTOK_API_URL, link), observer);
    }

    public void callResult(DisposableObserver<JsonObject> observer, String url, String cookie) {
        run(service().getInstagramData(url, cookie), observer);
    }

    public void callSnackVideoData(DisposableObserver<JsonObject> observer, String url, String shortKey,
                                   String os, String sig, String clientKey) {
        run(service().getSnackVideoData(url, shortKey, os, sig, clientKey), observer);
    }
}
