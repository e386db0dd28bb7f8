package com.belredex.allysian.ui.interfaces;


/**
 * Which recognition wall tabs the white-label settings turn on, with their order and titles.
 */
public interface IRecognitionWallEnabler {
    boolean isRecognitionWallAllEnabled();

    boolean isRecognitionWallFriendsEnabled();

    boolean isRecognitionWallFollowersEnabled();

    boolean isRecognitionWallFollowingEnabled();

    boolean isRecognitionWallFeaturedEnabled();

    boolean isRecognitionWallMyPostsEnabled();

    boolean isRecognitionWallTrendingEnabled();

    boolean isRecognitionWallMostLikedEnabled();

    boolean isRecognitionWallMostFavoritedEnabled();

    boolean isRecognitionWallOursEnabled();

    boolean isRecognitionWallSharedEnabled();

    boolean isActivityWallEnabled();

    Integer RecognitionWallAllTabOrder();

    Integer RecognitionWallFriendsTabOrder();

    Integer RecognitionWallFollowersTabOrder();

    Integer RecognitionWallFollowingTabOrder();

    Integer RecognitionWallFeaturedTabOrder();

    Integer RecognitionWallMyPostsTabOrder();

    Integer RecognitionWallTrendingTabOrder();

    Integer RecognitionWallMostLikedTabOrder();

    Integer RecognitionWallOursTabOrder();

    Integer RecognitionWallMostFavoritedTabOrder();

    Integer RecognitionWallSharedTabOrder();

    String RecognitionWallAllTitle();

    String RecognitionWallFriendsTitle();

    String RecognitionWallFollowersTitle();

    String RecognitionWallFollowingTitle();

    String RecognitionWallFeaturedTitle();

    String RecognitionWallMyPostsTitle();

    String RecognitionWallTrendingTitle();

    String RecognitionWallMostLikedTitle();

    String RecognitionWallOursTitle();

    String RecognitionWallMostFavoritedTitle();

    String RecognitionWallSharedTitle();
}
