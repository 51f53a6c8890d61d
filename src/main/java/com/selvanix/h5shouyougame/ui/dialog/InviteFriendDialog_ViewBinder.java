/*
 * Creates an InviteFriendDialog_ViewBinding for the target and source and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendDialog_ViewBinder implements ViewBinder<InviteFriendDialog> {
    @Override
    public Unbinder bind(Finder finder, InviteFriendDialog target, Object source) {
        return new InviteFriendDialog_ViewBinding<InviteFriendDialog>(target, finder, source);
    }
}
