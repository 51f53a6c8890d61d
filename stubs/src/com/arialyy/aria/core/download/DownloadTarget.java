// Stand-in for Aria's download target: fetches the url into the file on its own thread with OkHttp, resuming
// from the bytes already on disk (Range), and tells every registered listener on the main thread.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTarget {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Call> RUNNING = new ConcurrentHashMap<>();
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String filePath;

    DownloadTarget(String url) { this.url = url; }

    public DownloadTarget addHeader(String key, String value) { headers.put(key, value); return this; }

    public DownloadTarget setFilePath(String path) { filePath = path; return this; }

    public void start() {
        DownloadEntity entity = DownloadReceiver.RECORDS.get(url);
        boolean resume = entity != null;
        if (entity == null && filePath == null) return;
        if (entity == null) {
            entity = new DownloadEntity(url);
            DownloadReceiver.RECORDS.put(url, entity);
            DownloadReceiver.ORDER.add(url);
        }
        if (filePath != null) entity.filePath = filePath;
        if (RUNNING.containsKey(url)) return;
        run(entity, resume);
    }

    public void resume() { start(); }

    public void stop() { halt(DownloadEntity.STATE_STOP); }

    public void cancel() { cancel(false); }

    public void cancel(boolean removeFile) {
        DownloadEntity entity = halt(DownloadEntity.STATE_CANCEL);
        removeRecord();
        if (removeFile && entity != null && entity.filePath != null) new File(entity.filePath).delete();
    }

    public void removeRecord() {
        DownloadReceiver.RECORDS.remove(url);
        DownloadReceiver.ORDER.remove(url);
    }

    private DownloadEntity halt(int state) {
        DownloadEntity entity = DownloadReceiver.RECORDS.get(url);
        Call call = RUNNING.remove(url);
        if (entity == null) return null;
        if (call != null) call.cancel();
        if (entity.state != DownloadEntity.STATE_COMPLETE) {
            entity.state = state;
            notify(entity, state == DownloadEntity.STATE_STOP ? "stop" : "cancel", null);
        }
        return entity;
    }

    private void run(final DownloadEntity entity, final boolean resume) {
        final File file = new File(entity.filePath);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        final long have = resume && file.exists() ? file.length() : 0;
        if (!resume) file.delete();
        Request.Builder b = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
        if (have > 0) b.header("Range", "bytes=" + have + "-");
        final Call call;
        try {
            call = CLIENT.newCall(b.build());
        } catch (RuntimeException e) {
            entity.state = DownloadEntity.STATE_FAIL;
            notify(entity, "fail", e);
            return;
        }
        RUNNING.put(url, call);
        entity.state = DownloadEntity.STATE_PRE;
        // No queue limits running downloads here: each start sends wait and pre together and gets
        // its own thread, whereas Aria keeps tasks beyond its configured maximum waiting.
        notify(entity, "wait", null);
        notify(entity, "pre", null);
        new Thread(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
                boolean partial = response.code() == 206;
                long start = partial ? have : 0;
                long length = response.body().contentLength();
                entity.fileSize = length < 0 ? -1 : start + length;
                entity.currentProgress = start;
                entity.state = DownloadEntity.STATE_RUNNING;
                notify(entity, resume ? "resume" : "start", null);
                long last = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, partial)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        entity.currentProgress += n;
                        long now = System.currentTimeMillis();
                        // Progress goes out at a fixed gap of just over 200 ms with no setting for
                        // it, unlike Aria's configurable update interval.
                        if (now - last > 200) {
                            last = now;
                            notify(entity, "running", null);
                        }
                    }
                }
                if (entity.fileSize < 0) entity.fileSize = entity.currentProgress;
                RUNNING.remove(url);
                entity.state = DownloadEntity.STATE_COMPLETE;
                notify(entity, "running", null);
                notify(entity, "complete", null);
            } catch (Exception e) {
                // One error ends the task as failed, with none of the retries Aria can be
                // configured for; a call cancelled by stop, cancel or a new start sends nothing.
                if (call.isCanceled()) return;
                RUNNING.remove(url);
                entity.state = DownloadEntity.STATE_FAIL;
                notify(entity, "fail", e);
            }
        }, "aria-" + entity.getFileName()).start();
    }

    /** 新的启动：停下上一次启动还在跑的下载 */
    static void cancelAll() {
        for (Call call : RUNNING.values()) call.cancel();
        RUNNING.clear();
    }

    private static void notify(final DownloadEntity entity, final String what, final Exception e) {
        MAIN.post(() -> {
            if (entity.generation != DownloadReceiver.generation) return;
            DownloadTask task = new DownloadTask(entity);
            for (NormalTaskListener<DownloadTask> l : DownloadReceiver.LISTENERS.values()) {
                switch (what) {
                    case "wait": l.onWait(task); break;
                    case "pre": l.onPre(task); break;
                    case "start": l.onTaskStart(task); break;
                    case "resume": l.onTaskResume(task); break;
                    case "running": l.onTaskRunning(task); break;
                    case "stop": l.onTaskStop(task); break;
                    case "cancel": l.onTaskCancel(task); break;
                    case "fail": l.onTaskFail(task, e); break;
                    default: l.onTaskComplete(task); break;
                }
            }
        });
    }
}
