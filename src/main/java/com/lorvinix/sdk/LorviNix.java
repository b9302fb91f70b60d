package com.lorvinix.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.Observer;

/**
 * The public entry of the SDK: the session start and end, and the mode enums that SDK users choose from.
 */
public final class LorviNix {

    private static GEOLOCATION_PROCESSING_MODE geolocationMode;

    /**
     * The mode that stands for either displaying the message at the current session or ignoring it.
     */
    public enum MESSAGE_PROCESSING_MODE {

        /**
         * In this mode the alert message is going to be displayed.
         */
        SHOW,

        /**
         * In this mode the message will not be displayed.
         */
        IGNORE

    }

    /**
     * The mode that stands for either distributing the location information to the server or not.
     */
    public enum GEOLOCATION_PROCESSING_MODE {

        /**
         * The geo location is going to be sent to the server.
         */
        ON,

        /**
         * The geo location information will not be sent to the server.
         */
        OFF

    }

    /**
     * Starts the session: stores the message mode where GcmIntentService reads it, reports "start" and shows the
     * message kept while no session ran
     *
     * @param activity          the current activity, where the alerts are shown
     * @param appId             the application identifier
     * @param appKey            the application key
     * @param messageMode       SHOW or IGNORE the incoming messages
     * @param geolocationMode   ON sends the location to the server
     * @param messageObserver   optional observer of the PWMessage objects, or null
     * @param callbackUrl       optional URL requested on each message, or null
     */
    public static void startSession(Activity activity, String appId, String appKey, MESSAGE_PROCESSING_MODE messageMode,
                                    GEOLOCATION_PROCESSING_MODE geolocationMode, Observer messageObserver, String callbackUrl) {
        activity.getSharedPreferences("LKTMsNIpYQV7t1F5", Context.MODE_PRIVATE).edit()
                .putBoolean("message_processing_mode", messageMode == MESSAGE_PROCESSING_MODE.SHOW).commit();
        PWMessageManager messageManager = new PWMessageManager();
        if (messageObserver != null) {
            messageManager.addObserver(messageObserver);
        }
        LorviNix.geolocationMode = geolocationMode;
        LorviNixInternal.startSession(activity, appId, appKey, messageManager, callbackUrl, geolocationMode);
    }

    /**
     * Ends the session: reports "end" with the geolocation mode given at the start
     */
    public static void endSession() {
        LorviNixInternal.reportSession(null, "end", geolocationMode);
    }

}
