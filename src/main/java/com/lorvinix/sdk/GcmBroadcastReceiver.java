package com.lorvinix.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the GCM broadcast and hands it to GcmIntentService while holding a wake lock
 *
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PWUtils.log("GCM broadcast received");
        // The explicit component sends the broadcast only to this app's GcmIntentService, whatever
        // action it came with.
        ComponentName service = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
        // startWakefulService takes a wake lock and tags the intent with it; the service must pass
        // this same intent to releaseWakeLock when done.
        startWakefulService(context, intent.setComponent(service));
    }

    /**
     * Releases the wake lock taken for the given intent when the service started
     *
     * @param intent the intent the service was started with
     */
    static void releaseWakeLock(Intent intent) {
        // The lock is found through the tag startWakefulService put on the intent, so a copy
        // without that extra releases nothing.
        completeWakefulIntent(intent);
    }
}
