/*
 * Links ButterKnife's binder lookup to FullCouponIncalidFragment by returning a new
 * FullCouponIncalidFragment_ViewBinding that injects its views from the given source.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponIncalidFragment_ViewBinder implements ViewBinder<FullCouponIncalidFragment> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, FullCouponIncalidFragment target, Object source) {
        return new FullCouponIncalidFragment_ViewBinding<>(target, finder, source);
    }
}
