/*
 * Turns incoming Firebase Cloud Messaging notification payloads into system notifications that
 * open the splash screen when tapped. onMessageReceived builds the tap intent, fills a
 * NotificationCompat builder from the payload's title and body, creates the channel on Android 8.0
 * and later, and posts the result. Messages that carry no notification payload produce nothing.
 */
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

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_activity.SplashActivity;

public class FCMService extends FirebaseMessagingService {
    // Shows a notification for an incoming message that carries one
    @Override
    public void onMessageReceived(RemoteMessage message) {
        PendingIntent pendingIntent;
        RemoteMessage.Notification push = message.getNotification();
        if (push != null) {
            // With CLEAR_TOP, if SplashActivity is already in the task, the activities above it
            // are finished rather than a second copy being stacked on top.
            Intent intent = new Intent(this, SplashActivity.class);// Here pass your activity where you want to redirect.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent fire only once.
            pendingIntent = PendingIntent.getActivity(this, 1007, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            // The same channel id is used for the builder and for the channel created below, so
            // the two must stay in step or the notification has no matching channel on Android 8.0
            // and later.
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager. getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.ad_ic_notification); //a resource for your custom small icon
            notificationBuilder.setContentTitle(push.getTitle()); //the "title" value you sent in your notification
            notificationBuilder.setContentText(push.getBody()); //ditto
            notificationBuilder.setAutoCancel(true); //dismisses the notification on click
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // The fixed id of 0 means each new message replaces the notification posted before it
            // instead of adding another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(String token) {
    }
}
