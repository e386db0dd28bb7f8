// Stand-in for com.stfalcon.chatkit.commons.ImageLoader (ChatKit, not served), written from this project's
// calls: ChatDetailFragment implements loadImage(ImageView, String, Object) and the holders call it.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

import androidx.annotation.Nullable;

public interface ImageLoader {
    void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload);
}
