/*
 * Adds up file sizes under the internal and external cache dirs to make a size label, and deletes
 * everything beneath those two dirs while keeping the dirs themselves. getTotalCacheSize passes
 * the recursive byte sum from getFolderSize to getFormatSize. clearAllCache walks the same two
 * roots with deleteContents.
 */
package com.taldano.ninestarsreader.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and empties the app's internal and external cache dirs (images and downloads).
 */
public class DataCleanUtil {

    /**
     * A missing external cache dir (null) counts as 0 bytes, so 2 MiB internal plus no external
     * gives "2.00MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        return getFormatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A byte count as megabytes with two decimals, e.g. "0.00MB".
     */
    public static String getFormatSize(double size) {
        // Divides by 1024 twice and rounds half up. For example, 3,145,728 bytes gives "3.00MB"
        // and 1,572,864 bytes gives "1.50MB".
        return new BigDecimal(size / 1024 / 1024).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // Depth-first recursion: a directory adds nothing of its own, only the lengths of the
        // files beneath it.
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // A child directory is emptied before its delete call, because File.delete removes
            // only files or empty directories.
            deleteContents(child);
            child.delete();
        }
    }
}
