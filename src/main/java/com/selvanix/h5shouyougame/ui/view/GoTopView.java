/*
 * Shows itself as a back-to-top button once a watched list or scroll container has scrolled past
 * maxY pixels, hides itself again at or below that, and on click scrolls that container back to
 * the start. setScrollView must be called first: it stores the container and attaches the listener
 * that drives visibility, and onClick reads the same stored reference.
 */
package com.selvanix.h5shouyougame.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.h5shouyougame.tools.MCLog;

/***
 * @des 回到顶部view
 */
public class GoTopView extends View implements View.OnClickListener {

    private static final String TAG = "GoTopView";
    /**
     * Container chosen by setScrollView; while it is null, clicks do nothing, and passing a type
     * other than NestedScrollView, ListView or RecyclerView leaves it unchanged.
     */
    private View scrollView;
    /**
     * Scroll distance in pixels the content must exceed before the button appears; an offset of
     * exactly 1200 still keeps it hidden.
     */
    private int maxY = 1200;

    public GoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(this);
    }

    public void setScrollView(View scrollView) {
        if (scrollView == null) {
            MCLog.e(TAG, "传入view为空!");
            return;
        }

        if (scrollView instanceof NestedScrollView || scrollView instanceof ListView) {
            this.scrollView = scrollView;

            // 设置控件的滑动监听器
            this.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v instanceof ListView && ((ListView) v).getChildCount() > 0) {
                        View first = ((ListView) v).getChildAt(0);
                        // For a ListView the passed scrollY is replaced by an estimate that treats
                        // every row above as tall as the first visible one: position 10, height
                        // 100, top -30 gives 1030, still under 1200, so the button stays hidden.
                        scrollY = ((ListView) v).getFirstVisiblePosition() * first.getHeight() - first.getTop();
                    }
                    if (scrollY > maxY) {
                        // Only GONE and VISIBLE are switched between, so a view set INVISIBLE
                        // elsewhere is left alone by both branches.
                        if (getVisibility() == View.GONE) {
                            setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (getVisibility() == View.VISIBLE) {
                            setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else if (scrollView instanceof RecyclerView) {
            this.scrollView = scrollView;

            // 设置控件的滑动监听器
            ((RecyclerView) this.scrollView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // RecyclerView supplies its own total vertical offset, so no row-height
                    // estimate is needed here.
                    if (recyclerView.computeVerticalScrollOffset() > maxY) {
                        if (getVisibility() == View.GONE) {
                            setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (getVisibility() == View.VISIBLE) {
                            setVisibility(View.GONE);
                        }
                    }
                }
            });
        }


    }

    @Override
    public void onClick(View v) {
        MCLog.e(TAG, "点击了 回顶部view");

        if (scrollView != null) {
            if (scrollView instanceof NestedScrollView) {
                ((NestedScrollView) scrollView).smoothScrollTo(0, 0);
            } else if (scrollView instanceof RecyclerView) {
                ((RecyclerView) scrollView).scrollToPosition(0);
            } else if (scrollView instanceof ListView) {
                ((ListView) scrollView).setSelection(0);
            }
            // Runs for every stored container type after its type-specific scroll call.
            scrollView.scrollTo(0, 0);
        }

    }
}
