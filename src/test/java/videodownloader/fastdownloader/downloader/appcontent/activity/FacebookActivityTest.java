/*
 * Drives FacebookActivity under Robolectric through link downloads, the signed-in user and story
 * lists, logout, the FBLoginActivity web page and the how-to guide. Each test builds the screen
 * with open, which seeds the login preferences only when a key is given, so open(null) gives a
 * signed-out screen. Results that arrive after background work are awaited with waitFor, and item
 * forces a layout so recycler rows exist before their views are read or clicked. The static
 * waitFor is also called from InstagramActivityTest.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.media.StoryAdapter;
import app.media.UserListAdapter;
import app.prefs.PreferencesHelper;
import stubserver.FacebookGraph;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel;
import videodownloader.fastdownloader.downloader.download_activity.Activity_Howto;

public class FacebookActivityTest extends SitesTestBase {
    /**
     * Cookie string saved as fbCookies for a signed-in session; its c_user and xs values are the
     * same pair passed to FacebookGraph.token in the story tests, so the stored key and cookies
     * agree.
     */
    static final String COOKIES = "c_user=100001; xs=s3ss";

    /**
     * The three keys are written with commit, so they are on disk before setup runs the activity's
     * lifecycle and reads them. A null key leaves preferences untouched. Every screen is built
     * with an empty CopyIntent extra.
     */
    private FacebookActivity open(String fbKey) {
        if (fbKey != null) {
            PreferencesHelper.getInstance(context).preferences.edit().putBoolean("isFbLogin", true)
                    .putString("fbCookies", COOKIES).putString("fbKey", fbKey).commit();
        }
        return Robolectric.buildActivity(FacebookActivity.class, new Intent().putExtra("CopyIntent", "")).setup().get();
    }

    /**
     * Polls at most 500 times with a 20 ms sleep, about 10 seconds in all, calling idle after each
     * sleep before the condition is checked again. If the condition already holds, nothing sleeps.
     * The final assertTrue fails the test when time runs out.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    // The view of the item at position, laid out as on a screen.
    static View item(RecyclerView list, int position) {
        // Measuring at exactly 1080 by 1920 and laying out makes the RecyclerView create and bind
        // holders for the rows that fit. Without this, findViewHolderForAdapterPosition returns
        // null and reading itemView throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the newest request on the shadow DownloadManager, at index count minus 1. It must
     * follow at least one enqueue, because with no requests the index would be -1.
     */
    static ShadowDownloadManager.ShadowRequest lastDownload(Activity activity) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so consecutive calls see
     * successive launches. The class name is asserted before the PathVideo extra is returned, and
     * that extra is null when the intent has none.
     */
    static String started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getStringExtra("PathVideo");
    }

    @Test
    public void downloadsTheVideoOfALink() throws Exception {
        FacebookActivity activity = open(null);
        // The video id 10150 from the link reappears in the expected media URL. The saved name
        // must be facebook_ followed by digits under the Facebook folder.
        assertDownload(download(activity, "https://www.facebook.com/ana/videos/10150/"), "https://www.facebook.com/media/10150.mp4",
                "/Video Downloader/Facebook/facebook_\\d+\\.mp4");
        assertEquals("", activity.linkEditText.getText().toString());

        // A link on a host other than Facebook gets a toast and no download. loginButton is the
        // control that submits the typed link on this screen.
        activity.linkEditText.setText("https://example.com/videos/1");
        click(activity.loginButton);
        assertEquals("Please enter a valid URL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsUsersThenPlaysViewsAndDownloadsTheirStories() throws Exception {
        // A key built by FacebookGraph.token from the same user id and session as COOKIES counts
        // as signed in, so the user list loads at start.
        FacebookActivity activity = open(FacebookGraph.token("100001", "s3ss"));
        // storyAdapter's count is what feeds userListRecycler here. The test waits until both
        // users have arrived before it lays out the rows.
        waitFor(() -> activity.storyAdapter.getItemCount() == 2);
        // the signed-in user's own bucket, first in the answer, is left out
        assertEquals("Ana Lopez", ((TextView) item(activity.userListRecycler, 0).findViewById(R.id.real_name)).getText().toString());
        // Tapping a user's RLStoryLayout fetches that user's stories into storyRequester, which
        // stays null until the first fetch. That is why the wait checks for null before reading
        // the count.
        click(item(activity.userListRecycler, 0).findViewById(R.id.RLStoryLayout));
        waitFor(() -> activity.storyRequester != null && activity.storyRequester.getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.storiesRecycler.getVisibility());

        // Row 0 is a video story and row 1 a photo, as the expected media URLs ending 2001.mp4 and
        // 2002.jpg show.
        View video = item(activity.storiesRecycler, 0), photo = item(activity.storiesRecycler, 1);
        video.findViewById(R.id.tv_download).performClick();
        assertDownload(lastDownload(activity), "https://www.facebook.com/media/2001.mp4", "/Video Downloader/Facebook/fbstory_\\d+\\.mp4");
        photo.findViewById(R.id.tv_download).performClick();
        // Photos save with a .png name even though the source is a .jpg, while videos keep .mp4.
        // Both use the fbstory_ prefix plus digits.
        assertDownload(lastDownload(activity), "https://www.facebook.com/media/2002.jpg", "/Video Downloader/Facebook/fbstory_\\d+\\.png");
        // Play on the video row opens VideoPlayerActivity, and tapping the photo opens
        // ImageViewActivity. Each launch carries the media URL as PathVideo.
        click(video.findViewById(R.id.iv_play));
        assertEquals("https://www.facebook.com/media/2001.mp4", started(activity, VideoPlayerActivity.class));
        click(photo.findViewById(R.id.iv_image));
        assertEquals("https://www.facebook.com/media/2002.jpg", started(activity, ImageViewActivity.class));
    }

    @Test
    public void storyRowsBindOwnersWithoutPictureRecycleTheirIconsAndSkipStoriesWithoutMedia() {
        FacebookActivity activity = open(null);
        // Adapters are built straight from JSON here, so rows are bound with no network involved.
        Gson gson = new Gson();
        // The owner has a story_bucket_owner name but an empty owner object, so it has no picture.
        // Binding must still fill in the real_name text.
        FBStoryModel.NodeModel owner = gson.fromJson("{\"node\":{\"story_bucket_owner\":{\"name\":\"Ana\"},\"owner\":{}}}", FBStoryModel.NodeModel.class);
        UserListAdapter users = new UserListAdapter(activity, new ArrayList<>(Arrays.asList(owner)), activity);
        RecyclerView.ViewHolder row = users.onCreateViewHolder(activity.userListRecycler, 0);
        users.onBindViewHolder(row, 0);
        assertEquals("Ana", ((TextView) row.itemView.findViewById(R.id.real_name)).getText().toString());

        // %s is filled with Video or Photo. Each filled string yields one attachment that has only
        // a previewImage URI.
        String media = "{\"node\":{\"attachments\":[{\"media\":{\"__typename\":\"%s\",\"previewImage\":{\"uri\":\"https://www.facebook.com/media/1.jpg\"}}}]}}";
        StoryAdapter stories = new StoryAdapter(activity, new ArrayList<>(Arrays.asList(gson.fromJson(String.format(media, "Video"), FBStoryModel.NodeModel.class),
                gson.fromJson(String.format(media, "Photo"), FBStoryModel.NodeModel.class), gson.fromJson("{\"node\":{\"attachments\":[]}}", FBStoryModel.NodeModel.class))), activity);
        // A single holder is rebound to positions 0, 1 and 2 to check recycling. After the video
        // row, binding the photo row must hide playIcon again and keep the thumbnail visible.
        StoryAdapter.StoryViewHolder card = stories.onCreateViewHolder(activity.userListRecycler, 0);
        stories.onBindViewHolder(card, 0);
        stories.onBindViewHolder(card, 1);
        assertEquals(View.GONE, card.playIcon.getVisibility());
        assertEquals(View.VISIBLE, card.thumbnail.getVisibility());
        // Position 2 has an empty attachments list. Tapping download on it must queue nothing, so
        // the request count stays 0.
        stories.onBindViewHolder(card, 2);
        card.downloadButton.performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void aStaleKeyLoadsNoUsers() throws Exception {
        // "stale" is not a key from FacebookGraph.token. With it the list still becomes visible,
        // but it stays empty and the loading bar is hidden.
        FacebookActivity activity = open("stale");
        waitFor(() -> activity.userListRecycler.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.storyAdapter.getItemCount());
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
    }

    @Test
    public void logoutThroughTheSwitchClearsTheKeys() {
        FacebookActivity activity = open("key");
        // Clicking loginLayout while signed in asks for confirmation, and the dialog's positive
        // button performs the logout.
        click(activity.loginLayout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The defaults passed to the getters are the opposite of the expected values (true and
        // null). The assertions therefore pass only if false and empty strings were really
        // written.
        assertFalse(PreferencesHelper.getInstance(context).preferences.getBoolean("isFbLogin", true));
        assertEquals("", PreferencesHelper.getInstance(context).preferences.getString("fbKey", null));
        assertEquals("", PreferencesHelper.getInstance(context).preferences.getString("fbCookies", null));
        assertEquals(View.VISIBLE, activity.loginText.getVisibility());
        assertEquals(View.GONE, activity.userListRecycler.getVisibility());
    }

    @Test
    public void loginStoresTheSiteCookiesAndKeyThenLoadsStories() throws Exception {
        FacebookActivity activity = open(null);
        click(activity.loginText);
        // The login screen is started for a result with request code 100. Robolectric records that
        // launch but does not start the activity, so FBLoginActivity is built by hand below.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        FBLoginActivity login = Robolectric.buildActivity(FBLoginActivity.class).setup().get();
        WebView page = login.webView;
        // With no facebook.com cookies set yet, a finished page must leave the login screen open.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertFalse(login.isFinishing());
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=100001");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=s3ss");
        // Once c_user and xs are set, the next finished page stores the key and cookies and then
        // finishes. The finish is awaited rather than asserted at once.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The stored key equals the token built from the same c_user and xs pair.
        assertEquals(FacebookGraph.token("100001", "s3ss"), PreferencesHelper.getInstance(context).preferences.getString("fbKey", null));
        assertTrue(PreferencesHelper.getInstance(context).preferences.getString("fbCookies", "").contains("c_user=100001"));

        // Delivering RESULT_OK with null data to the original screen is enough to start loading
        // the user list.
        shadowOf(activity).receiveResult(new Intent(activity, FBLoginActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> activity.storyAdapter.getItemCount() == 2);
    }

    @Test
    public void howToShowsTheFacebookGuide() {
        FacebookActivity activity = open(null);
        // The guide opens on fb_1. Next switches to fb_2 and shows iv_gotit.
        click(activity.howToDownloadText);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Howto.class.getName(), next.getComponent().getClassName());
        Activity_Howto howto = Robolectric.buildActivity(Activity_Howto.class, next).setup().get();
        ImageView image = howto.findViewById(R.id.iv_img);
        assertEquals(R.drawable.fb_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        howto.findViewById(R.id.iv_next).performClick();
        assertEquals(R.drawable.fb_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, howto.findViewById(R.id.iv_gotit).getVisibility());
    }
}
