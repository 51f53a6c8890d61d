// Stand-in for Aria's receiver: register() binds the caller's X$$DownloadListenerProxy (as Aria's annotation
// processor output expects); load(url) gives the task target; the record list answers getTaskList().
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadReceiver {
    static final Map<Object, NormalTaskListener<DownloadTask>> LISTENERS = new ConcurrentHashMap<>();
    static final Map<String, DownloadEntity> RECORDS = new ConcurrentHashMap<>();
    static final List<String> ORDER = new CopyOnWriteArrayList<>();
    private final Object obj;

    public DownloadReceiver(Object obj) { this.obj = obj; }

    /** 第几次启动：上一次启动的任务的回调不再送出 */
    static volatile int generation;

    public static void reset() {
        generation++;
        DownloadTarget.cancelAll();
        LISTENERS.clear();
        RECORDS.clear();
        ORDER.clear();
    }

    @SuppressWarnings("unchecked")
    public void register() {
        // 子类沿用父类的监听
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Class<?> proxy = Class.forName(c.getName() + "$$DownloadListenerProxy");
                NormalTaskListener<DownloadTask> listener = (NormalTaskListener<DownloadTask>) proxy.getDeclaredConstructor().newInstance();
                listener.setListener(obj);
                LISTENERS.put(obj, listener);
                return;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        throw new IllegalStateException(obj.getClass().getName() + " 没有下载监听");
    }

    public void unRegister() { LISTENERS.remove(obj); }

    public DownloadTarget load(String url) { return new DownloadTarget(url); }

    /**
     * Answers only from memory, in first-start order, so tasks from an earlier process are gone;
     * Aria reads its records back from its database.
     */
    public List<DownloadEntity> getTaskList() {
        List<DownloadEntity> list = new ArrayList<>();
        for (String url : ORDER) if (RECORDS.containsKey(url)) list.add(RECORDS.get(url));
        return list;
    }

    public List<DownloadEntity> getAllNotCompleteTask() {
        List<DownloadEntity> list = new ArrayList<>();
        for (DownloadEntity e : getTaskList()) if (!e.isComplete()) list.add(e);
        return list;
    }

    public DownloadEntity getDownloadEntity(String url) { return RECORDS.get(url); }
}
