package videodownloader.fastdownloader.downloader.adservice.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import f0.NotificationBuilder;

import jb.PushData;
import jb.PushMessage;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_activity.SplashActivity;

/**
 * Displays a notification for each incoming message that carries notification content or a bundle
 * marked as one.
 */
public class FCMService extends FirebaseMessagingService {
    // Shows a notification for an incoming message that carries one
    @Override
    public void f(PushMessage message) {
        PendingIntent pendingIntent;
        // Data-only messages get notification content built from their bundle, so they are
        // displayed too.
        if (message.notification == null && PushData.isNotification(message.bundle)) {
            message.notification = new PushMessage.PushContent(new PushData(message.bundle), null);
        }
        PushMessage.PushContent push = message.notification;
        if (push != null) {
            Intent intent = new Intent(this, SplashActivity.class);// Here pass your activity where you want to redirect.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this intent fire once; tapping opens SplashActivity and CLEAR_TOP
            // closes any activities above it.
            pendingIntent = PendingIntent.getActivity(this, 1007, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager. getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationBuilder notificationBuilder =
                    new NotificationBuilder(this, channelId);
            notificationBuilder.notification.icon = R.drawable.ad_ic_notification; //a resource for your custom small icon
            notificationBuilder.setContentTitle(push.title); //the "title" value you sent in your notification
            notificationBuilder.setContentText(push.body); //ditto
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true); //dismisses the notification on click
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.contentIntent = pendingIntent;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Re-creating an existing channel keeps the importance the user chose, so this can
                // run on every message.
                NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // The fixed id 0 makes each new message replace the previous notification.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    @Override
    public void h(String token) {
    }
}
