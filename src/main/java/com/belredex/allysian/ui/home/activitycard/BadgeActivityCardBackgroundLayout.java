package com.belredex.allysian.ui.home.activitycard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.belredex.allysian.utils.AWSUtils;
import com.bumptech.glide.Glide;

/**
 * The badge shown on an activity card when the activity is about a badge: its picture and its name.
 */
public class BadgeActivityCardBackgroundLayout extends LinearLayout {

    private ImageView badgeImage;
    private TextView badgeName;

    public BadgeActivityCardBackgroundLayout(Context context) {
        super(context);
        init(context);
    }

    public BadgeActivityCardBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgeActivityCardBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        badgeImage = new ImageView(context);
        badgeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(badgeImage, new LayoutParams(size, size));
        badgeName = new TextView(context);
        badgeName.setGravity(Gravity.CENTER);
        addView(badgeName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(BadgeDetailEntity badge) {
        if (badge == null) {
            badgeImage.setImageDrawable(null);
            badgeName.setText(null);
            return;
        }
        badgeName.setText(badge.badge_name);
        String imageName = !TextUtils.isEmpty(badge.image_name_med) ? badge.image_name_med : badge.image_name;
        if (!TextUtils.isEmpty(imageName)) {
            Glide.with(getContext()).load(AWSUtils.getUri(badge.image_path, imageName)).into(badgeImage);
        } else {
            badgeImage.setImageDrawable(null);
        }
    }
}
