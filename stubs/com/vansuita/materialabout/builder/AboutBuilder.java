// Stand-in for the MaterialAbout library's AboutBuilder (com.vansuita.materialabout): builds an
// "about" view from what it is given, as a plain vertical LinearLayout: cover, photo, name, sub
// title and brief; the app's icon, name and version; link buttons and action buttons that start
// the matching intent.
package com.vansuita.materialabout.builder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AboutBuilder {
    private final Activity activity;
    private int photo;
    private int cover;
    private String name;
    private String subTitle;
    private String brief;
    private int appIcon;
    private int appName;
    private boolean versionAsAppSubTitle;
    private String developerId = "";
    private boolean dividers;
    private int padding = 16;
    private int linksColumns = 3;
    private int actionsColumns = 2;
    private boolean wrapScrollView;
    private boolean card;
    private final List<Button> links = new ArrayList<>();
    private final List<Button> actions = new ArrayList<>();

    private AboutBuilder(Activity activity) {
        this.activity = activity;
    }

    /** A new instance for activity. */
    public static AboutBuilder a(Activity activity) {
        return new AboutBuilder(activity);
    }

    /** The photo: drawableRes. */
    public AboutBuilder e(int drawableRes) {
        photo = drawableRes;
        return this;
    }

    /** The cover: drawableRes. */
    public AboutBuilder d(int drawableRes) {
        cover = drawableRes;
        return this;
    }

    /** The name: name. */
    public AboutBuilder a(String name) {
        this.name = name;
        return this;
    }

    /** The sub title: subTitle. */
    public AboutBuilder b(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    /** The brief: brief. */
    public AboutBuilder c(String brief) {
        this.brief = brief;
        return this;
    }

    /** The app icon: drawableRes. */
    public AboutBuilder c(int drawableRes) {
        appIcon = drawableRes;
        return this;
    }

    /** The app name: stringRes. */
    public AboutBuilder a(int stringRes) {
        appName = stringRes;
        return this;
    }

    /** Shows the version name under the app name. */
    public AboutBuilder a() {
        versionAsAppSubTitle = true;
        return this;
    }

    /** Lines between the sections. */
    public AboutBuilder a(boolean show) {
        dividers = show;
        return this;
    }

    /** The padding around the content, in dp. */
    public AboutBuilder h(int dp) {
        padding = dp;
        return this;
    }

    /** The links columns count: columns. */
    public AboutBuilder g(int columns) {
        linksColumns = columns;
        return this;
    }

    /** The actions columns count: columns. */
    public AboutBuilder f(int columns) {
        actionsColumns = columns;
        return this;
    }

    /** The wrap scroll view: wrap. */
    public AboutBuilder b(boolean wrap) {
        wrapScrollView = wrap;
        return this;
    }

    /** The content is raised like a card. */
    public AboutBuilder c(boolean card) {
        this.card = card;
        return this;
    }

    /** The developer's page on the Play Store. */
    public AboutBuilder g(String developerId) {
        this.developerId = developerId;
        links.add(button("Play Store", new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=" + developerId))));
        return this;
    }

    /** The facebook link: url. */
    public AboutBuilder f(String url) {
        links.add(button("Facebook", new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        return this;
    }

    /** The email link: email. */
    public AboutBuilder i(String email) {
        links.add(button("E-mail", new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
        return this;
    }

    /** Dials the number. */
    public AboutBuilder a(String name, String number) {
        links.add(button(name, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))));
        return this;
    }

    /** The website link: url. */
    public AboutBuilder h(String url) {
        links.add(button("Website", new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        return this;
    }

    /** This app's page on the Play Store. */
    public AboutBuilder b() {
        actions.add(button("Rate", new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()))));
        return this;
    }

    /** Shares this app's Play Store address. */
    public AboutBuilder i(int titleRes) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        actions.add(button("Share", Intent.createChooser(share, activity.getString(titleRes))));
        return this;
    }

    /** The developer's page given by g(String). */
    public AboutBuilder c() {
        actions.add(button("More apps", new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=" + developerId))));
        return this;
    }

    /** The feedback action: email. */
    public AboutBuilder m(String email) {
        actions.add(button("Feedback", new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
        return this;
    }

    /** The about view. */
    public View C() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(dp(padding), dp(padding), dp(padding), dp(padding));
        if (card) {
            layout.setElevation(dp(4));
        }

        if (cover != 0) {
            ImageView coverView = new ImageView(activity);
            coverView.setImageResource(cover);
            coverView.setAdjustViewBounds(true);
            layout.addView(coverView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (photo != 0) {
            ImageView photoView = new ImageView(activity);
            photoView.setImageResource(photo);
            // Drawn square here, where the library crops the photo to a circle.
            layout.addView(photoView, new LinearLayout.LayoutParams(dp(80), dp(80)));
        }
        addText(layout, name, 20, true);
        addText(layout, subTitle, 14, false);
        addText(layout, brief, 14, false);

        if (appIcon != 0 || appName != 0) {
            addDivider(layout);
            LinearLayout appRow = new LinearLayout(activity);
            appRow.setOrientation(LinearLayout.HORIZONTAL);
            appRow.setGravity(Gravity.CENTER_VERTICAL);
            if (appIcon != 0) {
                ImageView iconView = new ImageView(activity);
                iconView.setImageResource(appIcon);
                appRow.addView(iconView, new LinearLayout.LayoutParams(dp(48), dp(48)));
            }
            LinearLayout appText = new LinearLayout(activity);
            appText.setOrientation(LinearLayout.VERTICAL);
            appText.setPadding(dp(8), 0, 0, 0);
            if (appName != 0) {
                addText(appText, activity.getString(appName), 16, true);
            }
            if (versionAsAppSubTitle) {
                addText(appText, versionName(), 14, false);
            }
            appRow.addView(appText);
            layout.addView(appRow);
        }

        if (!links.isEmpty()) {
            addDivider(layout);
            addGrid(layout, links, linksColumns);
        }
        if (!actions.isEmpty()) {
            addDivider(layout);
            addGrid(layout, actions, actionsColumns);
        }

        if (!wrapScrollView) {
            return layout;
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(layout);
        return scrollView;
    }

    /**
     * A plain text button here, where the library shows each link and action with an icon.
     */
    private Button button(String label, final Intent intent) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(v -> activity.startActivity(intent));
        return button;
    }

    private void addText(LinearLayout parent, String text, int sp, boolean bold) {
        if (text == null) {
            return;
        }
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        parent.addView(textView);
    }

    private void addDivider(LinearLayout parent) {
        if (!dividers) {
            return;
        }
        View divider = new View(activity);
        divider.setBackgroundColor(Color.LTGRAY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1));
        params.setMargins(0, dp(8), 0, dp(8));
        parent.addView(divider, params);
    }

    private void addGrid(LinearLayout parent, List<Button> buttons, int columns) {
        LinearLayout row = null;
        for (int i = 0; i < buttons.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(columns);
                parent.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(buttons.get(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private String versionName() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
}
