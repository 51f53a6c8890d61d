/*
 * Supplies three ranking pages, all GameRankingFragment, each created on first request, cached in
 * its own field and given its position as type. boutiqueFragment, HotFragment and newFragment hold
 * types 0, 1 and 2.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.GameRankingFragment;

public class GameRankingPagerAdapter extends FragmentPagerAdapter {

   private GameRankingFragment boutiqueFragment;
   private GameRankingFragment HotFragment;
   private GameRankingFragment newFragment;


   public GameRankingPagerAdapter(FragmentManager fm) {
      super(fm);
   }

   @Override
   public Fragment getItem(int position) {
      // The cached field is returned when set, and a null field means the page has not been
      // requested yet: a first call with position 1 creates HotFragment with type 1, and a second
      // call returns that same instance.
      Fragment fragment;
      if (position == 0) {
         fragment = boutiqueFragment;
         if (boutiqueFragment == null) {
            boutiqueFragment = new GameRankingFragment();
            boutiqueFragment.setType(position);
            fragment = boutiqueFragment;
         }
      } else if (position == 1) {
         fragment = HotFragment;
         if (HotFragment == null) {
            HotFragment = new GameRankingFragment();
            HotFragment.setType(position);
            fragment = HotFragment;
         }
      } else if (position == 2) {
         fragment = newFragment;
         if (newFragment == null) {
            newFragment = new GameRankingFragment();
            newFragment.setType(position);
            fragment = newFragment;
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
