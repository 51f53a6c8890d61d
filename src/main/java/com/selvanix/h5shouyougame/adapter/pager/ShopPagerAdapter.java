/*
 * Serves three shop tabs, all ShopListFragment instances told apart only by the type passed to
 * setType, each created lazily and then reused. The type does not follow the position: position 0
 * gets type 0, position 1 gets type 2 and position 2 gets type 1.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.ShopListFragment;

public class ShopPagerAdapter extends FragmentPagerAdapter {


    public ShopPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * Null until the matching position is first requested.
     */
    private ShopListFragment shopListFragment;
    private ShopListFragment virtualShopListFragment;
    private ShopListFragment physicalShopListFragment;
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (shopListFragment == null) {
                shopListFragment = new ShopListFragment();
                shopListFragment.setType(0);
            }
            return shopListFragment;
        } else if (position == 1) {
            if (virtualShopListFragment == null) {
                virtualShopListFragment = new ShopListFragment();
                // Position 1 passes 2, not 1, so code that reads the type must not assume it
                // equals the tab index.
                virtualShopListFragment.setType(2);
            }
            return virtualShopListFragment;
        } else if (position == 2) {
            if (physicalShopListFragment == null) {
                physicalShopListFragment = new ShopListFragment();
                // Position 2 passes 1, the reverse of position 1.
                physicalShopListFragment.setType(1);
            }
            return physicalShopListFragment;
        }

        // Any other position returns null.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
