/*
 * Wires ExchangeVirtualDialog's views for ButterKnife. The constructor looks up btn_close,
 * tv_jihuoma and btn_copy in the source and stores them on the target. Clicks on both buttons go
 * through debounced listeners to target.onViewClicked. The two clicked views are kept in fields so
 * unbind can detach their listeners; unbind may run only once, and afterwards the target's three
 * view fields are null.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class ExchangeVirtualDialog_ViewBinding<T extends ExchangeVirtualDialog> implements Unbinder {
    protected T target;

    private View btnCloseClickView;

    private View btnCopyClickView;

    public ExchangeVirtualDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // If the id is absent, findRequiredView throws with this description in its message, so a
        // layout without btn_close cannot be bound.
        View _btnClose = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = finder.castView(_btnClose, R.id.btn_close, "field 'btnClose'", RelativeLayout.class);
        btnCloseClickView = _btnClose;
        _btnClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvJihuoma = finder.findRequiredViewAsType(source, R.id.tv_jihuoma, "field 'tvJihuoma'", TextView.class);
        View _btnCopy = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = finder.castView(_btnCopy, R.id.btn_copy, "field 'btnCopy'", TextView.class);
        btnCopyClickView = _btnCopy;
        _btnCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here instead of dereferencing the
        // cleared click-view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnClose = null;
        target.tvJihuoma = null;
        target.btnCopy = null;

        btnCloseClickView.setOnClickListener(null);
        btnCloseClickView = null;
        btnCopyClickView.setOnClickListener(null);
        btnCopyClickView = null;

        this.target = null;
    }
}
