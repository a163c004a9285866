/*
 * Broadcast receiver that posts a fixed "come back" notification which opens MainActivity when
 * tapped. The notification id comes from the intent's "id" extra. A repeat broadcast with the same
 * id replaces the shown notification, while a new id adds another. API 26+ builds through a
 * notification channel; older versions use NotificationCompat and add the large icon and color
 * only from API 21. Any exception is printed and the broadcast is dropped.
 */
package com.qs.tattoo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class NotificationSendReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String ContentTitle = context.getResources().getString(R.string.game_name);
            String message = "Let's continue our tattoo art career together^_~";
            // Defaults to 0 when the extra is missing.
            int id = intent.getIntExtra("id",0);
            String ColorStr = "#53c95b";
            String channelID="tm_01";
            String channelName="TM";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Registering an existing channel id does not create a duplicate, so this runs
                // safely on every broadcast.
                NotificationChannel mChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(mChannel);
                Notification.Builder builder = new Notification.Builder(context, channelID);
                // Tapping launches MainActivity with no extras.
                Intent notificationIntent = new Intent(context, MainActivity.class);
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // FLAG_IMMUTABLE is required for PendingIntents from API 31. Request code 0
                    // with UPDATE_CURRENT makes every notification share one PendingIntent.
                    pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // The small and large icons both come from the launcher drawable, and the accent
                // color is parsed from the hex string.
                builder.setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setContentIntent(pendingIntent)
                        .setContentTitle(ContentTitle)
                        .setContentText(message)
                        .setColor(Color.parseColor(ColorStr));
                Notification notification = builder.build();
                // Posting with an id already on screen replaces that notification.
                manager.notify(id, notification);
                Log.i("Notification", "onReceive" + message);
            } else {
                // The context-only constructor sets no channel, which this branch does not need
                // because it runs only below API 26.
                NotificationCompat.Builder builder = new
                        NotificationCompat.Builder(context);
                Intent notificationIntent = new Intent(context, MainActivity.class);
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // The large icon and color are applied only from API 21. Older versions get just
                // the small icon, title, text and tap action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setSmallIcon(R.drawable.ic_launcher)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                            .setContentIntent(pendingIntent)
                            .setContentTitle(ContentTitle)
                            .setContentText(message)
                            .setColor(Color.parseColor(ColorStr));

                    Notification notification = builder.build();
                    manager.notify(id, notification);
                }else{
                    builder.setSmallIcon(R.drawable.ic_launcher)
                            .setContentIntent(pendingIntent)
                            .setContentTitle(ContentTitle)
                            .setContentText(message);
                    Notification notification = builder.build();
                    manager.notify(id, notification);
                }
                Log.i("Notification", "onReceive" + message);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
