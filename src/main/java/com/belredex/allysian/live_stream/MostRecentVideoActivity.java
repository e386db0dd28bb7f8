/*
 * Plays one YouTube video, picked by the live-stream data in the launching intent, in a player
 * view with its seek bar hidden, and finishes when the close image is tapped. onCreate binds the
 * views, reads that data, creates and binds the presenter, then starts the player. The player's
 * ready callback loads the video, and onDestroy releases the player.
 */
package com.belredex.allysian.live_stream;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.ui.base.BaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class MostRecentVideoActivity extends BaseActivity implements MostRecentVideoPresenter.View {

    @BindView(R.id.img_close)
    AppCompatImageView imgClose;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youtubeView;

    private MostRecentVideoPresenter mostRecentVideoPresenter;
    private long currentDateTime = 0;
    private long serverDateTime = 0;
    public FetchLiveStreamResponse mFetchLiveStreamResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most_recent_video);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("live_stream_data")) {
            // Stays null unless the intent carries a parcelable under this key; the player's ready
            // callback later reads its video id.
            mFetchLiveStreamResponse = bundle.getParcelable("live_stream_data");
        }

        mostRecentVideoPresenter = new MostRecentVideoPresenter(this, this);
        mostRecentVideoPresenter.bindView(this);
        initView();
    }

    private void initView() {
        try {
            youtubeView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // Starts playback from 0 seconds.
                    youTubePlayer.loadVideo(mFetchLiveStreamResponse.getVideoId(), 0.0f);
                    // Detaching itself means this callback loads the video only once.
                    youTubePlayer.removeListener(this);
                }
            } , true);
        } catch (Exception e) {
            // Initialization errors are only logged, and the seek-bar call below still runs.
            e.printStackTrace();
        }
        youtubeView.getPlayerUiController().showSeekBar(false);
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown.
        youtubeView.release();
        super.onDestroy();
    }

    @Override
    protected void onUpdateWL() {

    }

    /**
     * Presenter callbacks for viewer count and loading state have no effect on this screen.
     */
    @Override
    public void liveUserCount(int count) {

    }

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }

    @Override
    public void showLoadingLoginUi() {

    }

    @Override
    public void hideLoadingLoginUi() {

    }
}
