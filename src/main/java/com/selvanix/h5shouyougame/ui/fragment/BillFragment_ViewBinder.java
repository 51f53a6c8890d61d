/*
 * Links ButterKnife's binder lookup to BillFragment by returning a new BillFragment_ViewBinding
 * that injects its views from the given source.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillFragment_ViewBinder implements ViewBinder<BillFragment> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, BillFragment target, Object source) {
        return new BillFragment_ViewBinding<>(target, finder, source);
    }
}
