/*
 * Size and cleanup of the app's internal and external cache directories.
 */
package com.android.shopbeib.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        // formatFileSize turns the byte total of both directories into a readable size for the
        // device.
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        // Only the contents are removed; the cache directories themselves stay.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    // The external cache directory is null when shared storage is unavailable.
    private static long size(File file) {
        if (file == null) return 0;
        // A file counts its length, and a directory sums its children recursively. An unreadable
        // directory, where listFiles returns null, counts as 0.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            deleteContents(child);
            child.delete();
        }
    }
}
