/*
 * Supplies a two-page discount pager: a GameDiscountFragment at position 0 and a GameFanLiFragment
 * at position 1.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.GameDiscountFragment;
import com.selvanix.h5shouyougame.ui.fragment.GameFanLiFragment;

public class GameDiscountPagerAdapter extends FragmentPagerAdapter {

    /**
     * Created on the first request for position 0 and reused afterwards.
     */
    private GameDiscountFragment  gameDiscountFragment;


    public GameDiscountPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = gameDiscountFragment;
            if (gameDiscountFragment == null) {
                gameDiscountFragment = new GameDiscountFragment();
                fragment = gameDiscountFragment;
            }
        } else if (position == 1) {
            // Unlike position 0 this page is not cached: each call builds a new GameFanLiFragment.
            fragment = new GameFanLiFragment();
        } else {
            // Positions other than 0 and 1 return null.
            fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
