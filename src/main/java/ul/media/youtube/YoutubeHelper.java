package ul.media.youtube;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ul.media.youtube.helpers.OnCompleteListener;

/**
 * Builds the YouTube player views of a post's content blocks: each view cues its video when the
 * player is ready, reports the end of playback to the listener and is released with the screen's
 * lifecycle. The views of one helper are numbered in the order they are made.
 */
public class YoutubeHelper {

    private final Context context;
    private int nextIndex;

    private YoutubeHelper(Context context) {
        this.context = context;
    }

    public static YoutubeHelper getInstance(Context context) {
        return new YoutubeHelper(context);
    }

    /**
     * The player for one video. The API key is not needed by the embedded (iframe) player and is
     * kept only as the caller's choice of key.
     */
    public View getYoutubeView(final String videoId, Lifecycle lifecycle, String apiKey, final OnCompleteListener listener) {
        final int index = nextIndex++;
        final YouTubePlayerView playerView = new YouTubePlayerView(context);
        playerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        playerView.setTag(apiKey);
        playerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                if (videoId != null) {
                    youTubePlayer.cueVideo(videoId, 0f);
                }
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                if (state == PlayerConstants.PlayerState.ENDED && listener != null) {
                    listener.onYoutubeComplete(index, videoId);
                }
            }
        });
        if (listener != null) {
            playerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    listener.onFullscreen(true);
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                    listener.onFullscreen(false);
                }
            });
        }
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    playerView.release();
                }
            });
        }
        return playerView;
    }
}
