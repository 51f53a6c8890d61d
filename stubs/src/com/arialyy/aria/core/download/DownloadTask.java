// Stand-in for Aria's DownloadTask: what the listeners receive, a view of the task record.
package com.arialyy.aria.core.download;

import java.util.Locale;

public class DownloadTask {
    private final DownloadEntity entity;

    DownloadTask(DownloadEntity entity) { this.entity = entity; }

    public String getKey() { return entity.url; }

    public DownloadEntity getDownloadEntity() { return entity; }

    public String getFilePath() { return entity.filePath; }

    public long getCurrentProgress() { return entity.currentProgress; }

    public long getFileSize() { return entity.fileSize; }

    public int getPercent() { return entity.getPercent(); }

    public int getState() { return entity.state; }

    public String getConvertFileSize() {
        long size = entity.fileSize;
        // Sizes of a gigabyte or more still show in mb, where Aria's own formatting steps on to
        // gb.
        if (size < 1024) return size + "b";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fkb", size / 1024f);
        return String.format(Locale.US, "%.2fmb", size / 1024f / 1024f);
    }
}
