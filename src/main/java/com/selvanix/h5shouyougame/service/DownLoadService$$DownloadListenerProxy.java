/*
 * Adapts Aria's NormalTaskListener callbacks for DownloadTask onto a DownLoadService. setListener
 * stores the service, and each lifecycle callback then forwards the task to the matching service
 * method. setListener must run before any callback arrives, because every forward dereferences the
 * stored service.
 */
package com.selvanix.h5shouyougame.service;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * {@link NormalTaskListener} 代理类
 */
public final class DownLoadService$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {

    private DownLoadService obj;

    @Override public void onPre(DownloadTask task) {
        obj.onPre(task);
    }

    @Override public void onTaskCancel(DownloadTask task) {
        obj.taskCancel(task);
    }

    /**
     * The exception is dropped; taskFail receives only the task.
     */
    @Override public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task);
    }

    @Override public void onTaskResume(DownloadTask task) {
        obj.taskResume(task);
    }

    @Override public void onWait(DownloadTask task) {
        obj.onWait(task);
    }

    /**
     * onTaskRunning maps to running, which only logs.
     */
    @Override public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

    @Override public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override public void onTaskStart(DownloadTask task) {
        obj.taskStart(task);
    }

    @Override public void onTaskStop(DownloadTask task) {
        obj.taskStop(task);
    }

    /**
     * The argument is cast, so anything other than a DownLoadService throws ClassCastException.
     */
    @Override public void setListener(Object obj) {
        this.obj = (DownLoadService) obj;
    }
}
