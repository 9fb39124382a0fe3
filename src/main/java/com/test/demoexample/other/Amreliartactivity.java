/*
 * Builds its whole screen in code: a ViewPager with a tab strip on top, backed by a fragment pager
 * adapter. The adapter gives HomeFragment at position 0 and FavoriteFragment at any other
 * position, with page titles taken from TITLES.
 */
package com.test.demoexample.other;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.two.FavoriteFragment;
import com.test.demoexample.two.HomeFragment;

/**
 * The video list and the favourites, as two titled pages.
 */
public class Amreliartactivity extends BaseActivity {

    private static final String[] TITLES = {"Videos", "Favorites"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // The pager needs an id because FragmentPagerAdapter tags its fragments with the
        // container's id and finds them again by that tag after recreation.
        pager.setId(R.id.pager);
        ViewPager.LayoutParams stripParams = new ViewPager.LayoutParams();
        stripParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        stripParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        stripParams.gravity = Gravity.TOP;
        // PagerTabStrip is a decor view, so with these params the pager lays it out at the top
        // rather than treating it as a page.
        pager.addView(new PagerTabStrip(this), stripParams);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new HomeFragment() : new FavoriteFragment();
            }

            @Override
            public int getCount() {
                // The page count comes from TITLES, so adding a title without a matching branch in
                // getItem would show another FavoriteFragment.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        setContentView(pager);
    }
}
