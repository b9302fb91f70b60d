// Stand-in for the AwesomeTabLayout library's AwesomeTabBar (in.galaxyofandroid): a strip of
// tabs, one per page of a ViewPager whose adapter is an AwesomeTabBarAdapter; a tap on a tab
// shows its page.
package in.galaxyofandroid.awesometablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AwesomeTabBar extends LinearLayout {

    public AwesomeTabBar(Context context) {
        this(context, null);
    }

    public AwesomeTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds one tab per page of the pager's adapter, which must be an AwesomeTabBarAdapter. */
    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        AwesomeTabBarAdapter adapter = (AwesomeTabBarAdapter) pager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextColor(ContextCompat.getColor(getContext(), adapter.b(i)));
            tab.setBackgroundColor(ContextCompat.getColor(getContext(), adapter.a(i)));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, adapter.c(i), 0, 0);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
