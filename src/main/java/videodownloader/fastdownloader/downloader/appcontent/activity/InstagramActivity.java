/*
 * Wires the Instagram screen. onCreate binds the views and click listeners, and onResume refills
 * the link box. fetchUrl sends a cleaned post URL with a cookie string to CommonClassForAPI, and
 * its answer reaches the single ResponseHandler. That handler downloads the first item on success;
 * on error it offers LoginActivity with request code 100, whose RESULT_OK brings onActivityResult
 * back to showLoginState.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.List;

import app.ads.AdActivity;
import app.listeners.InstagramLoginClickListener;
import app.listeners.InstagramOpenAppDialogClickListener;
import app.listeners.InstagramPrivateDownloadClickListener;
import app.listeners.InstagramReloadClickListener;
import app.listeners.InstagramResponseCallback;
import app.listeners.InstagramUrlClickListener;
import app.prefs.PreferencesHelper;
import click.DebouncedClickListener;
import io.reactivex.observers.DisposableObserver;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.api.CommonClassForAPI;
import videodownloader.fastdownloader.downloader.appcontent.model.ResponseModel;
import videodownloader.fastdownloader.downloader.appcontent.model.story.ItemModel;
import videodownloader.fastdownloader.downloader.appcontent.model.story.VideoVersionModel;
import videodownloader.fastdownloader.downloader.download_activity.Activity_Howto;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * Instagram download screen (layout shared with FacebookActivity). A post link is resolved with the
 * "?__a=1" answer; when "IsInstaLogin" is set the stored session cookies go with the request, so
 * private posts can be downloaded. The switch logs in or out.
 */
public class InstagramActivity extends AdActivity {

    public static final int state = 0;

