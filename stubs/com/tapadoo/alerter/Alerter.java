// Stand-in for the Alerter library (com.tapadoo.alerter): a coloured banner with a title and a
// text, laid over the top of an activity's window and taken away after its duration.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alerter {
    private final Activity activity;
    private String title;
    private String text;
    private int backgroundColor = Color.DKGRAY;
    private long duration = 3000;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    /** A new instance for activity. */
    public static Alerter a(Activity activity) {
        // The library's create first clears an alert already shown; this stub leaves earlier
        // banners in place.
        return new Alerter(activity);
    }

    /** The title: title. */
    public Alerter a(String title) {
        this.title = title;
        return this;
    }

    /** The text: text. */
    public Alerter b(String text) {
        this.text = text;
        return this;
    }

    /** The background color res: colorRes. */
    public Alerter a(int colorRes) {
        backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** The duration: milliseconds. */
    public Alerter a(long duration) {
        this.duration = duration;
        return this;
    }

    /** Adds the banner on top of the window's content for the duration. */
    public void a() {
        int textColor = ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? Color.BLACK : Color.WHITE;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());

        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        banner.setPadding(padding, padding, padding, padding);
        if (title != null) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(textColor);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            banner.addView(titleView);
        }
        if (text != null) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(textColor);
            banner.addView(textView);
        }

        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Removed at once, without the library's slide animation.
        new Handler(Looper.getMainLooper()).postDelayed(() -> decor.removeView(banner), duration);
    }
}
