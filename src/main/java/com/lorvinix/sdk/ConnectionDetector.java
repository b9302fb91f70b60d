package com.lorvinix.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Detects if the device is connected to the internet
 *
 */
class ConnectionDetector {

    private Context context;

    ConnectionDetector(Context context) {
        this.context = context;
    }

    /**
     * Checks if there internet connection.
     *
     * @return  Returns true if the connection was detected
     */
    boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network at all; isConnected() then tells apart a network
        // that exists but is not yet usable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            PWUtils.log("Internet connection is available on the mobile device");
            return true;
        }

        PWUtils.log("The mobile device is not connected to the internet");
        return false;
    }

}
