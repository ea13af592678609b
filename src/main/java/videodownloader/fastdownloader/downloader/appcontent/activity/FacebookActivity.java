/*
 * Shows a Facebook link screen and, when a stored login flag is set, a horizontal list of story
 * users. onCreate wires the views and click listeners. If preference "isFbLogin" is true, it calls
 * loadFacebookStories, which posts to the GraphQL endpoint with the saved "fbCookies" and "fbKey"
 * values and refills the stories list that backs the user list. Tapping a user leads to
 * onUserClick, which sends a second request handled by FacebookStoriesCallback. The login switch
 * either starts FBLoginActivity with request code 100, whose result reloads stories, or confirms
 * and clears the stored login through logoutFacebook. onResume refills the link box from the
 * intent or clipboard, and VideoPageTask fetches a page and downloads the URL in its og:video meta
 * tag.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import app.callbacks.StoryClickCallback;

import app.listeners.FacebookStoriesCallback;
import app.listeners.FacebookRefreshClickListener;
import app.listeners.FacebookHowtoClickListener;
import app.listeners.FacebookUrlDownloadClickListener;
import app.listeners.FacebookOpenAppDialogListener;
import app.listeners.FacebookLoginSwitchClickListener;
import app.listeners.FacebookLoginTextClickListener;

import app.media.StoryAdapter;
import app.media.UserListAdapter;

import app.prefs.PreferencesHelper;

import java.io.IOException;
import java.util.ArrayList;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.appcontent.api.CommonClassForAPI;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.EdgesModel;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.NodeModel;
import videodownloader.fastdownloader.downloader.appcontent.model.story.TrayModel;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class FacebookActivity extends AdActivity implements StoryClickCallback {

    public static final int DEFAULT_VALUE = 0;
    
    public TextView pasteText;
    
    public ClipboardManager clipboardManager;
    
    public ImageView titleIcon;

    public ProgressBar loadingBar;

    public TextView noDataText;

    public EditText linkEditText;
    
    public RelativeLayout loginLayout;

    /**
     * Set to this in onCreate and again in onResume; it is the Context used for preferences,
     * resources and the adapter.
     */
    public FacebookActivity activity;
    
    public TextView downloadStoriesText;
    
    public RecyclerView userListRecycler;
    
    public StoryAdapter storyRequester;
    
    public RecyclerView storiesRecycler;
    
    public TextView reLoginText;
    
    public ImageView switchLoginImage;
    
    /**
     * The same list instance is handed to storyAdapter, so loadFacebookStories changes it in place
     * rather than replacing it, and the adapter keeps seeing the current contents.
     */
    public ArrayList<NodeModel> stories;
    
    public TextView viewStoriesText;
    
    public TextView loginButton;
    
    public TextView loginText;
    
    public TextView howToDownloadText;
    
    /**
     * Created over the stories list with this activity as its StoryClickCallback, which is how a
     * tap reaches onUserClick.
     */
    public UserListAdapter storyAdapter;

    /**
     * A link is put into the edit box only if it contains one of these three substrings;
     * checkClipboardLink uses them for both the intent extra and the clipboard.
     */
    public String facebookKeyword = "facebook", fbWatchKeyword = "fb.watch", fbShortKeyword = "fb.gg";

    public ImageView fbIcon;

    public ImageView titleImage;

    /**
     * Holds the og:video URL between reading it and starting the download, then is reset to ""
     * once the download is started.
     */
    public String fbVideoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_instagram layout, so the title image and icon are switched to
        // Facebook drawables just below.
        setContentView(R.layout.activity_instagram);
        
        nativeAd(); //native ad

        titleImage = findViewById(R.id.top_title);
        titleImage.setImageResource(R.drawable.fb_txt);

        fbIcon = findViewById(R.id.TVTitle);
        fbIcon.setImageResource(R.drawable.ic_facebook);

        LinearLayout layout = findViewById(R.id.RLDownloadLayout);
        loginLayout = findViewById(R.id.RLLoginInstagram);
        RelativeLayout topLayout = findViewById(R.id.RLTopLayout);
        storiesRecycler = findViewById(R.id.RVStories);
        userListRecycler = findViewById(R.id.RVUserList);
        switchLoginImage = findViewById(R.id.SwitchLogin);
        titleIcon = findViewById(R.id.TVTitle);
        linkEditText = findViewById(R.id.et_text);
        reLoginText = findViewById(R.id.fbReLogin);
        howToDownloadText = findViewById(R.id.tv_how_to_download);
        LinearLayout mainLayout = findViewById(R.id.lnr_main);
        loginButton = findViewById(R.id.login_btn1);
        TextView noDataView = findViewById(R.id.nodatastore);
        loadingBar = findViewById(R.id.pr_loading_bar);
        loginText = findViewById(R.id.tvLogin);
        downloadStoriesText = findViewById(R.id.tvLoginInstagram);
        pasteText = findViewById(R.id.tv_paste);
        viewStoriesText = findViewById(R.id.tvViewStories);
        activity = this;
        noDataText = findViewById(R.id.nodatastore);
        noDataText.setVisibility(View.GONE);

        // Called only for its side effect of setting up the shared API instance with this context;
        // the returned instance is not kept.
        CommonClassForAPI.getInstance(activity);
        Utils.createFileFolder();
        // Also fetched again in onResume, where checkClipboardLink reads it.
        clipboardManager = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);

        reLoginText.setVisibility(View.VISIBLE);
        titleIcon.setImageResource(R.drawable.ic_facebook);
        downloadStoriesText.setText(getResources().getString(R.string.download_stories));
        pasteText.setOnClickListener(new FacebookRefreshClickListener(this, 2000L));
        howToDownloadText.setOnClickListener(new FacebookHowtoClickListener(this, 2000L));
        loginButton.setOnClickListener(new FacebookUrlDownloadClickListener(this, 2000L));
        fbIcon.setOnClickListener(new FacebookOpenAppDialogListener(this, 2000L));
        // A GridLayoutManager with a span count of 1 and orientation 0 (horizontal) lays the user
        // list out as a single scrolling row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.getApplicationContext(), 1);
        this.userListRecycler.setLayoutManager(linearLayoutManager);
        this.userListRecycler.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(0);
        this.stories = new ArrayList<>();
        // The adapter is attached before any data arrives, so the row starts empty until
        // loadFacebookStories fills the shared list.
        this.storyAdapter = new UserListAdapter(this.activity, this.stories, this);
        this.userListRecycler.setAdapter(this.storyAdapter);
        // A stored login from a previous session triggers the stories request at once; without it
        // the switch only shows the unselected state.
        if (Boolean.valueOf(PreferencesHelper.getInstance(activity).preferences.getBoolean("isFbLogin", false)).booleanValue()) {
            showStoriesView();
            loadFacebookStories();
            this.switchLoginImage.setImageResource(R.drawable.select_btn);
        } else {
            this.switchLoginImage.setImageResource(R.drawable.unselect_btn);
        }
        this.loginLayout.setOnClickListener(new FacebookLoginSwitchClickListener(this, 2000L));
        this.loginText.setOnClickListener(new FacebookLoginTextClickListener(this, 2000L));
        // Two spans with orientation 1 (vertical) give the stories grid two columns; no adapter is
        // set on it here.
        LinearLayoutManager linearLayoutManager2 = new GridLayoutManager(this.getApplicationContext(), 2);
        this.storiesRecycler.setLayoutManager(linearLayoutManager2);
        this.storiesRecycler.setNestedScrollingEnabled(false);
        linearLayoutManager2.setOrientation(1);
        this.loginButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_1000));
        this.pasteText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_1000));

    }

    @Override
    public void onUserClick(final int user, final NodeModel storyRequester) {
        String storyId = storyRequester.getNodeDataModel().getId();
        this.loadingBar.setVisibility(View.VISIBLE);
        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>("https://www.facebook.com/api/graphql/");
        requestBuilder.addHeaders("accept-language", "en,en-US;q=0.9,fr;q=0.8,ar;q=0.7");
        // The cookie header and the fb_dtsg body value both come from preferences written at
        // login; logoutFacebook sets them back to "".
        requestBuilder.addHeaders("cookie", PreferencesHelper.getInstance(this.activity).preferences.getString("fbCookies", ""));
        requestBuilder.addHeaders("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36");
        requestBuilder.addHeaders("Content-Type", "application/json");
        String fbDgts = PreferencesHelper.getInstance(this.activity).preferences.getString("fbKey", "");
        requestBuilder.addBodyParameter("fb_dtsg", fbDgts);
        String variables2 = "{\"bucketID\":\"" + storyId + "\",\"initialBucketID\":\"" + storyId + "\",\"initialLoad\":false,\"scale\":5}";
        requestBuilder.addBodyParameter("variables", variables2);
        requestBuilder.addBodyParameter("doc_id", "2558148157622405");
        requestBuilder.setPriority(Priority.MEDIUM);
        new ANRequest<>(requestBuilder).getAsJSONObject(new FacebookStoriesCallback(this));
    }

    /**
     * Requests the story buckets with a fixed variables JSON and maps
     * data.me.unified_stories_buckets into EdgesModel. On success it replaces the contents of the
     * shared stories list and shows the user row. It is called from onCreate and from
     * onActivityResult, only when the login flag is true.
     */
    public void loadFacebookStories() {
        this.loadingBar.setVisibility(View.VISIBLE);
        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>("https://www.facebook.com/api/graphql/");
        requestBuilder.addHeaders("accept-language", "en,en-US;q=0.9,fr;q=0.8,ar;q=0.7");
        requestBuilder.addHeaders("cookie", PreferencesHelper.getInstance(this.activity).preferences.getString("fbCookies", ""));
        requestBuilder.addHeaders("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36");
        requestBuilder.addHeaders("Content-Type", "application/json");
        String fbDgts = PreferencesHelper.getInstance(this.activity).preferences.getString("fbKey", "");
        requestBuilder.addBodyParameter("fb_dtsg", fbDgts);
        requestBuilder.addBodyParameter("variables", "{\"bucketsCount\":200,\"initialBucketID\":null,\"pinnedIDs\":[\"\"],\"scale\":3}");
        requestBuilder.addBodyParameter("doc_id", "2893638314007950");
        requestBuilder.setPriority(Priority.MEDIUM);
        new ANRequest<>(requestBuilder).getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError networkError) {
                // On a network error only the spinner is hidden; the user row's visibility and the
                // list are left as they were.
                FacebookActivity.this.loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response) {
                System.out.println("JsonResp- " + response);
                if (response != null) {
                    JSONObject unified_stories_buckets;
                    try {
                        // A missing data, me or unified_stories_buckets key throws JSONException,
                        // which is caught below, so the old list stays in place.
                        unified_stories_buckets = response.getJSONObject("data").getJSONObject("me").getJSONObject("unified_stories_buckets");
                        EdgesModel edgesModel = (EdgesModel)(new Gson()).fromJson(String.valueOf(unified_stories_buckets), new TypeToken<EdgesModel>() {}.getType());
                        // An empty edge list leaves the previous entries untouched instead of
                        // clearing them.
                        if (edgesModel.getEdgeModel().size() > 0) {
                            FacebookActivity.this.stories.clear();
                            FacebookActivity.this.stories.addAll(edgesModel.getEdgeModel());
                            FacebookActivity.this.storyAdapter.notifyDataSetChanged();
                            // The first entry is removed after the adapter has been notified; with
                            // 5 edges returned the list ends with 4, starting from the second
                            // edge.
                            FacebookActivity.this.stories.remove(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both a successful parse and a caught JSONException, so the row
                // becomes visible whenever any response arrives.
                FacebookActivity.this.userListRecycler.setVisibility(View.VISIBLE);
                FacebookActivity.this.loadingBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Forwards to loginLayout's click listener, the login switch.
     */
    public void onLoginTextClick(View view) {
        // Lets the login text trigger the same listener as the login layout instead of having its
        // own logic.
        this.loginLayout.performClick();
    }

    /**
     * Changes only the header text and hides the login prompt and empty-state text; making the
     * user row visible is done by loadFacebookStories.
     */
    public void showStoriesView() {
        this.viewStoriesText.setText(this.activity.getResources().getString(R.string.stories));
        this.loginText.setVisibility(View.GONE);
        this.noDataText.setVisibility(View.GONE);
    }

    /**
     * Clears the login flag, key and cookies so that later requests carry empty values, then
     * updates the switch and views and closes the dialog it was called from.
     */
    public void logoutFacebook(DialogInterface dialogInterface) {
        PreferencesHelper.getInstance(this.activity).setBoolean("isFbLogin", Boolean.valueOf(false));
        PreferencesHelper.getInstance(this.activity).preferences.edit().putString("fbKey", "").apply();
        PreferencesHelper.getInstance(this.activity).preferences.edit().putString("fbCookies", "").apply();
        // The branch follows the flag as read back from preferences rather than assuming the write
        // above took effect.
        if (Boolean.valueOf(PreferencesHelper.getInstance(this.activity).preferences.getBoolean("isFbLogin", false)).booleanValue()) {
            this.switchLoginImage.setImageResource(R.drawable.select_btn);
        } else {
            this.switchLoginImage.setImageResource(R.drawable.unselect_btn);
            // Hides both lists and restores the login prompt and empty-state text, reversing what
            // showStoriesView and loadFacebookStories showed.
            this.userListRecycler.setVisibility(View.GONE);
            this.storiesRecycler.setVisibility(View.GONE);
            this.loginText.setVisibility(View.VISIBLE);
            this.viewStoriesText.setText(this.activity.getResources().getText(R.string.view_stories));
            this.noDataText.setVisibility(View.VISIBLE);
        }
        dialogInterface.cancel();
    }

    public void onSwitchLoginClick(View view) {
        // When logged out, the login screen is started with request code 100, which
        // onActivityResult checks for; when logged in, a confirmation dialog is shown instead.
        if (!Boolean.valueOf(PreferencesHelper.getInstance(this.activity).preferences.getBoolean("isFbLogin", false)).booleanValue()) {
            startActivityForResult(new Intent(this.activity, FBLoginActivity.class), 100);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Only the positive button clears the login; the negative button just cancels the
                // dialog.
                logoutFacebook(dialogInterface);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog create = builder.create();
        create.setTitle(getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
        create.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every step is wrapped, so any exception while restoring the view is printed rather than
        // thrown.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Results from other requests, or a cancelled login, leave the screen unchanged.
            if (requestCode != 100 || resultCode != RESULT_OK) {
                return;
            }
            // RESULT_OK alone is not enough: stories load only if the login screen also stored
            // isFbLogin as true, otherwise the switch is reset to unselected.
            if (Boolean.valueOf(PreferencesHelper.getInstance(this.activity).preferences.getBoolean("isFbLogin", false)).booleanValue()) {
                this.switchLoginImage.setImageResource(R.drawable.select_btn);
                showStoriesView();
                loadFacebookStories();
                return;
            }
            this.switchLoginImage.setImageResource(R.drawable.unselect_btn);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Takes the page URL as its first String parameter, loads it with Jsoup off the main thread,
     * and on the main thread downloads the address found in the page's og:video meta tag.
     */
    public class VideoPageTask extends AsyncTask {

        public Document document;

        @Override
        public Object doInBackground(Object[] objects) {
            String[] urls = (String[]) objects;
            try {
                // On IOException the document keeps its earlier value, which is null on a first
                // run, and that is returned to onPostExecute.
                document = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return document;
        }

        @Override
        public void onPostExecute(Object object) {
            // A null document reaches doc.select and throws NullPointerException, which the catch
            // below absorbs after the progress dialog is hidden.
            Element doc = (Document) object;

            Utils.hideProgressDialog(activity);
            try {
                // first() returns null when the page has no og:video meta tag, which also ends in
                // the caught NullPointerException, so nothing downloads.
                String s = doc.select("meta[property=\"og:video\"]").first().attr("content");
                fbVideoUrl = s;
                // An empty content attribute skips the download and keeps the typed link in the
                // box.
                if (!fbVideoUrl.equals("")) {
                    // Saved under the Facebook root directory as "facebook_" plus the current time
                    // in milliseconds plus ".mp4", so each download gets a distinct name.
                    Utils.startDownload(fbVideoUrl, Utils.RootDirectoryFacebook, activity, "facebook_" + System.currentTimeMillis() + ".mp4");
                    fbVideoUrl = "";
                    // Clearing both the URL and the edit box after starting the download prevents
                    // the same link from being submitted twice.
                    linkEditText.setText("");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTrayClick(int position, TrayModel webItemViewModel) {
    }

    /**
     * Empties the link box, then fills it from the "CopyIntent" extra when extractUrl finds
     * something there, and otherwise from the clipboard's first item. Text is accepted only if it
     * contains one of the three keywords; for example, clipboard text containing "fb.watch" is
     * copied into the box. Any exception, such as an item with no text, leaves the box empty.
     */
    public final void checkClipboardLink() {
        try {
            linkEditText.setText("");

            String s = MainActivity.extractUrl(getIntent().getStringExtra("CopyIntent"));
            // A non-empty intent link takes priority even when it has no keyword; in that case the
            // clipboard is not checked and the box stays empty.
            if (s == null || s.equals("")) {
                if (clipboardManager.hasPrimaryClip()) {
                    // The plain-text branch and the branch for other MIME types below apply the
                    // same keyword test to the first clip item.
                    if (clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains(facebookKeyword) ||
                                item.getText().toString().contains(fbWatchKeyword) ||
                                item.getText().toString().contains(fbShortKeyword)) {
                            linkEditText.setText(item.getText().toString());
                        }
                    } else {
                        if (clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains(facebookKeyword) ||
                                clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains(fbWatchKeyword) ||
                                clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains(fbShortKeyword)) {
                            linkEditText.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                    }
                }
            } else if (s.contains(facebookKeyword) ||
                    s.contains(fbWatchKeyword) ||
                    s.contains(fbShortKeyword)) {
                linkEditText.setText(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When showBackInterstitial is set, leaving waits for the interstitial's completion callback.
        // Otherwise back acts immediately.
        if (AdsUtility.config.showBackInterstitial){
            showInterstitialWithCallback(new SplashSingleInstance.OnCompleteListener() {
                @Override
                public void onComplete() {
                    FacebookActivity.super.onBackPressed();
                }
            });
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Runs after onCreate and after every return to the screen, so a link copied in another app is
     * picked up on coming back.
     */
    @Override
    public void onResume() {
        super.onResume();

        activity = this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        checkClipboardLink();
    }
}
