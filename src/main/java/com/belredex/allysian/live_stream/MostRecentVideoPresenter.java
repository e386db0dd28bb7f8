package com.belredex.allysian.live_stream;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Written from its callers.
 */
public interface MostRecentVideoPresenter {
    void onReady(YouTubePlayer youTubePlayer);

    void onUpdateWL();

    void liveUserCount(int count);

    void showLoadingLoginUi();

    void hideLoadingLoginUi();

    void bindView(Object arg0);

    public static class View {

    }
}
