package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.ShopListFragment;

public class ShopPagerAdapter extends FragmentPagerAdapter {


    public ShopPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    private ShopListFragment shopListFragment;
    private ShopListFragment shopListFragment1;
    private ShopListFragment shopListFragment2;
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (shopListFragment == null) {
                shopListFragment = new ShopListFragment();
                shopListFragment.setType(0);
            }
            return shopListFragment;
        } else if (position == 1) {
            if (shopListFragment1 == null) {
                shopListFragment1 = new ShopListFragment();
                shopListFragment1.setType(2);
            }
            return shopListFragment1;
        } else if (position == 2) {
            if (shopListFragment2 == null) {
                shopListFragment2 = new ShopListFragment();
                shopListFragment2.setType(1);
            }
            return shopListFragment2;
        }

        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
