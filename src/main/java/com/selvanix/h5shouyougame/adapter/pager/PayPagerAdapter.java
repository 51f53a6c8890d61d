/*
 * Provides two pay tabs: position 0 is a PayPTBFragment and position 1 a PayDiscountFragment, each
 * created on first request and reused after that.
 */
package com.selvanix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanix.h5shouyougame.ui.fragment.PayDiscountFragment;
import com.selvanix.h5shouyougame.ui.fragment.PayPTBFragment;

public class PayPagerAdapter  extends FragmentPagerAdapter {
    public PayPagerAdapter(FragmentManager fm) {
        super(fm);
    }


private PayPTBFragment payPTBFragment;
private PayDiscountFragment payDiscountFragment;



    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (payPTBFragment == null) {
                payPTBFragment = new PayPTBFragment();
            }
            return payPTBFragment;
        } else if (position == 1) {
            if (payDiscountFragment == null) {
                payDiscountFragment = new PayDiscountFragment();
            }
            return payDiscountFragment;
        }

        // Positions other than 0 and 1 return null; getCount of 2 keeps the pager within them.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
