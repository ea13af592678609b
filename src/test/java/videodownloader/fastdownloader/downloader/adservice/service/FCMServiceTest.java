/*
 * Tests how FCMService handles incoming messages. deliver() builds the service with Robolectric,
 * passes it a RemoteMessage and returns every notification posted through the shadow
 * NotificationManager. A message carrying notification keys must produce one auto-cancelling
 * notification that opens SplashActivity. A message with data only must post nothing.
 */
package videodownloader.fastdownloader.downloader.adservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import videodownloader.fastdownloader.downloader.download_activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    // Delivers the message as the FCM host does and returns the notifications then posted.
    private List<Notification> deliver(RemoteMessage.Builder message) {
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(message.build());
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    @Test
    public void notificationMessageIsShownAndOpensSplash() {
        List<Notification> posted = deliver(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "New videos")
                .addData("gcm.n.body", "Tap to download"));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New videos", shadowOf(notification).getContentTitle().toString());
        assertEquals("Tap to download", shadowOf(notification).getContentText().toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent returns the intent the PendingIntent was built from, so the target class
        // can be checked without firing it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataMessageWithoutNotificationContentShowsNothing() {
        assertTrue(deliver(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("link", "https://example.com/v.mp4")).isEmpty());
    }
}
