// Stand-in for the FluentSnackbar library (com.golovin.fluentstackbar): a message bar at the
// bottom of an activity's window, with an optional action, taken away after its duration or when
// the action is tapped.
package com.golovin.fluentstackbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FluentSnackbar {
    private final Activity activity;

    private FluentSnackbar(Activity activity) {
        this.activity = activity;
    }

    /** A new instance for activity. */
    public static FluentSnackbar a(Activity activity) {
        return new FluentSnackbar(activity);
    }

    /** A builder for one message. */
    public Builder a(String text) {
        return new Builder(text);
    }

    public class Builder {
        private final String text;
        private int maxLines = 1;
        private int backgroundColor = 0xFF323232;
        private int textColor = Color.WHITE;
        private String actionText;
        private int actionTextColor = Color.YELLOW;
        private int duration = 3000;
        private View.OnClickListener actionListener;

        private Builder(String text) {
            this.text = text;
        }

        /** The max lines: lines. */
        public Builder a(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        /** The background color res: colorRes. */
        public Builder c(int colorRes) {
            backgroundColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        /** The text color res: colorRes. */
        public Builder b(int colorRes) {
            textColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        /** The action text: text. */
        public Builder a(String actionText) {
            this.actionText = actionText;
            return this;
        }

        /** The action text color res: colorRes. */
        public Builder e(int colorRes) {
            actionTextColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        /** The duration: milliseconds. */
        public Builder d(int duration) {
            this.duration = duration;
            return this;
        }

        /** Called when the action is tapped, before the bar goes away. */
        public Builder a(View.OnClickListener listener) {
            actionListener = listener;
            return this;
        }

        /** Shows it. */
        public void a() {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    activity.getResources().getDisplayMetrics());
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

            final LinearLayout bar = new LinearLayout(activity);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(backgroundColor);
            bar.setPadding(padding, padding, padding, padding);

            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(textColor);
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            bar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            if (actionText != null) {
                TextView actionView = new TextView(activity);
                actionView.setText(actionText);
                actionView.setTextColor(actionTextColor);
                actionView.setPadding(padding, 0, 0, 0);
                actionView.setOnClickListener(v -> {
                    if (actionListener != null) {
                        actionListener.onClick(v);
                    }
                    decor.removeView(bar);
                });
                bar.addView(actionView);
            }

            decor.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            new Handler(Looper.getMainLooper()).postDelayed(() -> decor.removeView(bar), duration);
        }
    }
}
