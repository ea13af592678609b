/*
 * Launches the app as a user would and records its first screen. It starts two local servers and
 * points ApiClient at one of them through a system property. After sending the connectivity
 * broadcast, it opens the launcher activity and polls until the splash starts another activity.
 * That activity is opened, its class and visible texts are printed, and its decor view is drawn
 * into a PNG. The finally block clears the property and stops both servers.
 */
package videodownloader.fastdownloader.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import stubserver.Sites;
import stubserver.StubServer;

/**
 * The start (README): runs the stand-in servers (config server and sites), launches the app's
 * launcher activity under Robolectric, follows the splash to the first screen, prints that screen
 * and saves it as target/app-start.png. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(0);
        // The config server takes port 0, meaning any free port, which is read back at the next
        // step. The sites server is bound to fixed port 443.
        HttpsServer sites = Sites.start(443);
        try {
            System.setProperty(ApiClient.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Context context = ApplicationProvider.getApplicationContext();
            // The network-up broadcast that Android keeps sticky for every receiver.
            context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = open(launch);
            Intent next = null;
            // Polls for up to 1000 rounds of 20 ms, about 20 seconds of wall time. Each round
            // idles the main looper, because the splash needs real time as well as looper work
            // before it starts the next screen.
            for (int i = 0; i < 1000 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                // On failure the message lists the splash's visible texts to show where it
                // stopped.
                throw new AssertionError("the splash opened no screen; it shows: " + texts(splash.getWindow().getDecorView()));
            }
            Activity screen = open(next);
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("Texts: " + String.join(" | ", texts(root)));
            // The decor view has its size after setup(), so the bitmap matches the laid-out
            // screen. Native graphics mode makes draw() render real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/app-start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
            server.stop(0);
            if (sites != null) {
                sites.stop(0);
            }
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException at once if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The texts the user sees, in layout order.
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A TextView counts only when it is shown and has text. ViewGroups are walked depth first,
        // so texts come out in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
