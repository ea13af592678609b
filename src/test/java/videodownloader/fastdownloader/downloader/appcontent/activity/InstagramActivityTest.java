/*
 * Drives InstagramActivity under Robolectric through post and reel downloads, the login prompt
 * shown without a session, login via the cookies on LoginActivity's web page, logout, clipboard
 * paste and the how-to guide. open(true) commits IsInstaLogin, user_id and session_id before the
 * activity is built, while open(false) leaves preferences as they are. Waits that depend on
 * background work use FacebookActivityTest.waitFor.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PreferencesHelper;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_activity.Activity_Howto;

public class InstagramActivityTest extends SitesTestBase {

    private InstagramActivity open(boolean loggedIn) {
        if (loggedIn) {
            // session_id begins with the same 42 as user_id, matching the cookie values the login
            // test sets later.
            PreferencesHelper.getInstance(context).preferences.edit().putBoolean("IsInstaLogin", true)
                    .putString("user_id", "42").putString("session_id", "42%3Aab").commit();
        }
        return Robolectric.buildActivity(InstagramActivity.class).setup().get();
    }

    @Test
    public void downloadsAPostImageOrAReelVideo() throws Exception {
        InstagramActivity activity = open(true);
        // The igsh query on a post link is ignored and the image is saved as insta_ plus digits
        // with a .png name. A reel is named after its shortcode, here insta_Cv1.mp4.
        assertDownload(download(activity, "https://www.instagram.com/p/Ci1/?igsh=x"), "https://www.instagram.com/media/Ci1.jpg", "/Video Downloader/Instagram/insta_\\d+\\.png");
        assertDownload(download(activity, "https://www.instagram.com/reel/Cv1/"), "https://www.instagram.com/media/Cv1.mp4", "/Video Downloader/Instagram/insta_Cv1\\.mp4");
        // The link box is empty after the downloads.
        assertEquals("", activity.urlInput.getText().toString());
    }

    @Test
    public void withoutASessionTheSiteAsksForALogin() throws Exception {
        InstagramActivity activity = open(false);
        activity.urlInput.setText("https://www.instagram.com/p/Ci1/");
        // Without a session, submitting a post link eventually shows a dialog. The test polls
        // until that dialog holds btn_ok, because a dialog may appear before that button exists.
        click(activity.findViewById(R.id.login_btn1));
        FacebookActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Tapping that button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStoresTheSiteCookiesAndSwitchesOn() {
        InstagramActivity activity = open(false);
        click(activity.findViewById(R.id.RLLoginInstagram));
        // While logged out, RLLoginInstagram starts the login screen for a result with request
        // code 100.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView page = login.webView;
        CookieManager.getInstance().setCookie("https://www.instagram.com", "csrftoken=c1");
        // A csrftoken cookie alone is not enough, so the finished page leaves the login screen
        // open.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertFalse(login.isFinishing());
        CookieManager.getInstance().setCookie("https://www.instagram.com", "ds_user_id=42");
        CookieManager.getInstance().setCookie("https://www.instagram.com", "sessionid=42%3Aab");
        // With ds_user_id and sessionid also set, the same callback finishes the screen right
        // away; no wait is needed. It stores csrf, session_id and user_id from those cookies.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        PreferencesHelper prefs = PreferencesHelper.getInstance(context);
        // IsInstaLogin is read with a default of false, so this passes only if login wrote true.
        assertTrue(prefs.preferences.getBoolean("IsInstaLogin", false));
        assertEquals("c1", prefs.preferences.getString("csrf", null));
        assertEquals("42%3Aab", prefs.preferences.getString("session_id", null));
        assertEquals("42", prefs.preferences.getString("user_id", null));

        // The login's own result intent is passed back, and the main screen then hides
        // loggedOutLayout.
        shadowOf(activity).receiveResult(new Intent(activity, LoginActivity.class), Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals(View.GONE, activity.loggedOutLayout.getVisibility());
    }

    @Test
    public void logoutThroughTheSwitchClearsTheSession() {
        InstagramActivity activity = open(true);
        assertEquals(View.GONE, activity.loggedOutLayout.getVisibility());
        // While logged in, the same RLLoginInstagram switch asks for confirmation, and the
        // positive button logs out.
        click(activity.findViewById(R.id.RLLoginInstagram));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(PreferencesHelper.getInstance(context).preferences.getBoolean("IsInstaLogin", true));
        assertEquals("", PreferencesHelper.getInstance(context).preferences.getString("session_id", null));
        assertEquals(View.VISIBLE, activity.loggedOutLayout.getVisibility());
    }

    @Test
    public void reloadTakesOnlyAnInstagramLinkFromTheClipboard() {
        InstagramActivity activity = open(false);
        // tv_paste fills the box only when the clip holds an Instagram link. A Twitter link leaves
        // the box empty.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/a/status/1"));
        click(activity.findViewById(R.id.tv_paste));
        assertEquals("", activity.urlInput.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/Ci1/"));
        click(activity.findViewById(R.id.tv_paste));
        assertEquals("https://www.instagram.com/p/Ci1/", activity.urlInput.getText().toString());
    }

    @Test
    public void howToShowsTheInstagramGuide() {
        InstagramActivity activity = open(false);
        click(activity.findViewById(R.id.tv_how_to_download));
        // The guide opens on insta_1, and Next switches to insta_2.
        Activity_Howto howto = Robolectric.buildActivity(Activity_Howto.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ImageView image = howto.findViewById(R.id.iv_img);
        assertEquals(R.drawable.insta_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        howto.findViewById(R.id.iv_next).performClick();
        assertEquals(R.drawable.insta_2, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
