package com.belredex.allysian.ui.home.activitycard;

import com.belredex.allysian.data.entities.UserEntity;

/** The home wall drawn with sticky author headers above each card's content row. */
public class StickyHeaderHomeAdapter {

    /** What the header and content rows ask of the screen. */
    public interface Listener {
        void onLikeClick(String userId, String activityId, boolean liked);

        void onUserAvatarClick(UserEntity user);

        void onReportButtonClick(String userId, String activityId);
    }
}
