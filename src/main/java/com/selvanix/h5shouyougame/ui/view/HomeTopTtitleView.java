/*
 * Home-screen header that inflates its own layout, switches between a mobile-game tab and an H5
 * tab, and starts back, download and search actions on the host activity. The tab choice lives in
 * isSY and is saved and restored with the view state. Each change is restyled, and when it comes
 * from a tab click or from a state restore it is also passed to the SyOrH5BtnInterface listener.
 * setActivity or setActivityOnGame and setListener must be called before clicks or a state restore
 * reach the code that uses them.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.MyGameActivity;
import com.selvanix.h5shouyougame.ui.activity.SearchActivity;

import skin.support.content.res.SkinCompatResources;

public class HomeTopTtitleView  extends LinearLayout {

    private SyOrH5BtnInterface btnInterface;
    LinearLayout layoutBtn;

    RelativeLayout btnDown;

    TextView btnSy;
    TextView btnH5;
    private Activity activity;

    private final Context context;
    private final View view;

    RelativeLayout btnBack;
    /**
     * Starts on the mobile-game tab; both SyOrH5 and SyOrH5View write it, so the saved state
     * matches the tab being shown.
     */
    private boolean isSY = true;


    // 搜索框
    RelativeLayout layoutSreach;

    RelativeLayout layoutAll;
    RelativeLayout btnSreach;

    TextView tvTitle;



    public HomeTopTtitleView(final Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_home_top_title, this);
        // Binds the views of the inflated layout through ButterKnife; the view fields are only
        // usable after this has run.
        ButterKnife.bind(this, view);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable p = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSY", isSY);
        // The parent's state is nested under the "state" key so onRestoreInstanceState can unwrap
        // it and hand it back to the superclass.
        bundle.putParcelable("state", p);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state != null){
            // Assumes the state is the Bundle built by onSaveInstanceState; restoring calls
            // SyOrH5, which notifies btnInterface, so setListener must already have run.
            Bundle bundle = (Bundle) state;
            SyOrH5(bundle.getBoolean("isSY"));
            super.onRestoreInstanceState(bundle.getParcelable("state"));
        }
        else {
            super.onRestoreInstanceState(state);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        // Only for gameType "1" or "2" does the plain title replace the tab buttons; any other
        // type leaves the header untouched.
        if (MCUtils.gameType.equals("1") || MCUtils.gameType.equals("2")) {
            tvTitle.setVisibility(VISIBLE);
            layoutBtn.setVisibility(GONE);
            tvTitle.setText(title);
        }
    }

    public void setActivityOnGame(Activity activity) {
        this.activity = activity;

        if (MCUtils.gameType.equals("1") || MCUtils.gameType.equals("2")) {
            // Same gameType check: the search box is shown and layoutAll hidden, while the
            // activity is stored in every case.
            layoutSreach.setVisibility(VISIBLE);

            layoutAll.setVisibility(GONE);
        }
    }


    /**
     * Every branch except the two tab buttons uses activity, so one of the activity setters must
     * have supplied it first; both search ids open the same SearchActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.finish();
                break;
            case R.id.btn_down:
                Intent intent = new Intent(activity, MyGameActivity.class);
                intent.putExtra("pos", 1);
                activity.startActivity(intent);
                break;
            case R.id.btn_sy:
                SyOrH5(true);
                break;
            case R.id.btn_h5:
                SyOrH5(false);
                break;
            case R.id.layout_sreach:
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.btn_sreach:
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
        }
    }

    /**
     * Swaps the back button for the download button in the same header slot.
     */
    public void ShowDowm(){
        btnDown.setVisibility(VISIBLE);
        btnBack.setVisibility(GONE);
    }

    public void setBackHide(){
        btnBack.setVisibility(GONE);
    }

    public void setListener(SyOrH5BtnInterface listener) {
        btnInterface = listener;
    }

    /**
     * Restyles the two tab buttons, giving the chosen one the white rounded background and
     * theme-coloured text and the other plain white text, then tells the listener.
     */
    private void SyOrH5(boolean isSY) {
        this.isSY = isSY;
        if(isSY) {
            btnH5.setBackground(null);
            btnSy.setBackgroundResource(R.drawable.white_30pt_bg);
            btnH5.setTextColor(getResources().getColor(R.color.white));
            btnSy.setTextColor(SkinCompatResources.getColor(getContext(),R.color.font_lan));
            btnInterface.SyOrH5BtnSwitch(true);
        }else {
            btnH5.setBackgroundResource(R.drawable.white_30pt_bg);
            btnSy.setBackground(null);
            btnH5.setTextColor(SkinCompatResources.getColor(getContext(),R.color.font_lan));
            btnSy.setTextColor(getResources().getColor(R.color.white));
            btnInterface.SyOrH5BtnSwitch(false);
        }
    }

    /**
     * Same styling as SyOrH5 but without calling btnInterface, so the shown tab can be set without
     * the listener being called or even set.
     */
    public void SyOrH5View(boolean isSY) {
        this.isSY = isSY;
        if(isSY) {
            btnH5.setBackground(null);
            btnSy.setBackgroundResource(R.drawable.white_30pt_bg);
            btnH5.setTextColor(getResources().getColor(R.color.white));
            btnSy.setTextColor(SkinCompatResources.getColor(getContext(),R.color.font_lan));
        }else {
            btnH5.setBackgroundResource(R.drawable.white_30pt_bg);
            btnSy.setBackground(null);
            btnH5.setTextColor(SkinCompatResources.getColor(getContext(),R.color.font_lan));
            btnSy.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
