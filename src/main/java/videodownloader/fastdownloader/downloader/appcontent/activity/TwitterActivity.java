/*
 * Takes a tweet link that is typed, passed in through the "CopyIntent" extra or found on the
 * clipboard, checks it, pulls out the numeric tweet id and asks the shared API client for that
 * tweet's media. The answer arrives in twitterObserver, which picks one media item, names the file
 * with buildFileName and starts a download into Utils.RootDirectoryTwitter. urlInput, activity and
 * apiClient are shared by the click handlers, the observer and the lifecycle methods. The progress
 * dialog is shown just before the request and hidden by each observer callback.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdActivity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import app.listeners.TwitterHowtoClickListener;
import app.listeners.TwitterDownloadClickListener;
import app.listeners.TwitterPasteClickListener;
import app.listeners.TwitterOpenAppClickListener;

import observers.ApiObserver;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.api.CommonClassForAPI;
import videodownloader.fastdownloader.downloader.appcontent.model.TwitterResponse;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class TwitterActivity extends AdActivity {

    /**
     * Set once in onCreate; requestTwitterMedia sends nothing while it is null.
     */
    public CommonClassForAPI apiClient;
    public ClipboardManager clipboardManager;
    public EditText urlInput;
    public ImageView appIcon;
    public TextView appNameText, pasteText, loginButton;
    public TwitterActivity activity;
    public RelativeLayout appOpenLayout;
    public ImageView infoIcon;
    /**
     * Written by onNext with the URL of the item it downloads.
     */
    public String videoUrl;

    /**
     * The checks run in order (empty text, web URL pattern, Twitter host, numeric id), and each
     * failure shows a toast and returns before any network request.
     */
    public void onDownloadClick(View v) {
        if (urlInput.getText().toString().equals("")) { // empty input
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
            return;
        }
        if (!Patterns.WEB_URL.matcher(urlInput.getText().toString()).matches()) { // invalid url
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            return;
        }
        try {
            Utils.createFileFolder();
            // A string that passed the pattern but is still malformed for URL throws here, and the
            // outer catch only prints it, with no toast.
            URL url = new URL(urlInput.getText().toString());
            // This is a substring test on the host, so both "twitter.com" and "mobile.twitter.com"
            // pass.
            if (url.getHost().contains("twitter.com")) {
                String url2 = urlInput.getText().toString();
                Long result = null;
                try {
                    // the tweet id is the sixth "/"-separated part, without the query
                    String s1 = url2.split("\\/")[5];
                    String[] split = s1.split("\\?");
                    // If the URL has too few parts or the id is not numeric, result stays null, no
                    // request is sent and the user is asked for a valid URL.
                    result = Long.parseLong(split[0]);
                } catch (Exception e) {
                }
                // The id goes out as Long's decimal text, so "0123" is sent as "123".
                if (result != null)
                    requestTwitterMedia(String.valueOf(result));
                else
                    Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            } else {
                // Links from other hosts get the same message as an empty field.
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is cleared first, so it stays empty when nothing matches. A non-empty intent extra
     * wins over the clipboard, and only text containing "twitter.com" is put in the field. Any
     * exception is printed and the field stays cleared.
     */
    public final void fillUrlFromClipboard() {
        try {
            urlInput.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (stringExtra.equals("")) {
                if (!clipboardManager.hasPrimaryClip()) return;
                if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // Only the first item of the clip is looked at.
                    ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("twitter.com"))
                        urlInput.setText(item.getText().toString());
                } else {
                    if (!clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com"))
                        return;
                    urlInput.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else if (stringExtra.contains("twitter.com")) {
                urlInput.setText(stringExtra);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_global_ui);
        nativeAd();
        appOpenLayout = findViewById(R.id.LLOpenApp);

        LinearLayout downloadLayout = findViewById(R.id.RLDownloadLayout);
        RelativeLayout topLayout = findViewById(R.id.RLTopLayout);
        urlInput = findViewById(R.id.et_text);

        appIcon = findViewById(R.id.imAppIcon);
        infoIcon = findViewById(R.id.imInfo);
        LinearLayout mainLayout = findViewById(R.id.lnr_main);
        loginButton = findViewById(R.id.login_btn1);

        appNameText = findViewById(R.id.tvAppName);
        pasteText = findViewById(R.id.tv_paste);

        // Toasts, dialogs and downloads use this reference; onResume sets it again.
        this.activity = this;
        apiClient = CommonClassForAPI.getInstance(this);
        Utils.createFileFolder();

        // fillUrlFromClipboard reads this field, and onResume fetches it again before that call.
        this.clipboardManager = ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE));

        infoIcon.setOnClickListener(new TwitterHowtoClickListener(this));
        loginButton.setOnClickListener(new TwitterDownloadClickListener(this));
        pasteText.setOnClickListener(new TwitterPasteClickListener(this));
        appOpenLayout.setOnClickListener(new TwitterOpenAppClickListener(this));

        appIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_twitter));
        appNameText.setText(getResources().getString(R.string.twitter_app_name));
    }

    /**
     * The network check comes before the dialog, so no dialog is left open when offline. Once the
     * request is made, onNext, onComplete or onError hides the dialog.
     */
    public final void requestTwitterMedia(String id) {
        try {
            if (!new Utils(activity).isNetworkAvailable()) {
                Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
                return;
            }

            if (apiClient != null) {
                Utils.showProgressDialog(activity);
                apiClient.callTwitterApi(twitterObserver, "https://tweet-media.example/v2/index.php", id);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    /**
     * Runs the answer to requestTwitterMedia.
     */
    public ApiObserver<TwitterResponse> twitterObserver = new ApiObserver<TwitterResponse>() {
        @Override
        public void onNext(TwitterResponse twitterResponse) {
            Utils.hideProgressDialog(activity);
            try {
               videoUrl = twitterResponse.getVideos().get(0).getUrl();
                // If the first item is an image, that item is saved as an image; otherwise the
                // last item is saved as a video, e.g. index 2 of three items. An empty list makes
                // get(0) throw, which leads to the "no media" toast.
                if (twitterResponse.getVideos().get(0).getType().equals("image")) {
                    Utils.startDownload(videoUrl, Utils.RootDirectoryTwitter, activity, buildFileName(videoUrl, "image"));
                    urlInput.setText("");
                } else {
                    videoUrl = twitterResponse.getVideos().get(twitterResponse.getVideos().size() - 1).getUrl();
                    Utils.startDownload(videoUrl, Utils.RootDirectoryTwitter, activity, buildFileName(videoUrl, "mp4"));
                    urlInput.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure here, including a missing type, ends in the same message.
                Utils.setToast(activity, getResources().getString(R.string.no_media_on_tweet));
            }
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(activity);
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only printed; the user sees the dialog close with no message.
            Utils.hideProgressDialog(activity);
            e.printStackTrace();
        }
    };


    public String buildFileName(String url, String type) {
        StringBuilder sb = new StringBuilder();
        String ext;
        if (type.equals("image")) {
            ext = ".jpg";
        } else {
            ext = ".mp4";
        }
        try {
            URL url2 = new URL(url);
            File file = new File(url2.getPath());
            sb.append("" + file.getName()).toString();
        } catch (MalformedURLException e) {
            sb.append(System.currentTimeMillis() + ext).toString();
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void onPasteClick(View view) {
        fillUrlFromClipboard();
    }

    public void onOpenAppClick(View view) {
        // Launches the app by its package name.
        Utils.OpenApp(activity, "com.twitter.android");
    }

    /**
     * Runs each time the screen comes back to the front, so fillUrlFromClipboard replaces whatever
     * the user had typed.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        clipboardManager = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
        fillUrlFromClipboard();
    }

}
