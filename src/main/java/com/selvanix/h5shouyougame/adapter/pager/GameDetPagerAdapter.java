/*
 * Supplies the pages of the game-detail pager, each a fragment scoped to one game through the id
 * passed to the constructor. Detail, gift, server and transaction pages sit at positions 0 to 3;
 * each is built on first request, given the game id and cached. getCount decides whether the
 * transaction page exists at all.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.fragment.GameDetDetailFragment;
import com.selvanix.h5shouyougame.ui.fragment.GameDetGiftFragment;
import com.selvanix.h5shouyougame.ui.fragment.GameDetServerFragment;
import com.selvanix.h5shouyougame.ui.fragment.GameDetTransactionFragment;

public class GameDetPagerAdapter extends FragmentPagerAdapter {

    private GameDetDetailFragment detDetailFragment;
    private GameDetGiftFragment detGiftFragment;
    private GameDetServerFragment detServerFragment;
    private GameDetTransactionFragment detTransactionFragment;
    /**
     * Set once in the constructor and handed through setGame_id to every page this adapter
     * creates.
     */
    private String gameID;

    public GameDetPagerAdapter(FragmentManager fm, String gameID) {
        super(fm);
        this.gameID = gameID;
    }

    @Override
    public Fragment getItem(int position) {
        // Starting from null makes any position above 3 return null.
        Fragment fragment = null;
        if (position == 0) {
            fragment = detDetailFragment;
            if (detDetailFragment == null) {
                detDetailFragment = new GameDetDetailFragment();
                detDetailFragment.setGame_id(gameID);
                fragment = detDetailFragment;
            }
        } else if (position == 1) {
            fragment = detGiftFragment;
            if (detGiftFragment == null) {
                detGiftFragment = new GameDetGiftFragment();
                detGiftFragment.setGame_id(gameID);
                fragment = detGiftFragment;
            }
        } else if (position == 2) {
            fragment = detServerFragment;
            if (detServerFragment == null) {
                detServerFragment = new GameDetServerFragment();
                detServerFragment.setGame_id(gameID);
                fragment = detServerFragment;
            }
        } else if (position == 3) {
            fragment = detTransactionFragment;
            if (detTransactionFragment == null) {
                detTransactionFragment = new GameDetTransactionFragment();
                detTransactionFragment.setGame_id(gameID);
                fragment = detTransactionFragment;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // With MCUtils.SMALL_ACCOUNT_IS_OPEN set there are 4 pages; otherwise 3, so position 3 and
        // its GameDetTransactionFragment are never requested.
        return MCUtils.SMALL_ACCOUNT_IS_OPEN ? 4 : 3;
    }
}
