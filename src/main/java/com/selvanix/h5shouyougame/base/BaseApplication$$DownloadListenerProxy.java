/*
 * Forwards Aria download failures and completions to a BaseApplication, which is handed over
 * through setListener; that call must come before any callback.
 */
package com.selvanix.h5shouyougame.base;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class BaseApplication$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private BaseApplication obj;

  @Override public void onTaskFail(DownloadTask target, Exception ex) {
    obj.taskFail(target,ex);
  }

  @Override public void onTaskComplete(DownloadTask target) {
    obj.taskComplete(target);
  }

  @Override public void setListener(Object listener) {
    obj = (BaseApplication) listener;
  }
}
