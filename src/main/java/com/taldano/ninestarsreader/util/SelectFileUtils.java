/*
 * Resolves file names against the app's external cache dir. getFile only tests whether the file
 * exists. getBookFile returns the File, or null when it is absent.
 */
package com.taldano.ninestarsreader.util;

import java.io.File;

/**
 * Downloaded books and magazine issues live in the external cache dir under their file names.
 */
public class SelectFileUtils {

    /**
     * Returns null when there is no external cache dir or it cannot be created as a directory.
     */
    public static String getExternalCacheDirPath() {
        File file = SingletonApplication.getContext().getExternalCacheDir();
        if (file == null) {
            return null;
        }
        // The result of mkdirs is not checked; the exists and isDirectory test below decides.
        file.mkdirs();
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        return file.getPath();
    }

    public static boolean getFile(String fileName) {
        // With a null parent path, new File(String, String) resolves the name on its own, relative
        // to the working directory.
        return new File(getExternalCacheDirPath(), fileName).exists();
    }

    public static File getBookFile(String fileName) {
        File file = new File(getExternalCacheDirPath(), fileName);
        return file.exists() ? file : null;
    }
}
