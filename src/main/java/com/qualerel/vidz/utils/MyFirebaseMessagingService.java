/*
 * Handles incoming Firebase Cloud Messaging messages. It logs the sender and any data payload, and
 * when the message carries a notification part it posts a local system notification showing that
 * body. Tapping the notification opens MainActivity. Data-only messages are logged but produce no
 * notification.
 */
package com.qualerel.vidz.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.qualerel.vidz.MainActivity;
import com.qualerel.vidz.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMessagingService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("From", remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d("Message Data", remoteMessage.getData().toString());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d("Message Body", "" + remoteMessage.getNotification().getBody());

            // The body is shown as the content text under a fixed title.
            sendnotification(remoteMessage.getNotification().getBody());
        }
    }

    private void sendnotification(String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity, so the tap returns to
        // that instance instead of stacking another on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, so a second tap on the same
        // notification does not relaunch.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultsounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The vibrate pattern alternates wait and vibrate times in milliseconds: wait 500, vibrate
        // 1000, wait 500, vibrate 1000. The light blinks red for 3000 ms on and 3000 ms off.
        NotificationCompat.Builder mbuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("You have new notification")
                .setContentText(body)
                .setVibrate(new long[] {500,1000,500,1000})
                .setLights(Color.RED,3000,3000)
                .setAutoCancel(true)
                .setSound(defaultsounduri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0 means each new message replaces the previous notification rather than adding
        // another.
        notificationmanager.notify(0,mbuilder.build());

    }
}
