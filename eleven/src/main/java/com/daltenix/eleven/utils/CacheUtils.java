package com.daltenix.eleven.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** The app's cache folders (internal and external): their total size and their clearing. */
public class CacheUtils {

    /** The size of the cache folders as "12.5KB" / "3.2MB"; "0KB" when empty. */
    public static String getTotalCacheSize(Context context) {
        double kb = (sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir())) / 1024d;
        String unit = "KB";
        if (kb >= 1024) {
            kb /= 1024;
            unit = "MB";
        }
        return BigDecimal.valueOf(kb).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + unit;
    }

    /** Deletes everything inside the cache folders; the folders stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) size += sizeOf(c);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            deleteContents(c);
            c.delete();
        }
    }
}
