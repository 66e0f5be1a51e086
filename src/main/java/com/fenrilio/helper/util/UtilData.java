/*
 * Reports and clears the app's internal cache directory and, when external storage is mounted, its
 * external cache directory. It uses AppApplication.INSTANCE as the Context, so the application
 * must already be created. The size is a recursive sum of file lengths, and clearing deletes
 * everything inside the directories while keeping the directories themselves.
 */
package com.fenrilio.helper.util;

import android.content.Context;
import android.os.Environment;

import com.fenrilio.helper.app.AppApplication;

import java.io.File;
import java.util.Locale;

/**
 * package: com.fenrilio.helper.util
 * description:
 * 应用缓存（内部与外部缓存目录）的大小与清理
 **/
public class UtilData {

    /**
     * The size of both cache directories, such as "1.2MB" or "0.0Byte".
     */
    public static String getTotalCacheSize() throws Exception {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        // The summed byte count is formatted with one decimal place by formatSize.
        return formatSize(size);
    }

    public static void clearAllCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        Context context = AppApplication.INSTANCE;
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        // getExternalCacheDir can return null, in which case only the internal directory is used.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles returns null for plain files, whose length is counted; for directories
            // only their contents are summed, not the directory entry itself.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first, because a directory is only removed once it is empty; the
        // result of delete is ignored, so failures are silent.
        file.delete();
    }

    private static String formatSize(double size) {
        String[] units = {"Byte", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // For example, 1,300,000 bytes becomes 1269.5 KB and then 1.24 MB, giving "1.2MB"; the
        // division stops at TB however large the size is.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }
}
