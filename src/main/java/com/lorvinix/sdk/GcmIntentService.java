package com.lorvinix.sdk;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lorvinix.sdk.LorviNix.MESSAGE_PROCESSING_MODE;

public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        super("GcmIntentService");
    }

    private int getNotificationIcon() {
        Context context = getApplicationContext();
        int drawableId = 0;
        // The same preferences file and keys are read in getMessageProcessingMode; both must match
        // whatever writes them.
        SharedPreferences preferences = context.getSharedPreferences("LKTMsNIpYQV7t1F5", Context.MODE_PRIVATE);
        if (preferences.contains("custom_notification_icon")) {
            PWUtils.log("Using custom notification icon");
            // A stored 0 would mean no icon resource, just as a failed application-icon lookup
            // does.
            drawableId = preferences.getInt("custom_notification_icon", 0);

        } else {
            PWUtils.log("Custom notification icon not found, using the application icon");
            ApplicationInfo ai;
            try {
                String packageName = context.getPackageName();
                ai = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                drawableId = ai.icon;
            } catch (PackageManager.NameNotFoundException e) {
                PWUtils.log("Application icon is unreachable");
            }
        }
        return drawableId;
    }

    private Uri getSoundUri(String sound) {
        // Looks the sound up by name in res/raw; a 0 id means it was not found and null is
        // returned.
        int resId = getResources().getIdentifier(sound, "raw", getPackageName());
        return resId != 0 ? Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + resId) : null;
    }

    /**
     * Builds the message that is displayed to the device
     *
     * @param message
     */
    private void showNotification(PWMessage message) {
        PWUtils.log("Notification received.");
        PWUtils.log("Processing notification data.");
        Context context = getApplicationContext();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(message.getMessageTitle())
                .setSmallIcon(getNotificationIcon())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getMessage()))
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setContentText(message.getMessage());

        if (message.getSound() != null) {
            Uri sound = getSoundUri(message.getSound());
            if (sound == null) {
                // setDefaults replaces the earlier defaults rather than adding to them, so lights
                // and vibrate are listed again here.
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
                PWUtils.log("Sound set to default");
            } else {
                builder.setSound(sound);
                PWUtils.log("Sound set to " + sound);
            }
        }

        // tapping the notification opens the launch activity of the application
        String packageName = context.getPackageName();
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, and the newest extras replace the old ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        PWUtils.log("Message built");

        PWUtils.log("Last status: " + LorviNixInternal.getLastStatus());
        // Outside of a running session a status bar notification is posted and the message is kept for later
        if (LorviNixInternal.getLastStatus() == null || LorviNixInternal.getLastStatus().equals("end")) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Using the millisecond time as the id keeps notifications apart; the cast truncates
            // it, so ids can repeat over time.
            manager.notify((int) (System.currentTimeMillis()), builder.build());
            LorviNixInternal.setLastMessage(message);
        } else {

            Activity activity = LorviNixInternal.getCurrentActivity();
            // An alert that is already open is replaced by the new message instead of being
            // stacked on top of it.
            if (PWAlertManager.isShowing()) {
                PWUtils.log("Message was showing before");
                PWAlertManager.dismiss();
                PWAlertManager.showMessage(activity, message);
            } else if (activity != null && !activity.isFinishing()) {
                PWUtils.log("Showing the newly created alert");
                PWAlertManager.showMessage(activity, message);
            } else {
                // No activity can show the message, so it is kept for later.
                LorviNixInternal.setLastMessage(message);
            }
        }
    }

    private MESSAGE_PROCESSING_MODE getMessageProcessingMode() {
        Context context = getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("LKTMsNIpYQV7t1F5", Context.MODE_PRIVATE);
        // A missing key gives null, so the message is neither shown nor logged as ignored.
        if (!preferences.contains("message_processing_mode")) {
            return null;
        } else {
            if (preferences.getBoolean("message_processing_mode", false)) {
                return MESSAGE_PROCESSING_MODE.SHOW;
            } else {
                return MESSAGE_PROCESSING_MODE.IGNORE;
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        PWUtils.log("Handle intent is in progress");
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        /*
         * Filter messages based on message type; other message types are ignored.
         */
        String messageType = gcm.getMessageType(intent);

        // Assumes getExtras() is not null; an empty bundle skips processing but still releases the
        // wake lock.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                PWUtils.log("Something went wrong with handling the message");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                PWUtils.log("Message deleted.");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                PWUtils.log("Message arrived.");
                LorviNixInternal.invokeCallbackUrl();

                PWMessage pwMessage = new PWMessage(intent.getExtras());
                // Observers receive every message even in IGNORE mode, before the mode is checked.
                LorviNixInternal.notifyMessageObservers(pwMessage);
                MESSAGE_PROCESSING_MODE messageMode = getMessageProcessingMode();
                if (messageMode == MESSAGE_PROCESSING_MODE.SHOW) {
                    PWUtils.log("LorviNix SDK message processing mode: SHOW");
                    if (pwMessage.getMessage() != null) {
                        PWUtils.log("Trying to send notification");
                        showNotification(pwMessage);
                    }
                } else if (messageMode == MESSAGE_PROCESSING_MODE.IGNORE) {
                    PWUtils.log("LorviNix SDK message processing mode: IGNORE");
                } else {
                    PWUtils.log("LorviNix SDK message processing mode: null");
                }

            }
        }

        // Runs on every path, so the wake lock taken by the receiver is always released.
        GcmBroadcastReceiver.releaseWakeLock(intent);
    }
}
