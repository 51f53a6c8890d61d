/*
 * Adds an 8pt gap, converted to pixels by AdaptScreenUtils, below and to the right of each item in
 * the RecyclerView, spacing the grid cells without drawing any line.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AdaptScreenUtils;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = AdaptScreenUtils.pt2Px(8);
        outRect.right = AdaptScreenUtils.pt2Px(8);

    }
}
