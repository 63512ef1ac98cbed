/*
 * Turns incoming Firebase data messages into a system notification, but only while this app is not
 * the foreground process. onMessageReceived reads "title" and "body" from the data map and hands
 * them to infoNotification. infoNotification asks getProcessState about the foreground, then
 * builds a notification whose tap opens MainActivity carrying the body as an extra. PUSH and
 * ISPUSH are the extra keys, so the opened activity can look them up.
 */
package services;

import activities.MainActivity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.mivario.altenheim.R;

import java.util.List;
import java.util.Map;

public class FcmMessage extends FirebaseMessagingService {

    /**
     * PUSH holds the message body and ISPUSH is set to true next to it. Both are added only when a
     * body is present.
     */
    public static String PUSH = "push", ISPUSH = "ispush";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {
            remoteMessage.getNotification().getTitle();
        } catch (Exception E) {
        }

        String content, title;
        // Only the data payload is used. A message without "title" is dropped. A message without
        // "body" still shows a notification, but its tap intent carries no extras.
        Map<String, String> data = remoteMessage.getData();
        content = data.get("body");
        title = data.get("title");

        // The app name becomes the notification heading, the pushed title its text, and the body
        // goes only into the tap intent.
        if(title != null)
        infoNotification(getResources().getString(R.string.appName), title, content);
    }

    private void infoNotification(String title, String text, String content) {

        // A notification is built only when getProcessState reports the app is not in the
        // foreground, so a push arriving while the app is open shows nothing.
        if(!getProcessState(getApplication().getApplicationContext())) {
            Intent notificationIntent = new Intent(this, MainActivity.class);

            // CLEAR_TOP removes any activities above an existing MainActivity in the task, so the
            // tap returns to it rather than stacking another screen on top.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if(content != null) {
                notificationIntent.putExtra(PUSH, content);
                notificationIntent.putExtra(ISPUSH, true);
            }

            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            PendingIntent intent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.starpage_logo2x);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    this).setLargeIcon(largeIcon)
                    .setSmallIcon(R.drawable.starpage_logo2x).setContentTitle(title)
                    .setContentText(text).setAutoCancel(true)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentIntent(intent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text)).setPriority(Notification.PRIORITY_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Every notification uses id 0, so a new push replaces one that is still shown rather
            // than adding a second.
            manager.notify(0, notification);
        }
    }

    /**
     * Returns true only when the first process with foreground importance in the running list has
     * this app's process name, compared case-insensitively. For example, with a running list of
     * launcher (foreground) followed by this app (foreground), the launcher is met first, so the
     * result is false.
     */
    public static Boolean getProcessState(final Context mContext) {
        final ActivityManager am = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInforeground = false;
        boolean noProcessOnForeground = true;

        System.out.println("Checking if process: "
                + mContext.getApplicationInfo().processName
                + " is Foreground or Background");

        final List<ActivityManager.RunningAppProcessInfo> current_processes = am
                .getRunningAppProcesses();

        main_loop: for (final ActivityManager.RunningAppProcessInfo appProcess : current_processes) {

            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                noProcessOnForeground = false;

                if (mContext.getApplicationInfo().processName
                        .equalsIgnoreCase(appProcess.processName)) {
                    isInforeground = true;

                    System.out.println("Process is Foreground");

                } else {
                    System.out.println("Process is Background");
                    isInforeground = false;
                }

                // The search stops at the first foreground process, so later entries are never
                // examined.
                break main_loop;

            }

        }

        // With no foreground process at all, isInforeground is still false; this branch only logs
        // that case and sets false again.
        if (noProcessOnForeground) {

            System.out
                    .println("there is no process on foreground so setting "
                            + mContext.getApplicationInfo().processName
                            + " as background");

            isInforeground = false;

        }

        return isInforeground;
    }
}