    public InstagramActivity context;
    public CommonClassForAPI api;
    public ClipboardManager clipboardManager;
    public EditText urlInput;
    public ImageView loginToggle;
    public TextView statusText;
    public View loggedInLayout, loggedInView, loggedOutLayout, loggedOutView;
    /**
     * One handler instance serves every request from this screen, so its callbacks always use this
     * activity's context and input box.
     */
    public ResponseHandler handler = new ResponseHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram);
        nativeAd();
        context = this;
        urlInput = findViewById(R.id.et_text);
        loginToggle = findViewById(R.id.SwitchLogin);
        statusText = findViewById(R.id.tvViewStories);
        loggedInLayout = findViewById(R.id.RVUserList);
        loggedInView = findViewById(R.id.RVStories);
        loggedOutLayout = findViewById(R.id.tvLogin);
        loggedOutView = findViewById(R.id.nodatastore);
        api = CommonClassForAPI.getInstance(this);
        Utils.createFileFolder();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        findViewById(R.id.login_btn1).setOnClickListener(new InstagramUrlClickListener(this, 2000L));
        findViewById(R.id.tv_paste).setOnClickListener(new InstagramReloadClickListener(this, 2000L));
        findViewById(R.id.TVTitle).setOnClickListener(new InstagramOpenAppDialogClickListener(this, 2000L));
        findViewById(R.id.RLLoginInstagram).setOnClickListener(new InstagramPrivateDownloadClickListener(this, 2000L));
        loggedOutLayout.setOnClickListener(new InstagramLoginClickListener(this, 2000L));
        // Opens the how-to screen with POS set to 2; 2000L is the debounce interval.
        findViewById(R.id.tv_how_to_download).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                startActivity(new Intent(context, Activity_Howto.class).putExtra("POS", 2));
            }
        });
        showLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a link copied in another app shows up without
        // pasting; it also wipes whatever was typed.
        reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one the error dialog uses, and LoginActivity sets RESULT_OK only
        // after it has stored the session.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoginState();
        }
    }

    /** The switch and the views follow the stored "IsInstaLogin" flag. */
    public void showLoginState() {
        if (PreferencesHelper.getInstance(context).preferences.getBoolean("IsInstaLogin", false)) {
            loginToggle.setImageResource(R.drawable.select_btn);
            statusText.setText(getResources().getString(R.string.stories));
            loggedOutLayout.setVisibility(View.GONE);
            loggedOutView.setVisibility(View.GONE);
        } else {
            // Only the switch image changes here; views hidden in the logged-in branch are not
            // shown again.
            loginToggle.setImageResource(R.drawable.unselect_btn);
        }
    }

    /**
     * Clears the box, then fills it from the launching intent's "CopyIntent" extra or, when that is
     * empty, from the clipboard, but only with text that contains "instagram.com".
     */
    public void reload() {
        try {
            urlInput.setText("");
            String text = getIntent().getStringExtra("CopyIntent");
            // The intent extra wins over the clipboard. A clip whose first item has no text throws
            // on toString and is caught below, which leaves the box empty.
            if ((text == null || text.equals("")) && clipboardManager.hasPrimaryClip()) {
                text = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            }
            if (text != null && text.contains("instagram.com")) {
                urlInput.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Asks for the post's media ("?__a=1", query dropped) with the stored session cookies. */
    public void fetchUrl(String url) {
        String postUrl;
        try {
            URI uri = new URI(url);
            // Rebuilding the URI without its query strips share parameters: a post path followed
            // by "?igshid=x" keeps only scheme, host, path and fragment, so the appended "?__a=1"
            // is the sole query.
            postUrl = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (Exception e) {
            Utils.setToast(context, getResources().getString(R.string.enter_valid_url));
            return;
        }
        // Checked before the progress dialog, so no dialog is left open when offline.
        if (!new Utils(context).isNetworkAvailable()) {
            Utils.setToast(context, getResources().getString(R.string.no_net_conn));
            return;
        }
        Utils.showProgressDialog(context);
        PreferencesHelper prefs = PreferencesHelper.getInstance(context);
        // The second argument has cookie syntax; before any login both stored values fall back to
        // the preference defaults.
        api.callResult(handler, postUrl + "?__a=1", "ds_user_id=" + prefs.preferences.getString("user_id", "")
                + "; sessionid=" + prefs.preferences.getString("session_id", ""));
    }

    /**
     * The post's first item is downloaded into RootDirectoryInsta: media_type 1 as an image from its
     * first candidate, any other as a video from its first version. A failed request asks to log in.
     */
    public class ResponseHandler extends DisposableObserver<JsonObject> {

        @Override
        public void onNext(JsonObject json) {
            Utils.hideProgressDialog(context);
            try {
                // The target type comes from InstagramResponseCallback. A body that does not match
                // leaves fields null, and the resulting exception lands in the catch below.
                ResponseModel model = new Gson().fromJson(json.toString(), new InstagramResponseCallback(this).getType());
                // Only the first item is used; an empty items list throws
                // IndexOutOfBoundsException, which is caught without any message to the user.
                ItemModel item = model.getItems().get(0);
                if (item.getMedia_type() == 1) {
                    // Images are named by the current time in ms, and videos by the first
                    // version's id, so id 42 gives insta_42.mp4.
                    Utils.startDownload(item.getImage_versions2().getCandidates().get(0).getUrl(), Utils.RootDirectoryInsta, context, "insta_" + System.currentTimeMillis() + ".png");
                } else {
                    List<VideoVersionModel> versions = item.getVideo_versions();
                    Utils.startDownload(versions.get(0).getUrl(), Utils.RootDirectoryInsta, context, "insta_" + versions.get(0).getId() + ".mp4");
                }
                // The box is cleared only once a download has been started, so a failed parse
                // keeps the link for another try.
                urlInput.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            // Hides the dialog again in case onNext was never called.
            Utils.hideProgressDialog(context);
        }

        @Override
        public void onError(Throwable e) {
            // Every failure, network or otherwise, is treated as a missing login and answered with
            // the login dialog.
            Utils.hideProgressDialog(context);
            e.printStackTrace();
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.d_dialog);
            ((TextView) dialog.findViewById(R.id.tv_description)).setText("You have to login to Instagram in order to download some videos, Please login.");
            ((TextView) dialog.findViewById(R.id.tv_quit_learning)).setText("Login Instagram");
            dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            Button ok = dialog.findViewById(R.id.btn_ok);
            ok.setText("Login");
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                // Started for a result with 100, so that onActivityResult refreshes the switch
                // after a successful login.
                startActivityForResult(new Intent(context, LoginActivity.class), 100);
            });
            dialog.show();
        }
    }
}
