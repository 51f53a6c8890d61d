/*
 * Supplies one GameGameFragment per entry in list, each given its position as its type along with
 * the shared typeBeans list.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.bean.GameTypeBean;
import com.selvanix.h5shouyougame.ui.fragment.GameGameFragment;

import java.util.ArrayList;

public class GameGamePagerAdapter extends FragmentPagerAdapter {

   private ArrayList<String> list;
   private ArrayList<GameTypeBean> typeBeans;

   public GameGamePagerAdapter(FragmentManager fm) {
      super(fm);
   }

   public void setListData(ArrayList<String> list) {
      this.list = list;
      notifyDataSetChanged();
   }

   public void setTypeBeans(ArrayList<GameTypeBean> typeBeans) {
      // This does not notify the pager; only pages created after the call receive the new list.
      this.typeBeans = typeBeans;
   }

   @Override
   public Fragment getItem(int position) {
      GameGameFragment fragment = new GameGameFragment();
      fragment.setType(position);
      fragment.setNameType(typeBeans);
      return fragment;
   }

   @Override
   public int getCount() {
      // list stays null until setListData runs, so the count cannot be read before then.
      return list.size();
   }

}
