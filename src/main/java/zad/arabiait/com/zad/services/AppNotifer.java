/*
 * Posts and removes a single ongoing notification for the lesson being downloaded. getInstance
 * must be called first. It creates the shared instance and refreshes its NotificationManager from
 * the given context. On Android 8 and later it also registers the low-importance "downloads"
 * channel that the notification is posted on.
 */
package zad.arabiait.com.zad.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Lesson;

/**
 * The notification of the lesson being downloaded.
 */
public class AppNotifer {
    private static final String CHANNEL = "downloads";
    /**
     * Every notification uses this one id. Each notifyWithAlarm call therefore replaces the
     * previous notification, and clearNotifications removes it.
     */
    private static final int NOTIFICATION_ID = 1;
    private static AppNotifer notifer;
    private NotificationManager manager;

    public static AppNotifer getInstance(Context ctx) {
        if (notifer == null)
            notifer = new AppNotifer();
        notifer.manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registering a channel that already exists with the same values has no further effect, so
        // repeating this on each call changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notifer.manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    ctx.getString(R.string.downloading), NotificationManager.IMPORTANCE_LOW));
        return notifer;
    }

    public void notifyWithAlarm(Lesson lesson, String sizeKb, Context ctx) {
        // Ongoing, so the user cannot swipe it away; only clearNotifications removes it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(ctx.getString(R.string.downloading) + " " + lesson.getName())
                .setContentText(sizeKb + " KB")
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void clearNotifications() {
        manager.cancel(NOTIFICATION_ID);
    }
}
