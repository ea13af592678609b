package videodownloader.fastdownloader.downloader.appcontent.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.ads.AdTestBase;
import stubserver.Sites;

/**
 * Download tests run against the stand-in sites (on 443; the pom points the site hosts at
 * 127.0.0.1 and trusts the stand-in's certificate). Conscrypt is off: the JDK's TLS, which the
 * stand-in's server uses, cannot start with Conscrypt as the first security provider.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class SitesTestBase extends AdTestBase {
    @BeforeClass
    public static void startSites() throws Exception {
        Sites.start(443);
    }

    @Before
    public void grantStorage() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Types the link, clicks the download button and waits for the download request. */
    protected static ShadowDownloadManager.ShadowRequest download(Activity activity, String link) throws InterruptedException {
        EditText input = activity.findViewById(videodownloader.fastdownloader.downloader.R.id.et_text);
        input.setText(link);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        int before = downloads.getRequestCount();
        click(activity.findViewById(videodownloader.fastdownloader.downloader.R.id.login_btn1));
        for (int i = 0; i < 500 && downloads.getRequestCount() == before; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("no download for " + link + " (toast: " + ShadowToast.getTextOfLatestToast() + ")", downloads.getRequestCount() > before);
        // Ids count from 0 in each test.
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
    }

    /** Clicks once the listeners' 2 s debounce has passed. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        view.performClick();
        idle();
    }

    /** No dialog is left over the screen, such as a progress dialog after a request that was never sent. */
    protected static void assertNoDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    protected static void assertDownload(ShadowDownloadManager.ShadowRequest request, String url, String pathRegex) {
        assertTrue(request.getUri() + " is not " + url, request.getUri().equals(Uri.parse(url)));
        assertTrue(request.getDestination().getPath() + " !~ " + pathRegex, request.getDestination().getPath().matches(".*" + pathRegex));
    }
}
