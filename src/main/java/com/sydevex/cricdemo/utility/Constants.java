/*
 * Static state shared across the app: the latest innings the background service parsed, and the
 * action its broadcasts use.
 */
package com.sydevex.cricdemo.utility;

import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;

public class Constants {
    public static Inings1 currentInnings1;
    public static Inings2 currentInnings2;
    public static final String BROADCAST_ACTION =
            "com.custom_broadcast";


}
