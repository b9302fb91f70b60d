// Stand-in for the SimpleArcLoader library's SimpleArcLoader (com.leo.simplearcloader): only its
// STYLE enum is used, to pick the look of the spinning arc in an ArcConfiguration.
package com.leo.simplearcloader;

public class SimpleArcLoader {

    /**
     * Unlike the library's STYLE, this stub has no SIMPLE_ARC.
     */
    public enum STYLE {
        /** A whole circle of arc, spinning: the platform's indeterminate progress circle. */
        COMPLETE_ARC
    }
}
