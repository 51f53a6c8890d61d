/*
 * Supplies the five main pages of a ViewPager from a FragmentManager, creating each page's
 * fragment the first time its position is requested and returning that same instance afterwards.
 * getItem maps positions 0 to 4 to the home, game, ShiWan, shop and My fragments, and getCount
 * fixes the page count at 5 so the pager never asks beyond index 4.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.HomeGameFragment;
import com.selvanix.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.selvanix.h5shouyougame.ui.fragment.HomeMyFragment;
import com.selvanix.h5shouyougame.ui.fragment.HomeShiWanFragment;
import com.selvanix.h5shouyougame.ui.fragment.HomeShopFragment;

public class MainPagerAdapter  extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Each field caches one page's fragment and stays null until getItem is first asked for that
     * position.
     */
    private HomeHomeFragment homeHomeFragment;
private HomeGameFragment homeGameFragment;
private HomeShiWanFragment homeShiWanFragment;
private HomeShopFragment homeShopFragment;
private HomeMyFragment homeMyFragment;


    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (homeHomeFragment == null) {
                homeHomeFragment = new HomeHomeFragment();
            }
            return homeHomeFragment;
        } else if (position == 1) {
            if (homeGameFragment == null) {
                homeGameFragment = new HomeGameFragment();
            }
            return homeGameFragment;
        } else if (position == 2) {
            if (homeShiWanFragment == null) {
                homeShiWanFragment = new HomeShiWanFragment();
            }
            return homeShiWanFragment;
        }else if (position == 3) {
            if (homeShopFragment == null) {
                homeShopFragment = new HomeShopFragment();
            }
            return homeShopFragment;
        }else if (position == 4) {
            if (homeMyFragment == null) {
                homeMyFragment = new HomeMyFragment();
            }
            return homeMyFragment;
        }

        // Any position outside 0 to 4 returns null.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of branches in getItem; raising it without adding a branch makes
        // getItem return null for the new index.
        return 5;
    }
}
