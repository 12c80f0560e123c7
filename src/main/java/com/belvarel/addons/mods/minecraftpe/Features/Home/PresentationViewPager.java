package com.belvarel.addons.mods.minecraftpe.Features.Home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The home page's news slider (lviewpager in fragment_home_page). FragmentHome gives it a
 * NewsPagerAdapter once the newest news has loaded.
 */
public class PresentationViewPager extends ViewPager {

    public PresentationViewPager(Context context) {
        super(context);
    }

    /**
     * Used when the pager is inflated from a layout.
     */
    public PresentationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
