/*
 * Inflates the act_retreve_pass layout in onCreate and binds this activity's annotated views
 * through ButterKnife, with no further behavior of its own.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.base.BaseActivity;

public class RetrievePassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retreve_pass);
        ButterKnife.bind(this);
    }
}
