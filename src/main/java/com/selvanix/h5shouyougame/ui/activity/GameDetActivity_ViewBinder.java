/*
 * Builds the view binding for GameDetActivity by creating a GameDetActivity_ViewBinding that fills
 * its fields from the given source.
 */
package com.selvanix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class GameDetActivity_ViewBinder implements ViewBinder<GameDetActivity> {
  @Override
  public Unbinder bind(Finder finder, GameDetActivity target, Object source) {
    return new GameDetActivity_ViewBinding<>(target, finder, source);
  }
}
