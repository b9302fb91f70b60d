package com.lorvinix.sdk;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests the callback URL in the background
 *
 */
class InvokeUrlTask extends AsyncTask<String, Void, Integer> {

    /**
     * @param params the URL to request
     * @return the response code, or null on failure
     */
    @Override
    protected Integer doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            // HttpURLConnection defaults to GET; the body is never read and only the status code
            // counts.
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            int code = connection.getResponseCode();
            PWUtils.log("Response code of " + params[0] + ": " + code);
            return code;
        } catch (Exception e) {
            PWUtils.log("Invoking " + params[0] + " failed.");
            PWUtils.logException(e);
            // Null rather than a status, so callers can tell a failed request from any HTTP code.
            return null;
        } finally {
            // Null when the URL does not parse or the open fails, so disconnect is skipped then.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
