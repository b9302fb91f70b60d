package com.lorvinix.sdk;

import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the payload text to the tracking mechanism in the background
 *
 */
class SendDataToPWServerTask extends AsyncTask<String, Void, Integer> {

    /**
     * @param params the target URL and the payload text
     * @return the response code, or null on failure
     */
    @Override
    protected Integer doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.setRequestMethod("POST");
            // setDoOutput must come before getOutputStream, or there is no stream to write the
            // body to.
            connection.setDoOutput(true);
            // params[1] is written unchanged, so it must already be URL-encoded form text such as
            // tk=..&e=a%40b.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(params[1].getBytes("UTF-8"));
            // The body must be complete before getResponseCode sends it and waits for the reply.
            out.close();
            int code = connection.getResponseCode();
            PWUtils.log("Response code of " + params[0] + ": " + code);
            return code;
        } catch (Exception e) {
            PWUtils.log("Sending data to " + params[0] + " failed.");
            PWUtils.logException(e);
            // Also null when params[1] is missing, since that exception is caught here too.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
