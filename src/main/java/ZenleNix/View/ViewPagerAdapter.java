package ZenleNix.View;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One page per fragment; page i is titled titles[i]. Extra titles are ignored.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private FragmentPattern[] fragments;

    public ViewPagerAdapter(FragmentManager fragmentManager, String[] titles, FragmentPattern[] fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
