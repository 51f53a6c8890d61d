/*
 * Receives Aria download-task events and forwards each one to the matching package-private method
 * on a GameDownFragment. setListener must supply the fragment before any event arrives, because
 * every callback dereferences it.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class GameDownFragment$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private GameDownFragment fragment;

  @Override
  public void onPre(DownloadTask task) {
    fragment.onPre(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    fragment.taskCancel(task);
  }

  /**
   * The exception is not passed on; taskFail receives only the task.
   */
  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    fragment.taskFail(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    fragment.taskResume(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    fragment.onWait(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    fragment.running(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    fragment.taskComplete(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    fragment.taskStart(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    fragment.taskStop(task);
  }

  @Override
  public void setListener(Object target) {
    // Throws ClassCastException if the registered target is not a GameDownFragment.
    this.fragment = (GameDownFragment) target;
  }
}
