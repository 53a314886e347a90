/*
 * Builds and posts push notifications. builder sets the title, text, icon, sound, shown time and a
 * tap PendingIntent, and post makes sure the channel exists before calling notify. Text and image
 * notifications use two fixed ids. The image path loads its bitmap on a background thread and
 * falls back to the text form when loading fails. isAppInBackground and playNotificationSound are
 * separate helpers for callers that decide how to alert.
 */
package com.jalbeno.drivesNautomation.notification;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.jalbeno.drivesNautomation.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows push messages as system notifications whose tap opens the given intent.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "push_messages";
    /**
     * Because the ids are fixed, a new text notification replaces the last text one and a new
     * image one replaces the last image one, but one of each can be shown side by side.
     */
    private static final int NOTIFICATION_ID = 100;
    private static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String message, String timeStamp, Intent intent) {
        // BigTextStyle shows the whole message when expanded, not just the one-line content text.
        post(NOTIFICATION_ID, builder(title, message, timeStamp, intent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message)));
    }

    /**
     * The image is fetched off the main thread; without it the plain notification is shown.
     */
    public void showNotificationWithImage(final String title, final String message, final String timeStamp,
                                          final Intent intent, final String imageUrl) {
        // Picasso's get() loads synchronously and may not run on the main thread, so the load and
        // the posting both happen on this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Picasso.with(context).load(imageUrl).get();
                } catch (Exception e) {
                    Log.e("NotificationHelper", "image not loaded: " + e.getMessage());
                }
                if (bitmap == null) {
                    showNotification(title, message, timeStamp, intent);
                } else {
                    // The bitmap is used both as the large icon and as the expanded picture; the
                    // summary text carries the message while expanded.
                    post(NOTIFICATION_ID_BIG_IMAGE, builder(title, message, timeStamp, intent)
                            .setLargeIcon(bitmap)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message)));
                }
            }
        }).start();
    }

    public void playNotificationSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone can return null when the default sound cannot be opened; in that case
        // nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * True unless one of this app's processes is in the foreground.
     */
    public static boolean isAppInBackground(Context context) {
        // Only process importance is checked, not which screen is showing: any foreground process
        // whose package list holds this package counts as being in front.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        // No process list, or no matching process, counts as background.
        return true;
    }

    private NotificationCompat.Builder builder(String title, String message, String timeStamp, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT means intents that match apart from their extras
        // share one PendingIntent, whose extras are replaced by the latest ones. FLAG_IMMUTABLE
        // gives the explicit mutability that newer Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel id must match the one post creates. setSound takes effect only below Android
        // 8, where channels don't control sound.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.bbl_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(timeMillis(timeStamp))
                .setShowWhen(true)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);
    }

    private void post(int id, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. Creating one with an id that already exists keeps
        // the existing channel's settings, so repeating this on every post does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Push messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, builder.build());
    }

    /**
     * The server sends created_at as "yyyy-MM-dd HH:mm:ss"; anything else is shown as now.
     */
    private static long timeMillis(String timeStamp) {
        try {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe and this
            // also runs on the image thread. Parsing uses the device's default time zone, and any
            // text after the pattern is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(timeStamp).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }
}
