/*
 * Backs four pager tabs with four separate NewsFragment instances that differ only in the type
 * passed to setType, which here is always the tab's position, 0 to 3. Each instance is created
 * lazily on first request and then reused.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.NewsFragment;

public class NewsPagerAdapter extends FragmentPagerAdapter {
    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * One field per tab, so each tab keeps its own fragment and its own loaded content.
     */
    private NewsFragment activityFragment;
    private NewsFragment gonggaoFragment;
    private NewsFragment newsFragment;
    private NewsFragment RaidersFragment;


    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (activityFragment == null) {
                activityFragment = new NewsFragment();
                // setType runs once, right after creation, so a cached fragment keeps the type it
                // was given; position 2, for example, always gets type 2.
                activityFragment.setType(position);
            }
            return activityFragment;
        } else if (position == 1) {
            if (gonggaoFragment == null) {
                gonggaoFragment = new NewsFragment();
                gonggaoFragment.setType(position);
            }
            return gonggaoFragment;
        } else if (position == 2) {
            if (newsFragment == null) {
                newsFragment = new NewsFragment();
                newsFragment.setType(position);
            }
            return newsFragment;
        } else if (position == 3) {
            if (RaidersFragment == null) {
                RaidersFragment = new NewsFragment();
                RaidersFragment.setType(position);
            }
            return RaidersFragment;
        }


        // Positions above 3 or below 0 return null.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the four branches in getItem.
        return 4;
    }
}
