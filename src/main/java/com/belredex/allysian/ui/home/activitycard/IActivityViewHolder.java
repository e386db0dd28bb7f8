package com.belredex.allysian.ui.home.activitycard;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.belredex.allysian.data.entities.ActivityItem;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A row of an activity feed that shows one activity item and can play its video, audio or
 * YouTube clip; the feed's scroll listener plays the visible row and pauses the others.
 */
public interface IActivityViewHolder {
    ActivityItem getActivityItem();

    void setPlayer(AtomicReference<SimpleExoPlayer> simpleExoPlayer);

    void setIsShownInGroup(boolean isShownInGroup);

    void playVideoAudio(ActivityItem activityItem);

    void pauseVideoAudio();

    void playYouTubeVideo(ActivityItem activityItem);

    void pauseYouTubeVideo(ActivityItem activityItem);

    void onDestroy();
}
