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

    public ActionIconImageLoader(ImageView arg0, Context arg1) {
        this.imageView = arg0;
        this.context = arg1;
    }

    private ActivityItem imageInIconImageView;

    public void setImageInIconImageView(ActivityItem arg0) {
        this.imageInIconImageView = arg0;
        if (arg0 == null || imageView == null) {
            return;
        }
        String name = !TextUtils.isEmpty(arg0.icon_name_med) ? arg0.icon_name_med : arg0.icon_name;
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(arg0.icon_path)) {
            AWSUtils.displayImage(context, imageView, arg0.icon_path, name);
        }
    }
}
