// Stand-in for Aria's task listener (not served): the app's $$DownloadListenerProxy classes extend it.
package com.arialyy.aria.core.scheduler;

public abstract class NormalTaskListener<TASK> {
    public void onWait(TASK task) { }

    public void onPre(TASK task) { }

    public void onTaskPre(TASK task) { }

    public void onTaskResume(TASK task) { }

    public void onTaskStart(TASK task) { }

    public void onTaskStop(TASK task) { }

    public void onTaskCancel(TASK task) { }

    public void onTaskFail(TASK task, Exception e) { }

    public void onTaskComplete(TASK task) { }

    public void onTaskRunning(TASK task) { }

    public abstract void setListener(Object obj);
}
