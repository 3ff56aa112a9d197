/*
 * Streams each zip entry through one 8 KB buffer into a file under outPathString, named by the
 * entry's path, creating directories as needed.
 */
package com.taldano.ninestarsreader.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a folder, keeping the entries' relative paths.
 */
public class ZipUtil {

    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        // Try-with-resources closes the zip stream, and each entry's output stream inside, even
        // when an entry throws.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileString))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outPathString, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Creates parent folders even when the archive has no directory entries for them.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    int len;
                    // On a ZipInputStream, read returns -1 at the end of the current entry, not
                    // the whole archive, so this loop writes exactly one entry.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
