package com.belredex.allysian.utils.downloadimage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Written from its callers.
 * Downloads an image (an avatar chosen from the internet) into the app's cache and gives the
 * local file's path on the main thread.
 */
public class ImageUtils {
    public static Observable<String> getPathImageFromUrlAsync(Context context, String url) {
        return Observable.fromCallable(() -> {
            String name = url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            if (query >= 0) {
                name = name.substring(0, query);
            }
            if (name.isEmpty()) {
                name = "image";
            }
            File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            return file.getAbsolutePath();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
