/*
 * File helpers for crash text. Each crash's content goes into its own file in an external cache
 * directory built from fixed module and business names. The absolute path returned by the write is
 * what CrashInfo stores in mFileLocalPath. That path is later used to read the text back or delete
 * the file. Errors are caught in every method: the write then returns null, the read returns what
 * was read so far, and the deletes stop quietly.
 */
package com.alibaba.doraemon.health.open.monitor.crash;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.doraemon.utils.StorageUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class CrashUtils {
    private static final String FILE_MODULE = "healthOpen";
    private static final String FILE_BIZ_NAME = "crash";
    private static final String FILE_NAME = "_crash.log";

    /**
     * Writes no file and returns null when there is no content. A file name looks like
     * "1700000000000_crash.log", which is the current milliseconds followed by FILE_NAME.
     */
    public static String writeCrashInfoToFile(Context context, CrashInfo crashInfo) {
        if (null == crashInfo
                || TextUtils.isEmpty(crashInfo.mCrashContent)
                || null == context) {
            return null;
        }

        try {
            String path = StorageUtils.getExternalCacheDir(context, FILE_MODULE, FILE_BIZ_NAME);

            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            File crashFile = new File(path, System.currentTimeMillis() + FILE_NAME);
            if (!crashFile.exists()) {
                crashFile.createNewFile();
            }

            // FileWriter and the reader below both use the platform default charset, so text reads
            // back in the same encoding. The explicit close followed by closeQuietly in finally
            // means a second close does no harm.
            FileWriter fileWriter = new FileWriter(crashFile);
            try {
                fileWriter.write(crashInfo.mCrashContent);
                fileWriter.flush();
                fileWriter.close();
            } finally {
                closeQuietly(fileWriter);
            }

            return crashFile.getAbsolutePath();

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return null;
    }

    /**
     * Returns "" for an empty path. On any read error it returns the characters collected before
     * the failure.
     */
    public static String readCrashContentFromFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        File file = new File(path);
        FileInputStream inputStream = null;
        InputStreamReader reader = null;
        StringBuilder sb = new StringBuilder();

        try {
            inputStream = new FileInputStream(file);
            reader = new InputStreamReader(inputStream);

            char[] buffer = new char[4096];
            int readLength;
            // Reads in 4096-char chunks until read returns -1 at end of file.
            while (-1 != (readLength = reader.read(buffer))) {
                sb.append(buffer, 0, readLength);
            }

            return sb.toString();

        } catch (Exception exception) {
            return sb.toString();
        } finally {
            // The reader is closed before the underlying stream it wraps.
            closeQuietly(reader);
            closeQuietly(inputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            // do nothing.
        }
    }

    /**
     * Does nothing without a stored path, and deletes only a regular file, never a directory.
     */
    public static void deleteCrashInfoFile(CrashInfo crashInfo) {
        if (null == crashInfo || TextUtils.isEmpty(crashInfo.mFileLocalPath)) {
            return;
        }

        try {
            File file = new File(crashInfo.mFileLocalPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void deleteAllCrashInfoFile(Context context) {
        try {
            String path = StorageUtils.getExternalCacheDir(context, FILE_MODULE, FILE_BIZ_NAME);

            File file = new File(path);
            if (!file.exists()) {
                return;
            }

            // listFiles returns null if the path is not a readable directory. The loop then
            // throws, and the catch below handles it. Only direct children are deleted, so a
            // non-empty subdirectory would also keep the final directory delete from succeeding.
            for (File f : file.listFiles()) {
                if (null == f) {
                    continue;
                }

                f.delete();
            }

            file.delete();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
