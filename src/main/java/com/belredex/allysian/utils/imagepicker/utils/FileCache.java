package com.belredex.allysian.utils.imagepicker.utils;

import java.io.File;

/**
 * Written from its callers.
 */
public class FileCache {
    public FileCache() {
    }

    public FileCache(Object arg0) {
    }

    public static File getTempFile(Object arg0, String arg1) {
        return null;
    }

    private Object cacheDir;

    public Object getCacheDir() {
        return cacheDir;
    }
}
