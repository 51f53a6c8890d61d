// Stand-in for Aria's task record: one per url, kept in memory while the process lives.
package com.arialyy.aria.core.download;

import java.io.File;

public class DownloadEntity {
    public static final int STATE_FAIL = 0, STATE_COMPLETE = 1, STATE_STOP = 2, STATE_WAIT = 3, STATE_RUNNING = 4,
            STATE_PRE = 5, STATE_CANCEL = 7;
    final String url;
    String filePath;
    volatile long currentProgress;
    volatile long fileSize;
    volatile int state = STATE_WAIT;
    /**
     * Stamps the record with the current Aria.init round; after the next init, notify drops its
     * callbacks, whereas Aria keeps task records in its database across process starts.
     */
    final int generation = DownloadReceiver.generation;

    DownloadEntity(String url) { this.url = url; }

    public String getKey() { return url; }

    public String getUrl() { return url; }

    public String getFilePath() { return filePath; }

    public String getFileName() { return filePath == null ? null : new File(filePath).getName(); }

    public long getCurrentProgress() { return currentProgress; }

    public long getFileSize() { return fileSize; }

    public int getPercent() { return fileSize <= 0 ? 0 : (int) (currentProgress * 100 / fileSize); }

    public int getState() { return state; }

    public boolean isComplete() { return state == STATE_COMPLETE; }
}
