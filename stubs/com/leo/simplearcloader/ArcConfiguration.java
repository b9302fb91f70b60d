// Stand-in for the SimpleArcLoader library's ArcConfiguration (com.leo.simplearcloader): what a
// SimpleArcDialog shows, its arc style and its text.
package com.leo.simplearcloader;

import android.content.Context;

public class ArcConfiguration {
    SimpleArcLoader.STYLE style = SimpleArcLoader.STYLE.COMPLETE_ARC;
    String text = "";

    public ArcConfiguration(Context context) {
    }

    /** The loader style: style. */
    public void a(SimpleArcLoader.STYLE style) {
        this.style = style;
    }

    /** The text: text. */
    public void a(String text) {
        this.text = text;
    }
}
