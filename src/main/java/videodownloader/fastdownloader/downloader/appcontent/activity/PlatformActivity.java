package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

import app.ads.AdActivity;
import io.reactivex.observers.DisposableObserver;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.api.CommonClassForAPI;
import videodownloader.fastdownloader.downloader.appcontent.model.TiktokModel;
import videodownloader.fastdownloader.downloader.download_activity.Activity_Howto;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * The screen of one platform, as TwitterActivity's: a link box filled from the "CopyIntent" extra or
 * the clipboard, download, paste, open app and how-to. Each platform's screen gives its icon, name,
 * app package and link keywords, and downloads the link as MainActivity's downloadX does.
 */
public abstract class PlatformActivity extends AdActivity {

    public PlatformActivity activity;
    public CommonClassForAPI api;
    public ClipboardManager clipboardManager;
    public EditText urlInput;
    public ImageView appIcon, infoIcon;
    public TextView appNameText, pasteText, loginButton;
    public RelativeLayout appOpenLayout;
    public String downloadUrl;

    private final int icon, name;
    private final String appPackage;
    private final String[] keywords;

    protected PlatformActivity(int icon, int name, String appPackage, String... keywords) {
        this.icon = icon;
        this.name = name;
        this.appPackage = appPackage;
        this.keywords = keywords;
    }

    /** The platform's part of the download, for a link that passed the URL check. */
    public abstract void download(String link) throws Exception;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_global_ui);
        nativeAd();
        appOpenLayout = findViewById(R.id.LLOpenApp);
        urlInput = findViewById(R.id.et_text);
        appIcon = findViewById(R.id.imAppIcon);
        infoIcon = findViewById(R.id.imInfo);
        loginButton = findViewById(R.id.login_btn1);
        appNameText = findViewById(R.id.tvAppName);
        pasteText = findViewById(R.id.tv_paste);

        this.activity = this;
        api = CommonClassForAPI.getInstance(this);
        Utils.createFileFolder();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        initViews();
        appIcon.setImageDrawable(getResources().getDrawable(icon));
        appNameText.setText(getResources().getString(name));
    }

    /** Screens whose listeners are in app.listeners set them instead. */
    public void initViews() {
        infoIcon.setOnClickListener(this::onInfoClick);
        loginButton.setOnClickListener(this::onDownloadClick);
        pasteText.setOnClickListener(this::onPasteClick);
        appOpenLayout.setOnClickListener(this::onOpenAppClick);
    }

    public void onInfoClick(View v) {
        startActivity(new Intent(this, Activity_Howto.class));
    }

    public void onDownloadClick(View v) {
        String link = urlInput.getText().toString();
        if (link.equals("")) {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
            return;
        }
        if (!Patterns.WEB_URL.matcher(link).matches()) {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            return;
        }
        try {
            Utils.createFileFolder();
            download(link);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPasteClick(View v) {
        fillUrlFromClipboard();
    }

    public void onOpenAppClick(View v) {
        Utils.OpenApp(activity, appPackage);
    }

    public boolean isPlatformLink(String text) {
        for (String keyword : keywords) {
            if (text.contains(keyword)) return true;
        }
        return false;
    }

    /** As TwitterActivity's: a non-empty "CopyIntent" extra comes first, then the clipboard. */
    public final void fillUrlFromClipboard() {
        try {
            urlInput.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (stringExtra.equals("")) {
                if (!clipboardManager.hasPrimaryClip()) return;
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                // Plain text or not, the first item's text is taken when it is a link of the platform.
                if (isPlatformLink(item.getText().toString())) {
                    urlInput.setText(item.getText().toString());
                }
            } else if (isPlatformLink(stringExtra)) {
                urlInput.setText(stringExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        fillUrlFromClipboard();
    }

    /** Hands the found media to the DownloadManager as "prefix_<ms>.mp4" and clears the box. */
    public void save(String url, String folder, String prefix) {
        if (url.equals("")) return;
        Utils.startDownload(url, folder, activity, prefix + System.currentTimeMillis() + ".mp4");
        downloadUrl = "";
        urlInput.setText("");
    }

    /** The content of a page's meta tag; throws when the page or the tag is missing. */
    public static String meta(Document document, String property) {
        return document.select("meta[property=\"" + property + "\"]").first().attr("content");
    }

    /** props.pageProps of a page's __NEXT_DATA__ script. */
    public static JSONObject pageProps(Document document) throws Exception {
        String json = document.select("script[id=\"__NEXT_DATA__\"]").first().html();
        return new JSONObject(json).getJSONObject("props").getJSONObject("pageProps");
    }

    /**
     * Loads a page with Jsoup and hands it to onPage. A failed load leaves the document null, so
     * onPage throws and ends in the catch after the progress dialog is hidden.
     */
    public abstract class PageTask extends AsyncTask<String, Void, Document> {

        public abstract void onPage(Document document) throws Exception;

        @Override
        public Document doInBackground(String... strings) {
            try {
                return Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(activity);
            try {
                onPage(document);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * TikTok, MX TakaTak and Moj: the resolver answers the video of a share link; only the
     * response code "200" downloads.
     */
    public void resolve(String link, String folder, String prefix) {
        if (!new Utils(activity).isNetworkAvailable()) {
            Utils.setToast(activity, "No Internet Connection");
        } else if (api != null) {
            Utils.showProgressDialog(activity);
            api.callTiktokVideo(new DisposableObserver<TiktokModel>() {
                @Override
                public void onNext(TiktokModel tiktokModel) {
                    Utils.hideProgressDialog(activity);
                    try {
                        if (tiktokModel.getResponsecode().equals("200")) {
                            save(tiktokModel.getData().getMainvideo(), folder, prefix);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    Utils.hideProgressDialog(activity);
                }

                @Override
                public void onError(Throwable e) {
                    Utils.hideProgressDialog(activity);
                    e.printStackTrace();
                }
            }, link);
        }
    }
}
