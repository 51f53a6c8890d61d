/*
 * Supplies three coupon pages: position 0 is a FullCouponReceiveFragment, 1 a
 * FullCouponUseFragment and 2 a FullCouponIncalidFragment. Each is built on first request and kept
 * in its field, and getCount fixes the page count at 3.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.FullCouponIncalidFragment;
import com.selvanix.h5shouyougame.ui.fragment.FullCouponReceiveFragment;
import com.selvanix.h5shouyougame.ui.fragment.FullCouponUseFragment;

public class FullCouponPagerAdapter extends FragmentPagerAdapter {

    private FullCouponReceiveFragment canReceiveFragment;
    private FullCouponUseFragment canUseFragment;
    private FullCouponIncalidFragment expiredFragment;

    public FullCouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returning the cached field lets repeated calls for a position reuse one instance;
        // FragmentPagerAdapter asks only when its FragmentManager holds no fragment for that page.
        // Positions outside 0 to 2 yield null.
        Fragment fragment;
        if (position == 0) {
            fragment = canReceiveFragment;
            if (canReceiveFragment == null) {
                canReceiveFragment = new FullCouponReceiveFragment();
                fragment = canReceiveFragment;
            }
        } else if (position == 1) {
            fragment = canUseFragment;
            if (canUseFragment == null) {
                canUseFragment = new FullCouponUseFragment();
                fragment = canUseFragment;
            }
        } else if (position == 2) {
            fragment = expiredFragment;
            if (expiredFragment == null) {
                expiredFragment = new FullCouponIncalidFragment();
                fragment = expiredFragment;
            }
        } else {
            fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
