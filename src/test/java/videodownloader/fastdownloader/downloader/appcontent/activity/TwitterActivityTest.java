/*
 * Tests the Twitter screen against the sites that SitesTestBase serves on 443. A tweet link leads
 * to a download of an image or a video, named after the tweet id in the Twitter folder. Links that
 * are not tweets, and an offline network, each raise their own toast and leave no dialog. The
 * paste button and the shared link both fill the field, and the open-app view launches the Twitter
 * app's launcher activity.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import videodownloader.fastdownloader.downloader.R;

public class TwitterActivityTest extends SitesTestBase {
    private static TwitterActivity twitter(String copied) {
        return Robolectric.buildActivity(TwitterActivity.class, new Intent().putExtra("CopyIntent", copied)).setup().get();
    }

    @Test
    public void downloadsTheImageOrTheLastVideoOfATweet() throws Exception {
        TwitterActivity activity = twitter("");
        // The "?s=20" query must not change the tweet id 1001 taken from the path.
        assertDownload(download(activity, "https://twitter.com/someone/status/1001?s=20"),
                "https://tweet-media.example/media/1001.jpg", "/Video Downloader/Twitter/1001\\.jpg");
        // The file name keeps the "1002_720" part of the media URL.
        assertDownload(download(activity, "https://twitter.com/someone/status/1002"),
                "https://tweet-media.example/media/1002_720.mp4", "/Video Downloader/Twitter/1002_720\\.mp4");
    }

    @Test
    public void linksWithoutATweetAndOfflineLeaveNoDialog() {
        TwitterActivity activity = twitter("");
        // Each row holds a link and the toast it must raise: a host that is not Twitter, a Twitter
        // profile with no status, and a valid tweet while offline.
        String[][] cases = {
                {"https://example.org/a/b/c/d/5", activity.getString(R.string.enter_url)},
                {"https://twitter.com/nasa", activity.getString(R.string.enter_valid_url)},
                {"https://twitter.com/someone/status/1001", activity.getString(R.string.no_net_conn)},
        };
        // Offline throughout: the first two are turned away before the network is checked.
        offline();
        for (String[] c : cases) {
            // Without the reset a toast from the row before could pass the check.
            ShadowToast.reset();
            activity.urlInput.setText(c[0]);
            click(activity.findViewById(R.id.login_btn1));
            // The link is the failure message, so a failing row names itself.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertNoDialogShowing();
        }
    }

    @Test
    public void pasteTakesTheCopiedTweetAndTheSharedLinkComesFirst() {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/someone/status/1002"));
        TwitterActivity activity = twitter("");
        // The field is emptied so that only the paste can fill it.
        activity.urlInput.setText("");
        click(activity.pasteText);
        assertEquals("https://twitter.com/someone/status/1002", activity.urlInput.getText().toString());

        // The clipboard still holds the 1002 tweet, yet the shared link is what the field shows.
        activity = twitter("https://twitter.com/other/status/1001");
        assertEquals("https://twitter.com/other/status/1001", activity.urlInput.getText().toString());
    }

    @Test
    public void openAppStartsTwitter() throws Exception {
        // The app activity and a MAIN/LAUNCHER filter are registered so the package manager can
        // resolve a launch for com.twitter.android.
        ComponentName app = new ComponentName("com.twitter.android", "com.twitter.android.StartActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, launcher);
        TwitterActivity activity = twitter("");
        activity.findViewById(R.id.LLOpenApp).performClick();
        assertEquals(app, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
