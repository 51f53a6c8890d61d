/*
 * Supplies the game-collect pager: position 0 holds a GameCollectFragment and position 1 a
 * GameDownFragment, each created once and cached in its field.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.fragment.GameCollectFragment;
import com.selvanix.h5shouyougame.ui.fragment.GameDownFragment;

public class GameCollectPagerAdapter extends FragmentPagerAdapter {

    private GameCollectFragment gameCollectFragment;
    private GameDownFragment gameDownFragment;

    public GameCollectPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null.
        Fragment fragment;
        if (position == 0) {
            fragment = gameCollectFragment;
            if (gameCollectFragment == null) {
                gameCollectFragment = new GameCollectFragment();
                fragment = gameCollectFragment;
            }
        } else if (position == 1) {
            fragment = gameDownFragment;
            if (gameDownFragment == null) {
                gameDownFragment = new GameDownFragment();
                fragment = gameDownFragment;
            }
        } else {
            fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // When MCUtils.gameType equals "2" only one page is reported, so the GameDownFragment page
        // is never requested; otherwise both show. gameType is read on every call.
        return MCUtils.gameType.equals("2") ? 1 : 2;
    }
}
