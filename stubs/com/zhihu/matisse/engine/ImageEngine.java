// Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse media picker, not served): the image
// loader type behind SelectionCreator.imageEngine(new GlideEngine()) as called by this project.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();
}
