package com.belredex.allysian.utils;

import android.content.Context;
import android.widget.ImageView;
import com.belredex.allysian.data.entities.ActivityItem;

/**
 * Written from its callers.
 */
public class ActionIconImageLoader {
    public ActionIconImageLoader() {
    }

    public ActionIconImageLoader(ImageView arg0, Context arg1) {
    }

    private ActivityItem imageInIconImageView;

    public void setImageInIconImageView(ActivityItem arg0) {
        this.imageInIconImageView = arg0;
    }
}
