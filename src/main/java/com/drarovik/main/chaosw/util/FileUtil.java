/*
 * Recursive delete, plus a lookup of an app-specific external directory that creates it if
 * missing.
 */
package com.drarovik.main.chaosw.util;

import com.drarovik.main.chaosw.MyApplication;

import java.io.File;

public class FileUtil {

    public static void deleteFileOrDirectory(File file) {
        // listFiles gives null for a plain file, which ends the recursion; children go first
        // because a non-empty directory cannot be deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFileOrDirectory(f);
            }
        }
        file.delete();
    }

    public static String getExternalFilesDir(String name) {
        File dir = MyApplication.getContext().getExternalFilesDir(name);
        dir.mkdirs();
        return dir.getPath();
    }
}
