package com.belredex.allysian.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import com.belredex.allysian.data.entities.ActivityItem;

/** Puts an activity card's icon (its owner's picture, see AltazoProxy.toActivityItem) into the card's avatar view. */
public class ActionIconImageLoader {
    private ImageView imageView;

    private Context context;

    public ActionIconImageLoader() {
    }

    public ActionIconImageLoader(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    private ActivityItem imageInIconImageView;

    public void setImageInIconImageView(ActivityItem item) {
        this.imageInIconImageView = item;
        if (item == null || imageView == null) {
            return;
        }
        String name = !TextUtils.isEmpty(item.icon_name_med) ? item.icon_name_med : item.icon_name;
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(item.icon_path)) {
            AWSUtils.displayImage(context, imageView, item.icon_path, name);
        }
    }
}
