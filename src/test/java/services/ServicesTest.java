/*
 * Drives the push services under Robolectric. FcmMessage is started with an Intent whose string
 * extras form one message, and InstanceIdService is started to trigger a token refresh.
 * Notifications are checked through the shadow NotificationManager, and foreground or background
 * is set by faking ActivityManager's running process list. The token test reads the preferences
 * file named after the package, where deviceToken and the tokenAdded flag are expected.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import activities.MainActivity;

import com.androidquery.callback.AjaxStatus;

import java.util.Collections;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import requests.UserData;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Makes this app's process the only running one, with foreground or background importance, so
     * any code reading the process list sees that state.
     */
    void appInForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getApplicationInfo().processName;
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /**
     * Creates the service and starts it once. The intent's extras reach onMessageReceived as a
     * single RemoteMessage.
     */
    void deliver(Intent message) {
        Robolectric.buildService(FcmMessage.class, message).create().startCommand(0, 1);
    }

    @Test
    public void pushMessageNotifiesAndOpensMainActivityWithBody() {
        // In the background, a message with a title gives one notification. Its title is the fixed
        // club name and its text is the message title, while the body travels as the PUSH extra of
        // the intent that opens MainActivity.
        appInForeground(false);
        deliver(new Intent().putExtra("title", "Spielabsage").putExtra("body", "Heute kein Spiel"));

        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("TuS Musterdorf", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Spielabsage", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Heute kein Spiel", opened.getStringExtra(FcmMessage.PUSH));
        assertTrue(opened.getBooleanExtra(FcmMessage.ISPUSH, false));
    }

    @Test
    public void pushWithoutTitleOrInForegroundShowsNothing() {
        // Two messages must show nothing: one with a body but no title while in the background,
        // and one with a title while in the foreground.
        appInForeground(false);
        deliver(new Intent().putExtra("body", "ohne Titel"));
        appInForeground(true);
        deliver(new Intent().putExtra("title", "Spielabsage"));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void tokenIsStoredAndPostedOnlyWithUserId() throws Exception {
        SharedPreferences sp = app.getSharedPreferences(app.getPackageName(), 0);
        // The first refresh, with no user id stored, saves a non-empty token. Once the main looper
        // has run, tokenAdded is still unset.
        Robolectric.buildService(InstanceIdService.class).create().startCommand(0, 1);
        String token = sp.getString("deviceToken", "");
        assertFalse(token.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sp.getBoolean("tokenAdded", false));

        // With a user id stored, a second refresh must keep the very same token, because the
        // instance id keeps it in its own preferences.
        new UserData(app).setAuthData(new JSONObject("{\"user_id\":\"42\",\"private_token\":\"p\"}"));
        InstanceIdService service = Robolectric.buildService(InstanceIdService.class).create().startCommand(0, 2).get();
        assertEquals(token, sp.getString("deviceToken", ""));

        // a failed post leaves the flag unset, so the next refresh posts again; a reply sets it
        service.tokenAdded("url", null, new AjaxStatus().code(-101));
        assertFalse(sp.getBoolean("tokenAdded", false));
        service.tokenAdded("url", new JSONObject("{}"), new AjaxStatus().code(200));
        assertTrue(sp.getBoolean("tokenAdded", false));
    }
}
