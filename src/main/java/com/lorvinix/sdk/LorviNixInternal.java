package com.lorvinix.sdk;

import android.app.Activity;
import android.net.Uri;

import java.util.Arrays;

/**
 * Encapsulates the mechanism that sends the session related events to the servers
 *
 */
class LorviNixInternal {
    private static String appId;
    private static String appKey;
    private static ConnectionDetector connectionDetector;
    private static String lastStatus;
    private static Activity currentActivity;
    private static PWMessageManager messageManager;
    private static long sessionStartTime;

    private static PWMessage lastMessage = null;
    private static String callbackUrl = null;

    static String getLastStatus() {
        PWUtils.log("Getting type: " + lastStatus);
        return lastStatus;
    }

    /**
     * Creates and returns the token URL of the tracking mechanism for the current status
     *
     *
     * @return  String token url of the tracking mechanism
     */
    private static String buildTokenUrl() {
        // The path ends with the current status, so lastStatus must be set before this is called.
        String stem = System.getProperty("lorvinix.server", "https://notify-backend.example/token/");
        StringBuilder tokenUrl = new StringBuilder();
        tokenUrl.append(stem);
        tokenUrl.append(appId);
        tokenUrl.append("/");
        tokenUrl.append(appKey);
        tokenUrl.append("/");
        tokenUrl.append(lastStatus);
        return tokenUrl.toString();
    }

    /**
     * Constructs the payload text with key=value pairs, each value URL-encoded, which will sent along with the Message Token URL
     *
     * @return the payload text - URL with its parameters
     */
    private static String buildPayload(String[] content, LorviNix.GEOLOCATION_PROCESSING_MODE gpm) {
        // Requires a non-null currentActivity.
        DeviceInfoProvider provider = new DeviceInfoProvider(currentActivity.getApplicationContext(), gpm);
        String accountName = provider.getAccountName();

        StringBuilder builder = new StringBuilder();
        builder.append("tk=YOUR_SDK_TOKEN");
        builder.append("&ver=");
        builder.append("130");
        builder.append("&e=");
        builder.append(Uri.encode(accountName));

        // Only an "end" event carries the session length, and only while a start time is recorded;
        // 0 means none.
        if(lastStatus.equals("end")) {
            if (getSessionStartTime() != 0) {
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - getSessionStartTime();
                // Converts to whole seconds: 90500 ms becomes 90.
                elapsedTime/=1000;
                PWUtils.log("Elapsed time: " + elapsedTime + " seconds");
                builder.append("&time=");
                builder.append(elapsedTime);
                // Reset so that a second "end" event does not report the same session again.
                resetSessionStartTime();
            }


        }

        String androidId = provider.getAndroidId();
        builder.append("&aid=");
        builder.append(Uri.encode(androidId));

        String deviceId = provider.getDeviceId();
        builder.append("&did=");
        builder.append(Uri.encode(deviceId));

        String[] infoValues = provider.getInfoValues();
        PWUtils.log("Device Information: " + Arrays.toString(infoValues));

        // Caller values come first, so they get the lowest indexes v0, v1 and so on, followed by
        // the device values.
        String[] allValues = PWUtils.concat(content, infoValues);
        int index = 0;
        for (String value : allValues) {
            builder.append("&v");
            builder.append(index);
            builder.append("=");
            // Removes all whitespace; a null value in content would throw here.
            value = value.replaceAll("\\s","");
            builder.append(Uri.encode(value));
            index++;
        }
        return builder.toString();
    }

    /**
     * Sets the values the session reads, records its start time, reports "start" and shows the kept message
     *
     * @param activity  the current activity
     * @param gpm       the geolocation mode of the "start" event
     */
    static void startSession(Activity activity, String appId, String appKey, PWMessageManager messageManager,
                             String callbackUrl, LorviNix.GEOLOCATION_PROCESSING_MODE gpm) {
        LorviNixInternal.appId = appId;
        LorviNixInternal.appKey = appKey;
        LorviNixInternal.connectionDetector = new ConnectionDetector(activity.getApplicationContext());
        LorviNixInternal.currentActivity = activity;
        LorviNixInternal.messageManager = messageManager;
        LorviNixInternal.callbackUrl = callbackUrl;
        sessionStartTime = System.currentTimeMillis();
        reportSession(null, "start", gpm);
        if (lastMessage != null) {
            PWAlertManager.showMessage(activity, lastMessage);
            lastMessage = null;
        }
    }

    static void setLastMessage(PWMessage lastMessage) {
        LorviNixInternal.lastMessage = lastMessage;
    }

    /**
     * Sends the payload text to the tracking mechanism
     *
     * @param content   the data to be sent to the server
     * @param inputStatus the event
     */
    static void reportSession(String[] content, String inputStatus, LorviNix.GEOLOCATION_PROCESSING_MODE gpm) {
        PWUtils.log("Handling session: " + inputStatus);
        // The status is updated even when offline, so later notifications still see the current
        // session state.
        lastStatus = inputStatus;
        if (connectionDetector != null && connectionDetector.isConnected()) {
            String targetURL = buildTokenUrl();
            String urlParameters = buildPayload(content, gpm);
            SendDataToPWServerTask task = new SendDataToPWServerTask();
            task.execute(new String[]{targetURL, urlParameters});
        }

    }

    static Activity getCurrentActivity() {
        PWUtils.log("Getting activity: " + currentActivity);
        return currentActivity;
    }

    /**
     * Sends the optional PWMessage notification to the observers.
     *
     * @param pwMessage message object with optional information
     */
    static void notifyMessageObservers(PWMessage pwMessage) {
        if (messageManager != null) {
            // setChanged must come first, or the observers are not notified.
            messageManager.setChanged();
            messageManager.notifyObservers(pwMessage);
        }
    }

    static long getSessionStartTime() {
        return sessionStartTime;
    }
    static void resetSessionStartTime() {
        sessionStartTime = 0;
    }

    static void invokeCallbackUrl() {
        if (callbackUrl != null) {
            InvokeUrlTask task = new InvokeUrlTask();
            task.execute(new String[]{callbackUrl});
        }
    }
}
