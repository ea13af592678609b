/*
 * Resolves SnackVideo links in two stages: a full "snackvideo" page is loaded and its
 * window.__INITIAL_STATE__ script gives a short link, while an "sck.io" link skips that stage.
 * downloadShare then takes the short key from the last path segment, signs it together with fixed
 * device and app parameters, and posts to the share API. The single snackVideoObserver field
 * receives every answer and saves its first main video URL.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.SnackVideoOpenAppClickListener;
import app.listeners.SnackVideoPasteClickListener;
import io.reactivex.observers.DisposableObserver;
import videodownloader.fastdownloader.downloader.CPU;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * SnackVideo links, as MainActivity.downloadSnackVideo: a "snackvideo" page gives its shortUrl, and
 * that or an "sck.io" link goes to the signed share API, whose answer names the video.
 */
public class SnackVideoActivity extends PlatformActivity {

    public SnackVideoActivity() {
        super(R.drawable.ic_snackvideo, R.string.snackvideo_app_name, "com.kwai.bulldog", "snackvideo", "sck.io");
    }

    /**
     * Download keeps the base handler, so links pass its empty and URL checks first; paste and
     * open-app use the SnackVideo listeners.
     */
    @Override
    public void initViews() {
        infoIcon.setOnClickListener(this::onInfoClick);
        loginButton.setOnClickListener(this::onDownloadClick);
        pasteText.setOnClickListener(new SnackVideoPasteClickListener(this));
        appOpenLayout.setOnClickListener(new SnackVideoOpenAppClickListener(this));
    }

    @Override
    public void download(String link) throws Exception {
        String host = new URL(link).getHost();
        if (host.contains("snackvideo")) {
            Utils.showProgressDialog(activity);
            new PageTask() {
                @Override
                public void onPage(Document document) throws Exception {
                    // The state JSON runs from the first "{" up to the first "};", whose "}" is put back.
                    for (Element element : document.select("script")) {
                        String text = element.data();
                        // Only the first matching script is used; with none, nothing further
                        // happens, since the dialog is already hidden.
                        if (text.contains("window.__INITIAL_STATE__")) {
                            downloadShare(new JSONObject(text.substring(text.indexOf("{"), text.indexOf("};")) + "}").getString("shortUrl"));
                            return;
                        }
                    }
                }
            }.execute(link);
        } else if (host.contains("sck.io")) {
            downloadShare(link);
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /** As MainActivity.downloadSnackVideoShare: the share API is asked with signed parameters. */
    public void downloadShare(String url) throws Exception {
        String[] tokens = new URI(url).getPath().split("/");
        String shortKey = tokens[tokens.length - 1];

        List<String> unsignedParamsList = new ArrayList<>();
        unsignedParamsList.add("mod=OnePlus(ONEPLUS A5000)");
        unsignedParamsList.add("lon=0");
        unsignedParamsList.add("country_code=in");
        unsignedParamsList.add("did=ANDROID_" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        unsignedParamsList.add("app=1");
        unsignedParamsList.add("oc=UNKNOWN");
        unsignedParamsList.add("egid=");
        unsignedParamsList.add("ud=0");
        unsignedParamsList.add("c=GOOGLE_PLAY");
        unsignedParamsList.add("sys=KWAI_BULLDOG_ANDROID_9");
        unsignedParamsList.add("appver=2.7.1.153");
        unsignedParamsList.add("mcc=0");
        unsignedParamsList.add("language=en-in");
        unsignedParamsList.add("lat=0");
        unsignedParamsList.add("ver=2.7");

        // The signature covers the query parameters plus the form's shortKey, os and client_key,
        // sorted and joined.
        List<String> signedParamsList = new ArrayList<>(unsignedParamsList);
        signedParamsList.add("shortKey=" + shortKey);
        signedParamsList.add("os=android");
        signedParamsList.add("client_key=YOUR_CLIENT_KEY");
        Collections.sort(signedParamsList);

        // The entries are joined with no separator and their UTF-8 bytes go to CPU.a with 0; its
        // returned text is sent as sig.
        String sig = CPU.a(this, TextUtils.join("", signedParamsList).getBytes(StandardCharsets.UTF_8), 0);
        String apiUrl = "https://g-api.snackvideo.com/rest/bulldog/share/get?" + TextUtils.join("&", unsignedParamsList);
        if (!new Utils(activity).isNetworkAvailable()) {
            Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
        } else if (api != null) {
            Utils.showProgressDialog(activity);
            // The form sends shortKey, os and client_key with the same values that were signed,
            // plus sig.
            api.callSnackVideoData(snackVideoObserver, apiUrl, shortKey, "android", sig, "YOUR_CLIENT_KEY");
        }
    }

    /** Reads photo.main_mv_urls[0].url; a missing step shows the no-media toast. */
    public DisposableObserver<JsonObject> snackVideoObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject jsonObject) {
            Utils.hideProgressDialog(activity);
            try {
                // A missing key makes get return null and the next call throw, and an empty
                // main_mv_urls throws on get(0); both cases reach the catch and its toast.
                save(jsonObject.get("photo").getAsJsonObject().get("main_mv_urls").getAsJsonArray().get(0)
                        .getAsJsonObject().get("url").getAsString(), Utils.RootDirectorySnackVideo, "snackvideo_");
            } catch (Exception e) {
                e.printStackTrace();
                Utils.setToast(activity, getResources().getString(R.string.no_media_on_snackvideo));
            }
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(activity);
        }

        @Override
        public void onError(Throwable e) {
            // Failed requests are only logged and show no toast.
            Utils.hideProgressDialog(activity);
            e.printStackTrace();
        }
    };
}
