package com.lorvinix.sdk;

/**
 * Holds only the public mode enums that SDK users choose from.
 */
public final class LorviNix {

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

}
