package com.lorvinix.sdk;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.database.FirebaseDatabase;
import com.sydevex.cricdemo.activity.MainActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the app with push messages (not a test; started by hand, see the README): MainActivity starts and stops the
 * session, reported to the token URL stem of -Dlorvinix.server (the push-backend stand-in); a GCM broadcast inside the
 * session shows an alert, one after it posts a notification that the next start shows again. With -Dlorvinix.callback
 * the last session also gets that callback URL, requested on its message. It prints what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRun {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The broadcast arrives on the main looper and the service start it triggers is only recorded,
     * because Robolectric never runs a started service by itself. So the service is built from the
     * recorded intent and handled here, and the second idle runs what it posted to the main
     * thread.
     */
    private void push(String alert) {
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("mt", "CricDemo").putExtra("alert", alert);
        app.sendBroadcast(gcm);
        shadowMainLooper().idle();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
        shadowMainLooper().idle();
    }

    /**
     * Expects an alert to have been shown; prints its title and message, then dismisses it.
     */
    private void printAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Alert: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        PWAlertManager.dismiss();
    }

    @Test
    public void run() throws Exception {
        // Without a database file the live list is seeded empty, because the app needs a "live"
        // object.
        if (System.getProperty("firebase.database.file") == null) {
            FirebaseDatabase.getInstance().a("live").setValue(new HashMap<>());
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        push("Rain stops play");
        printAlert();
        // Ending the session first makes the next push a notification instead of an alert.
        main.pause().stop();
        push("Match resumes at 3");
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("Notification: " + shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText());
        }
        // Restarting shows the notified message again as an alert.
        main.restart().resume();
        printAlert();
        String callbackUrl = System.getProperty("lorvinix.callback");
        if (callbackUrl != null) {
            // A second session, this time with the callback URL, which is requested when its
            // message arrives.
            LorviNix.startSession(main.get(), "YOUR_APP_ID", "YOUR_APP_KEY", LorviNix.MESSAGE_PROCESSING_MODE.SHOW,
                    LorviNix.GEOLOCATION_PROCESSING_MODE.OFF, null, callbackUrl);
            push("Four!");
            printAlert();
        }
        main.pause().stop();
        // This is real time, not looper time, so work on other threads gets three seconds before
        // the run ends.
        Thread.sleep(3000);
    }
}
