/*
 * Supplies three open-server pages. Positions 0 and 2 are both OpenServerFragment, told apart only
 * by a type equal to their position, while position 1 is a SoonOpenServerFragment, which gets no
 * type. Each is created on first request and cached in its field.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.OpenServerFragment;
import com.selvanix.h5shouyougame.ui.fragment.SoonOpenServerFragment;

public class GameOpenServerPagerAdapter extends FragmentPagerAdapter {

    /**
     * openServerFragment backs position 0 and oldopenServerFragment position 2; both are
     * OpenServerFragment instances.
     */
    private OpenServerFragment openServerFragment,oldopenServerFragment;
    private SoonOpenServerFragment soonOpenServerFragment;

    public GameOpenServerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = openServerFragment;
            if (openServerFragment == null) {
                openServerFragment = new OpenServerFragment();
                openServerFragment.setType(position);
                fragment = openServerFragment;
            }
        } else if (position == 1) {
            fragment = soonOpenServerFragment;
            if (soonOpenServerFragment == null) {
                soonOpenServerFragment = new SoonOpenServerFragment();
                fragment = soonOpenServerFragment;
            }
        } else if (position == 2) {
            fragment = oldopenServerFragment;
            if (oldopenServerFragment == null) {
                oldopenServerFragment = new OpenServerFragment();
                // Passing position sets type 2 for this page, distinct from the 0 given at
                // position 0.
                oldopenServerFragment.setType(position);
                fragment = oldopenServerFragment;
            }
        } else {
            // Positions beyond 2 return null.
            fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

}
