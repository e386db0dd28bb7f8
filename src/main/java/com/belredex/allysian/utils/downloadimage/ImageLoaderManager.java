package com.belredex.allysian.utils.downloadimage;


/**
 * Written from its callers.
 * Holds the one ImageLoader of the app.
 */
public class ImageLoaderManager {
    private static ImageLoaderManager instance;

    private final ImageLoader imageLoader = new ImageLoader();

    public static synchronized ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
