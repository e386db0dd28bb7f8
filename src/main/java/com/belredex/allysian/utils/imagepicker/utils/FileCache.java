package com.belredex.allysian.utils.imagepicker.utils;

import android.content.Context;

import java.io.File;

/**
 * The folder where picked and captured images are written before upload: the app's external cache
 * (readable by the camera app), or the internal cache when there is no external storage.
 */
public class FileCache {

    private static final String FOLDER = "image_picker";

    private File cacheDir;

    public FileCache(Context context) {
        cacheDir = cacheFolder(context);
    }

    private static File cacheFolder(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File folder = new File(base, FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /** A file of the given name in the cache folder (not created). */
    public static File getTempFile(Context context, String name) {
        return new File(cacheFolder(context), name);
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /** Makes the folder again when it was removed since. */
    public void mkdir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }
}
