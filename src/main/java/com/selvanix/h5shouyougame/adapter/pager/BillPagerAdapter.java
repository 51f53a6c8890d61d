/*
 * Supplies the two pages of a bill pager, both BillFragment instances that differ only in their
 * type: 0 for the page kept in incomeFragment and 1 for the one in expenditureFragment.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.BillFragment;

public class BillPagerAdapter extends FragmentPagerAdapter {

    private BillFragment incomeFragment, expenditureFragment;

    public BillPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is created on first request and cached in its field, so later calls for the
        // same position return the same instance; positions other than 0 and 1 get null.
        Fragment fragment;
        if (position == 0) {
            fragment = incomeFragment;
            if (incomeFragment == null) {
                incomeFragment = new BillFragment();
                incomeFragment.setType(0);
                fragment = incomeFragment;
            }
        } else if (position == 1) {
            fragment = expenditureFragment;
            if (expenditureFragment == null) {
                expenditureFragment = new BillFragment();
                expenditureFragment.setType(1);
                fragment = expenditureFragment;
            }
        } else {
            fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
