/*
 * Posts one notification per broadcast: it makes sure the alert channel exists, then builds a
 * small auto-cancelling notification titled with the app name whose body is the intent's "message"
 * extra.
 */
package com.example.D424capstonevacationplanner;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * Posts the excursion alert that ExcursionDetailsActivity schedules; its text is the "message" extra.
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "excursion_alerts";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later a notification needs an existing channel, and creating one with
        // an id that already exists leaves it as it is, so doing this on every broadcast is
        // harmless.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Excursion alerts",
                NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.airplane)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra("message"))
                .setAutoCancel(true);
        // The id is the current time in milliseconds cut to an int, so alerts posted at different
        // moments within about 49 days get different ids and stack instead of replacing each
        // other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
