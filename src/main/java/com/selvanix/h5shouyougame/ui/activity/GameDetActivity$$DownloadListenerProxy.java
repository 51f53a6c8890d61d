/*
 * Forwards each download task event from the download scheduler to a method on a GameDetActivity,
 * passing the task along.
 */
package com.selvanix.h5shouyougame.ui.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class GameDetActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  /**
   * Null until setListener runs, so every callback needs setListener to have been called first.
   */
  private GameDetActivity obj;

  @Override
  public void onPre(final DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, final Exception e) {
    // Only the task is forwarded; the exception argument goes no further.
    obj.taskFail(task);
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void setListener(final Object obj) {
    // The cast throws ClassCastException for any object that is not a GameDetActivity.
    this.obj = (GameDetActivity) obj;
  }
}
