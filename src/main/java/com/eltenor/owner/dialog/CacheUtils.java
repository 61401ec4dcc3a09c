/*
 * Walks each cache directory depth first and deletes files and then their emptied folders, but
 * keeps the two top-level directories themselves.
 */
package com.eltenor.owner.dialog;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's internal and external cache directories.
 */
public class CacheUtils {

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and
        // deleteContents returns at once on null.
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, which quietly ends this branch.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Recurses first because File.delete removes a directory only once it is empty.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
