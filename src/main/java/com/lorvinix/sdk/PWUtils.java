package com.lorvinix.sdk;

import android.util.Log;

/**
 * Utility methods
 *
 */
class PWUtils {

    /**
     * Printing debug messages with the _LorviNix_ tag to let the developer use that tag to filter out
     * messages from other applications
     */
    static void log(String message) {
        Log.i("_LorviNix_", message);
    }

    /**
     * Printing the stack trace
     */
    static void logException(Throwable t) {
        Log.i("_LorviNix_", "Exception", t);
    }

    /**
     * Concatenates two String arrays.
     *
     * @param A String array
     * @param B String array
     *
     * @return Concatenated string arrays
     */
    static String[] concat(String[] A, String[] B) {
        // Only A may be null and is treated as empty; a null B throws.
        if (A == null) {
            A = new String[0];
        }
        int aLen = A.length;
        int bLen = B.length;
        // Example: arrays of length 2 and 3 give a length 5 array with A's items first.
        String[] C = new String[aLen + bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }

}
