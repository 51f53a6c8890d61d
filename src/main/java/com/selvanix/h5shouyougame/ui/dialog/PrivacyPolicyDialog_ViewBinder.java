/*
 * Creates a PrivacyPolicyDialog_ViewBinding for the dialog and source and returns it as that
 * binding's Unbinder.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacyPolicyDialog_ViewBinder implements ViewBinder<PrivacyPolicyDialog> {
    @Override
    public Unbinder bind(Finder finder, PrivacyPolicyDialog target, Object source) {
        return new PrivacyPolicyDialog_ViewBinding<PrivacyPolicyDialog>(target, finder, source);
    }
}
