// Stand-in for the SimpleArcLoader library's SimpleArcDialog (com.leo.simplearcloader): a loading
// dialog showing a spinning circle and the text of its ArcConfiguration.
package com.leo.simplearcloader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleArcDialog extends Dialog {

    public SimpleArcDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        a(new ArcConfiguration(context));
    }

    /** Shows its arc and text. */
    public void a(ArcConfiguration configuration) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getContext().getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);

        // COMPLETE_ARC, the only style, is the platform's indeterminate circle.
        ProgressBar arc = new ProgressBar(getContext());
        arc.setIndeterminate(true);
        layout.addView(arc);

        TextView textView = new TextView(getContext());
        textView.setText(configuration.text);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);

        setContentView(layout);
    }
}
