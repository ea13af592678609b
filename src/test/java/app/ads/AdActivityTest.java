/*
 * Drives an ExitActivity's interstitial calls against configs built by AdTestBase and checks,
 * through the static counters in AdsUtility, when an ad is loaded or shown and which id comes
 * next. Every check also asserts that the target screen opens whether or not an ad appeared.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import videodownloader.fastdownloader.downloader.adservice.extras.ExitActivity;
import videodownloader.fastdownloader.downloader.download_activity.Act_Thankyou;

public class AdActivityTest extends AdTestBase {
    private ExitActivity host;

    @Before
    public void startHost() {
        host = Robolectric.setupActivity(ExitActivity.class);
    }

    /**
     * showInterstitial must open the given screen in every case; idle runs the work it posts
     * before started reads the launched intent.
     */
    private void showAndExpectTarget() {
        host.showInterstitial(new Intent(host, Act_Thankyou.class));
        idle();
        assertEquals(screen(Act_Thankyou.class), started(host));
    }

    @Test
    public void showInterstitialOpensTargetWithAdRotatingIdsAndWithoutAdOffline() {
        interstitials("Admob", 1);
        // With frequency 1 every call shows an ad, so the id index steps from 0 to 1 and wraps
        // back to 0 across the two ids.
        showAndExpectTarget();
        assertEquals(1, AdsUtility.admobInterstitialIndex);
        showAndExpectTarget();
        assertEquals(0, AdsUtility.admobInterstitialIndex);
        // Offline, no ad is fetched, so the index stays 0, yet the screen still opens.
        offline();
        showAndExpectTarget();
        assertEquals(0, AdsUtility.admobInterstitialIndex);
    }

    @Test
    public void showInterstitialUsesPreloadedAdOfEitherNetwork() {
        interstitials("Admob", 1);
        AdsUtility.adNetwork = "Admob";
        // sdkInitialized with adNetwork set preloads an interstitial, which the next show uses
        // instead of fetching.
        host.sdkInitialized();
        idle();
        InterstitialAd preloaded = AdsUtility.admobInterstitial;
        assertNotNull(preloaded);
        showAndExpectTarget();
        // Used up, and the refresh after it has loaded the next one.
        assertNotSame(preloaded, AdsUtility.admobInterstitial);

        interstitials("GG", 1);
        host.sdkInitialized();
        idle();
        showAndExpectTarget();
        assertEquals(1, AdsUtility.ggInterstitialIndex);
    }

    @Test
    public void preloadedAdCountsAsOneCallOfTheFrequency() {
        for (String network : new String[]{"Admob", "GG"}) {
            resetAdState();
            interstitials(network, 2);
            host.sdkInitialized();
            idle();
            showAndExpectTarget();
            // With frequency 2 the counter reads 1, then 0, then 1 after the three calls, wrapping
            // at the frequency.
            assertEquals(1, AdsUtility.activityAdIndex);
            showAndExpectTarget();
            assertEquals(0, AdsUtility.activityAdIndex);
            // The refresh after the shown ad has preloaded the next one.
            host.showInterstitialWithCallback(() -> { });
            idle();
            assertEquals(1, AdsUtility.activityAdIndex);
        }
    }

    @Test
    public void showInterstitialWithCallbackCompletesOnceAndShowsEveryNthTime() {
        for (String network : new String[]{"Admob", "GG"}) {
            resetAdState();
            interstitials(network, 2);
            // An array, so the lambda can count its runs.
            int[] completed = {0};
            host.showInterstitialWithCallback(() -> completed[0]++);
            idle();
            assertEquals(1, completed[0]);
            // Only the chosen network's index moves, so the sum is 1 once the first call has shown
            // an ad on either network.
            assertEquals(1, AdsUtility.admobInterstitialIndex + AdsUtility.ggInterstitialIndex);
            host.showInterstitialWithCallback(() -> completed[0]++);
            idle();
            assertEquals(2, completed[0]);
            // The second call ran the callback but showed no ad, and the counter wrapped to 0.
            assertEquals(1, AdsUtility.admobInterstitialIndex + AdsUtility.ggInterstitialIndex);
            assertEquals(0, AdsUtility.activityAdIndex);
        }
    }
}
