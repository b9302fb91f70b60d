// Stand-in for the AwesomeTabLayout library's AwesomeTabBarAdapter (in.galaxyofandroid): a
// FragmentPagerAdapter that also gives each tab's colours and icon to AwesomeTabBar.
package in.galaxyofandroid.awesometablayout;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class AwesomeTabBarAdapter extends FragmentPagerAdapter {

    public AwesomeTabBarAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /** The tab's background colour resource. */
    public abstract int a(int position);

    /** The tab's text colour resource. */
    public abstract int b(int position);

    /** The tab's icon drawable resource. */
    public abstract int c(int position);
}
