/*
 * Stores one Serializable object per file with Java serialization and reads it back.
 * getSerializableFile makes sure the directory and the file exist. writeObject replaces the file's
 * contents with a single object, and readObject returns that object or null. A file that was just
 * created is empty, so reading it hits end of stream and yields null without a log entry.
 */
package com.selvanix.h5shouyougame.tools;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 序列化：把对象存到文件 / 从文件读出
 */
public class SerializableUtils {

    /**
     * 读取序列化的对象，文件为空或读取失败时返回 null
     */
    public static Object readObject(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (EOFException e) {
            // 空文件：还没有存过
        } catch (IOException | ClassNotFoundException e) {
            MCLog.e("SerializableUtils", "读取序列化对象失败：" + e);
        }
        // Reached for an empty file and for any read or class-resolution failure, so callers must
        // treat null as nothing stored.
        return null;
    }

    /**
     * 序列化对象写入文件
     */
    public static <T extends Serializable> boolean writeObject(T t, String fileName) {
        // FileOutputStream truncates an existing file, so only the latest object is kept.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileName))) {
            out.writeObject(t);
            return true;
        } catch (IOException e) {
            MCLog.e("SerializableUtils", "写入序列化对象失败：" + e);
            return false;
        }
    }

    /**
     * 序列化文件（目录与文件不存在时创建）
     */
    public static File getSerializableFile(String rootPath, String fileName) throws IOException {
        File dir = new File(rootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }
}
