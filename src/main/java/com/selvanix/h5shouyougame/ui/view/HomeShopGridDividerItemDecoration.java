/*
 * Spaces the items of a grid list and paints those gaps in one colour. getItemOffsets reserves
 * space around each item from its column and row, and onDraw fills everything between each visible
 * child and its decorated bounds. Horizontal space is shared across columns so that every column
 * keeps the same width.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 积分商城网格的分隔线：列间 dividerWidth、行间 dividerHeight，画成 color
 */
public class HomeShopGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerWidth;
    private final int dividerHeight;
    private final boolean isNeedSpace;        //两侧和第一行上方也留空
    private final boolean isLastRowNeedSpace; //最后一行下方也留空
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public HomeShopGridDividerItemDecoration(Context context, int dividerWidth, int dividerHeight, boolean isNeedSpace, boolean isLastRowNeedSpace, int color) {
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        this.isNeedSpace = isNeedSpace;
        this.isLastRowNeedSpace = isLastRowNeedSpace;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes a GridLayoutManager; any other manager fails this cast. The column math also
        // assumes every item spans one column.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int column = position % spanCount;
        if (isNeedSpace) {
            // With side space, column c gets left w − c·w/n and right (c+1)·w/n. For n=2 and w=20,
            // column 0 gets 20/10 and column 1 gets 10/20, so each item loses 30px and every gap
            // totals 20.
            outRect.left = dividerWidth - column * dividerWidth / spanCount;
            outRect.right = (column + 1) * dividerWidth / spanCount;
            if (position < spanCount) outRect.top = dividerHeight;
        } else {
            // Without side space the outer edges get nothing. For n=2 and w=20, column 0 gets 0/10
            // and column 1 gets 10/0.
            outRect.left = column * dividerWidth / spanCount;
            outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        }
        // The last row starts at count minus the remainder, or minus a full span when there is
        // none. With 7 items in 3 columns, that is position 6 onward.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        if (!lastRow || isLastRowNeedSpace) outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Four strips are painted: above, below, left and right of the child inside its
            // decorated bounds. The child's own area is left unpainted.
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
        }
    }
}
