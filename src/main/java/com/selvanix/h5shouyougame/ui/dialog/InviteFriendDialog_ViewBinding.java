/*
 * Connects InviteFriendDialog's fields to the views of a bound layout for ButterKnife. The
 * constructor finds each required id and casts it to the field's type. For the five share and copy
 * buttons it installs a debounced listener that forwards the clicked view to target.onViewClicked,
 * which tells them apart by id. Those five views are also kept here so unbind can remove their
 * listeners, while imgQRcode and layoutBg are only assigned. After unbind, all seven target fields
 * are null and this binding cannot be reused.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;

public class InviteFriendDialog_ViewBinding<T extends InviteFriendDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    protected T target;

    private View pengyouquanClickView;

    private View wxClickView;

    private View qqClickView;

    private View kongjianClickView;

    private View copyClickView;

    public InviteFriendDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // If the layout lacks this id, findRequiredView throws with this description in its
        // message, so binding fails at once instead of leaving a null field.
        View _btnPengyouquan = finder.findRequiredView(source, R.id.btn_pengyouquan, "field 'btnPengyouquan' and method 'onViewClicked'");
        target.btnPengyouquan = finder.castView(_btnPengyouquan, R.id.btn_pengyouquan, "field 'btnPengyouquan'", ImageView.class);
        pengyouquanClickView = _btnPengyouquan;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a rapid double tap starts one share, not two.
        _btnPengyouquan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View _btnWx = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
        target.btnWx = finder.castView(_btnWx, R.id.btn_wx, "field 'btnWx'", ImageView.class);
        wxClickView = _btnWx;
        _btnWx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View _btnQq = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
        target.btnQq = finder.castView(_btnQq, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        qqClickView = _btnQq;
        _btnQq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View _btnKongjian = finder.findRequiredView(source, R.id.btn_kongjian, "field 'btnKongjian' and method 'onViewClicked'");
        target.btnKongjian = finder.castView(_btnKongjian, R.id.btn_kongjian, "field 'btnKongjian'", ImageView.class);
        kongjianClickView = _btnKongjian;
        _btnKongjian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View _btnCopy = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = finder.castView(_btnCopy, R.id.btn_copy, "field 'btnCopy'", ImageView.class);
        copyClickView = _btnCopy;
        _btnCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These two views get no listener, so unbind only has to clear their fields.
        target.imgQRcode = finder.findRequiredViewAsType(source, R.id.img_QRcode, "field 'imgQRcode'", ImageView.class);
        target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled click-view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnPengyouquan = null;
        target.btnWx = null;
        target.btnQq = null;
        target.btnKongjian = null;
        target.btnCopy = null;
        target.imgQRcode = null;
        target.layoutBg = null;

        // Listeners are detached so the views no longer hold the anonymous listeners, each of
        // which references the dialog.
        pengyouquanClickView.setOnClickListener(null);
        pengyouquanClickView = null;
        wxClickView.setOnClickListener(null);
        wxClickView = null;
        qqClickView.setOnClickListener(null);
        qqClickView = null;
        kongjianClickView.setOnClickListener(null);
        kongjianClickView = null;
        copyClickView.setOnClickListener(null);
        copyClickView = null;

        this.target = null;
    }
}
