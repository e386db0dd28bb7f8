package ul.helpers.imagepicker.utils;

import android.content.Context;
import java.io.File;

/**
 * Written from its callers.
 */
public class FileCache {
    public FileCache() {
    }

    public FileCache(Context context) {
    }

    private File cacheDir;

    public File getCacheDir() {
        return cacheDir;
    }

    public void mkdir() {
    }
}
