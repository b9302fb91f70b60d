/*
 * Sets a fixed theme on an activity and inserts an about view, built with AboutBuilder, into the
 * activity's layout.
 */
package com.sydevex.cricdemo.utility;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.sydevex.cricdemo.R;
import com.vansuita.materialabout.builder.AboutBuilder;

public class SampleHelper implements View.OnClickListener {

    private Activity activity;

    /**
     * Static, so every instance applies the same theme.
     */
    private static int themeResId = R.style.AppThemeDark;

    private SampleHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The only way to get an instance, since the constructor is private; calls chain, as in
     * create(activity).applyTheme().
     */
    public static SampleHelper create(Activity activity) {
        return new SampleHelper(activity);
    }

    /**
     * Activity.setTheme affects views inflated afterwards, so call this before the activity sets
     * its content view.
     */
    public SampleHelper applyTheme() {

        activity.setTheme(themeResId);

        return this;
    }


    /**
     * Requires the current layout to contain a FrameLayout with id about; the built view is
     * appended as its child.
     */
    public void showAboutView() {

        ((FrameLayout) activity.findViewById(R.id.about)).addView(AboutBuilder.a(activity)
                .e(R.drawable.icon_app_logo)
                .a(R.string.app_name)
                .c(R.drawable.icon_app_logo)
                .d(R.mipmap.profile_cover)
                .a(true)

                .h(13)
                .a("Northwind Labs")
                .b("Innovating the experience")

                .g(4)
                .c("Cric Demo is brought to you by Northwind Labs")
                .g("YOUR_DEVELOPER_ID")
                .f("https://fb.com/northwindlabs")
                .i("support@northwind.example")
                .a("Northwind Labs",
                        "5550100100")
                .h("http://northwind.example")

                .b()


                .a()
                .i(R.string.app_name)
                .c()
                .f(2)
                .m("support@northwind.example")
                .b(true)
                .c(true)
                .C());

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            default:
                break;
        }

    }

}
