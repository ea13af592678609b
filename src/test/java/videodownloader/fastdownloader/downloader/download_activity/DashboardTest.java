/*
 * Tests the dashboard and the thank-you screen by changing values in AdsUtility.config and
 * AdsUtility counters, then reading back the intents the screens start through Robolectric's
 * shadows. Settings that decide the layout, such as the Qureka placement, are set before a
 * dashboard is built. The privacy link and the developer id are changed between clicks on the same
 * screen, so they are read at click time. Back presses on one dashboard are checked against the
 * exit-screen limit and the configured screens, and the thank-you buttons against failCount.
 */
package videodownloader.fastdownloader.downloader.download_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ads.AdTestBase;
import app.ads.AdsUtility;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.ExitActivity;
import videodownloader.fastdownloader.downloader.adservice.service.QurekaWebActivity;
import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;

public class DashboardTest extends AdTestBase {
    private static Dash_Board_Activity dashboard() {
        // Builds the screen through create, start and resume.
        return Robolectric.setupActivity(Dash_Board_Activity.class);
    }

    /**
     * Reads the data of the intent the click started; getNextStartedActivity consumes it, so each
     * call sees only this click's intent, and it throws if nothing was started.
     */
    private static Uri clickedUri(Dash_Board_Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void startOpensVpnScreenOrMainScreenByConfig() {
        // The same start button opens the VPN screen or the main screen depending on
        // useConnectScreen when the dashboard is built.
        AdsUtility.config.useConnectScreen = true;
        Dash_Board_Activity activity = dashboard();
        activity.startImage.performClick();
        assertEquals(screen(ConnectVPNActivity.class), started(activity));

        AdsUtility.config.useConnectScreen = false;
        activity = dashboard();
        activity.startImage.performClick();
        assertEquals(screen(MainActivity.class), started(activity));
    }

    @Test
    public void privacyMoreAppsAndShareOpenTheirPages() {
        Dash_Board_Activity activity = dashboard();
        assertEquals(Uri.parse("https://privacypolicy.example/?m=1"), clickedUri(activity, activity.privacyImage));
        AdsUtility.config.privacyPolicyUrl = "https://example.org/privacy";
        assertEquals(Uri.parse("https://example.org/privacy"), clickedUri(activity, activity.privacyImage));

        AdsUtility.config.developerId = "Dev";
        assertEquals(Uri.parse("market://developer?id=Dev&hl=en"), clickedUri(activity, activity.moreImage));

        activity.shareImage.performClick();
        // Share goes through a chooser that wraps a plain-text intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void rateFallsBackToWebPageWithoutStoreApp() {
        Dash_Board_Activity activity = dashboard();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Only a browser is registered for the web address of the app's page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities on, starting an intent that nothing resolves throws instead of
        // being recorded, so the rate button has to end on the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web, clickedUri(activity, activity.rateImage));
    }

    @Test
    public void qurekaShownByPlacementOpensQurekaPage() {
        // The image is hidden until qurekaPlacement is "1".
        assertEquals(View.GONE, dashboard().qurekaImageView.getVisibility());
        AdsUtility.config.qurekaPlacement = "1";
        Dash_Board_Activity activity = dashboard();
        assertEquals(View.VISIBLE, activity.qurekaImageView.getVisibility());
        activity.qurekaImageView.performClick();
        assertEquals(screen(QurekaWebActivity.class), started(activity));
    }

    @Test
    public void backOpensExitScreenWhileBelowLimitThenThankYouOrClose() {
        // With a limit of 1 the first back press opens the exit screen.
        AdsUtility.config.exitScreenLimit = 1;
        Dash_Board_Activity activity = dashboard();
        activity.onBackPressed();
        assertEquals(screen(ExitActivity.class), started(activity));

        // Screens that list "thankyou" send the next back press to the thank-you screen.
        AdsUtility.config.screens = "dashboard,thankyou";
        activity.onBackPressed();
        assertEquals(screen(Act_Thankyou.class), started(activity));

        // With only "dashboard" listed the screen finishes, and failCount is 0 after it.
        AdsUtility.config.screens = "dashboard";
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, AdsUtility.failCount);
    }

    @Test
    public void backAfterStartScreenIsPlainBack() {
        // With one load attempt already counted, back finishes the screen and starts nothing.
        AdsUtility.loadAttempts = 1;
        AdsUtility.config.exitScreenLimit = 1;
        Dash_Board_Activity activity = dashboard();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(null, started(activity));
    }

    @Test
    public void thankYouYesClosesNoReturnsQurekaOpens() {
        // Yes finishes and resets failCount from 2 to 0; No finishes and leaves it at 2; the
        // Qureka image opens the Qureka page.
        AdsUtility.failCount = 2;
        Act_Thankyou activity = Robolectric.setupActivity(Act_Thankyou.class);
        activity.findViewById(R.id.tvYes).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, AdsUtility.failCount);

        AdsUtility.failCount = 2;
        activity = Robolectric.setupActivity(Act_Thankyou.class);
        activity.noText.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, AdsUtility.failCount);

        activity = Robolectric.setupActivity(Act_Thankyou.class);
        activity.qurekaImage.performClick();
        assertEquals(screen(QurekaWebActivity.class), started(activity));
    }
}
