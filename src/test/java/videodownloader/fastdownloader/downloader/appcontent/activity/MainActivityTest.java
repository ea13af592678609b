/*
 * Exercises MainActivity, the screen that takes a link for any supported platform. The tests cover
 * downloads per platform, Instagram's login requirement, error toasts and offline handling,
 * clipboard paste, the copied-link notification, shared-text routing, the platform buttons and the
 * storage permission gate. Screens are built through main, with or without a launch intent, and
 * copy replaces the system clipboard's primary clip. Expected save paths are regexes placed under
 * /Video Downloader.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferencesHelper;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_activity.Download_GalleryActivity;

public class MainActivityTest extends SitesTestBase {
    private static MainActivity main(Intent intent) {
        // setup runs the lifecycle up to resume, so views and listeners exist before the test
        // touches them.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static MainActivity main() {
        return main(new Intent());
    }

    private void copy(String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    @Test
    public void downloadsFromEveryPlatform() throws Exception {
        MainActivity activity = main();
        // Each row holds the typed link, the media URL the download request must fetch, and the
        // save-path pattern. A Twitter file is named 1002_720.mp4 after the chosen media. An
        // sck.io short link lands in the SnackVideo folder like a snackvideo.com link. MX TakaTak
        // and Moj links use the same media host as TikTok.
        String[][] cases = {
                {"https://www.facebook.com/someone/videos/fa1/", "https://www.facebook.com/media/fa1.mp4", "/Facebook/fa1\\.mp4"},
                {"https://twitter.com/someone/status/1002", "https://twittervideodownloaderpro.com/media/1002_720.mp4", "/Twitter/1002_720\\.mp4"},
                {"https://www.tiktok.com/@someone/video/tk1", "https://tiktok-media.example/media/tk1.mp4", "/TikTok/tiktok_\\d+\\.mp4"},
                {"https://sharechat.com/video/sc1", "https://sharechat.com/media/sc1.mp4", "/ShareChat/sharechat_\\d+\\.mp4"},
                {"https://www.roposo.com/story/rp1", "https://www.roposo.com/media/rp1.mp4", "/Roposo/roposo_\\d+\\.mp4"},
                {"https://www.snackvideo.com/@someone/video/sv1", "https://g-api.snackvideo.com/media/sv1.mp4", "/SnackVideo/snackvideo_\\d+\\.mp4"},
                {"https://sck.io/p/sk2", "https://g-api.snackvideo.com/media/sk2.mp4", "/SnackVideo/snackvideo_\\d+\\.mp4"},
                {"https://share.myjosh.in/video/jo1", "https://share.myjosh.in/media/jo1.mp4", "/Josh/josh_\\d+\\.mp4"},
                {"https://chingari.io/video/ch1", "https://chingari.io/media/ch1.mp4", "/Chingari/chingari_\\d+\\.mp4"},
                {"https://www.mitron.tv/share?id=mi1", "https://web.mitron.tv/media/mi1.mp4", "/Mitron/mitron_\\d+\\.mp4"},
                {"https://www.mxtakatak.com/video/mx1", "https://tiktok-media.example/media/mx1.mp4", "/Mxtakatak/MX_\\d+\\.mp4"},
                {"https://mojapp.in/@someone/video/mo1", "https://tiktok-media.example/media/mo1.mp4", "/Moj/moj_\\d+\\.mp4"},
                {"https://likee.video/@someone/video/lk1", "https://likee.video/media/lk1.mp4", "/Likee/likee_\\d+\\.mp4"},
        };
        for (String[] c : cases) {
            assertDownload(download(activity, c[0]), c[1], "/Video Downloader" + c[2]);
            // The link box must be empty after every successful download.
            assertEquals("", activity.urlInput.getText().toString());
        }
    }

    @Test
    public void instagramNeedsLoginAndPicksImageOrVideoByMediaType() throws Exception {
        MainActivity activity = main();
        // No user_id or session_id has been stored yet, so submitting an Instagram post shows a
        // dialog instead of downloading.
        activity.urlInput.setText("https://www.instagram.com/p/Cim1/");
        click(activity.loginButton);
        // Waits up to 500 rounds of 20 ms for the newest dialog to contain btn_ok. The dialog is
        // filled in only after background work.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) == null; i++) {
            Thread.sleep(20);
            idle();
        }
        Dialog login = ShadowDialog.getLatestDialog();
        assertEquals("Login", ((TextView) login.findViewById(R.id.btn_ok)).getText().toString());
        login.findViewById(R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Storing user_id and session_id is enough to let downloads through, even though
        // IsInstaLogin is never set.
        PreferencesHelper.getInstance(context).preferences.edit().putString("user_id", "7").putString("session_id", "s7").commit();
        // As on the Instagram screen, a post saves as insta_ plus digits with a .png name and a
        // reel is named after its shortcode.
        assertDownload(download(activity, "https://www.instagram.com/p/Cim1/?igsh=x"), "https://www.instagram.com/media/Cim1.jpg", "/Instagram/insta_\\d+\\.png");
        assertDownload(download(activity, "https://www.instagram.com/reel/Cvd1/"), "https://www.instagram.com/media/Cvd1.mp4", "/Instagram/insta_Cvd1\\.mp4");
    }

    @Test
    public void badLinksAndNoNetworkGiveTheirMessages() throws Exception {
        MainActivity activity = main();
        // Each row pairs an input with its toast. Empty input gives enter_url, and text without a
        // link or with an unknown host gives enter_valid_url. A foreign host whose path contains
        // sharechat gives enter_url instead, and a tweet without media gives no_media_on_tweet.
        String[][] cases = {
                {"", activity.getString(R.string.enter_url)},
                {"not a link", activity.getString(R.string.enter_valid_url)},
                {"https://example.com/video/1", activity.getString(R.string.enter_valid_url)},
                {"https://example.com/sharechat/1", activity.getString(R.string.enter_url)},
                {"https://twitter.com/someone/status/1003", activity.getString(R.string.no_media_on_tweet)},
        };
        for (String[] c : cases) {
            // Resetting first stops an earlier case's toast from satisfying this one. The input is
            // passed as the assertion message, so a failure names its case.
            ShadowToast.reset();
            activity.urlInput.setText(c[0]);
            click(activity.loginButton);
            for (int i = 0; i < 500 && !c[1].equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // Once offline, TikTok, MX TakaTak and Moj links show the no-connection toast at once,
        // with no wait. No dialog may be left showing.
        offline();
        for (String link : new String[]{"https://www.tiktok.com/@someone/video/tk1", "https://www.mxtakatak.com/video/mx1", "https://mojapp.in/@someone/video/mo1"}) {
            ShadowToast.reset();
            activity.urlInput.setText(link);
            click(activity.loginButton);
            assertEquals(link, "No Internet Connection", ShadowToast.getTextOfLatestToast());
            assertNoDialogShowing();
        }
        // A SnackVideo page whose state script has no "};" downloads nothing.
        activity.new SnackVideoTask().onPostExecute(Jsoup.parse("<script>window.__INITIAL_STATE__={\"shortUrl\":\"https://sck.io/p/sv9\"}</script>"));
        assertNoDialogShowing();
    }

    @Test
    public void pasteTakesOnlySupportedLinks() {
        MainActivity activity = main();
        // A clip that holds a supported link is pasted whole, leading words included. An
        // unsupported link leaves the box empty.
        copy("see https://sharechat.com/video/sc1");
        click(activity.pasteButton);
        assertEquals("see https://sharechat.com/video/sc1", activity.urlInput.getText().toString());
        copy("https://example.com/x");
        click(activity.pasteButton);
        assertEquals("", activity.urlInput.getText().toString());
    }

    @Test
    public void copiedLinkNotificationReopensMainAndRoutesTheLink() {
        MainActivity activity = main();
        // Two links are copied in a row. Notification id 1 shows the later one, so the second copy
        // replaces the first.
        copy("https://share.myjosh.in/video/jo1");
        copy("https://www.roposo.com/story/rp1");
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("https://www.roposo.com/story/rp1", shadowOf(notification).getContentText().toString());

        // The full-screen intent reopens MainActivity. That new instance starts RoposoActivity
        // with an empty CopyIntent rather than the copied link.
        Intent reopen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        MainActivity reopened = main(reopen);
        Intent next = shadowOf(reopened).getNextStartedActivity();
        assertEquals(RoposoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("CopyIntent"));
    }

    @Test
    public void sharedTextOpensThePlatformScreenWithTheLink() {
        // The link is taken out of the shared text and passed as CopyIntent without the leading
        // word.
        MainActivity activity = main(new Intent().putExtra(Intent.EXTRA_TEXT, "look https://twitter.com/someone/status/1002"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwitterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://twitter.com/someone/status/1002", next.getStringExtra("CopyIntent"));
    }

    @Test
    public void routingTakesTheFirstKeywordInOrder() {
        MainActivity activity = main();
        // Each link holds two platform keywords, and the expected screen shows which check comes
        // first. Likee wins over Instagram, Instagram over fb, fb over TikTok, and mxtakatak over
        // mojapp.
        String[][] cases = {
                {"https://likee.video/instagram.com", LikeeActivity.class.getName()},
                {"https://www.instagram.com/p/fb1/", InstagramActivity.class.getName()},
                {"https://fb.watch/tiktok.com", FacebookActivity.class.getName()},
                {"https://mojapp.in/mxtakatak", MXTakaTakActivity.class.getName()},
        };
        for (String[] c : cases) {
            activity.handleSharedUrl(c[0]);
            assertEquals(c[0], c[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void platformButtonsOpenTheirScreens() {
        MainActivity activity = main();
        // The two arrays are matched by index: each button must open the screen at the same
        // position.
        int[] buttons = {R.id.rvInsta, R.id.rvWhatsApp, R.id.rvFB, R.id.rvGallery};
        Class<?>[] screens = {InstagramActivity.class, WhatsappActivity.class, FacebookActivity.class, Download_GalleryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(activity.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void storageGateOpensOnlyWhenGranted() {
        // With both storage permissions denied, the Instagram button requests them with code 101
        // instead of opening the screen.
        shadowOf((Application) context).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = main();
        click(activity.instagramButton);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Clearing the queue means the next assertNull sees only launches made by the permission
        // callback.
        shadowOf(activity).clearNextStartedActivities();

        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED. Only the granted result opens
        // InstagramActivity.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(InstagramActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
