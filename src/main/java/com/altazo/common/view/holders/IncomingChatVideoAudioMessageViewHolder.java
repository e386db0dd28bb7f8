/*
 * Shows an incoming chat note whose attachment is a video or audio clip, and drives playback on a
 * player owned by the caller. onBind resets the holder to its idle look (cover, play and min/max
 * buttons, no preview). playVideoAudio then attaches the player, registers this holder as its
 * listener and prepares the clip muted. Player events swap the cover for the preview once playback
 * starts, and pauseVideoAudio stops and detaches the player.
 */
package com.altazo.common.view.holders;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.altazo.common.R;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.DateFormatter;

public class IncomingChatVideoAudioMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatKitNoteFullResponse>
        implements Player.Listener,IChatKitNoteFullResponseViewHolder, IChatKitNoteFullResponseVideoAudio {

    protected TextView tvTime;
    protected ImageView ivBackgroundCover;
    /**
     * The note from the last onBind; onIsPlayingChanged reads it to tell video from audio and
     * ignores events while it is null.
     */
    protected ChatKitNoteFullResponse item;
    protected ImageView ivMinMax;
    protected PlayerView vidPreview;
    protected ImageButton vidMute;
    protected ProgressBar progressBar;
    protected ImageView ivPlayButton;
    protected TextView tvName;

    public IncomingChatVideoAudioMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        tvTime = itemView.findViewById(R.id.time_location);
        ivBackgroundCover = itemView.findViewById(R.id.ivBackgroundCover);
        ivMinMax = itemView.findViewById(R.id.ivMinMax);
        vidPreview = itemView.findViewById(R.id.vidPreview);
        vidMute = itemView.findViewById(R.id.vidMute);
        progressBar = itemView.findViewById(R.id.progressBar);
        ivPlayButton = itemView.findViewById(R.id.ivPlayButton);
        tvName = itemView.findViewById(R.id.tvName);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse message) {
        super.onBind(message);
        item = message;

        if (TextUtils.isEmpty(message.getText().trim())) {
            //hide text if comment does not exist
            if (text != null) text.setVisibility(View.GONE);
        } else {
            //show text
            if (text !=null) text.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(message.getLocationDescription())) {
            tvTime.setText(DateFormatter.format(message.getCreatedAt(), "h:mm aa"));
        } else {
            tvTime.setText(String.format("%s\n%s", DateFormatter.format(message.getCreatedAt(), "h:mm aa"), message.getLocationDescription()));
        }

        if (ivBackgroundCover != null) {
            if (imageLoader != null) {
                imageLoader.loadImage(ivBackgroundCover, message.getImageUrl(), null);
            }
        }

        if (ivPlayButton != null) {
            // The play button shows only for notes with attached media, but its tap is wired
            // either way.
            if (message.hasAttachedMedia()) {
                ivPlayButton.setVisibility(View.VISIBLE);
            } else {
                ivPlayButton.setVisibility(View.GONE);
            }
            ivPlayButton.setOnClickListener(view -> onClickMinMax(message));
        }

        // Holders are recycled, so every bind hides the preview, mute button and spinner left from
        // an earlier playback; the player stays attached to vidPreview until pauseVideoAudio
        // clears it.
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        ivMinMax.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // Toggles between silent and full volume on the player vidPreview holds, cast back to the
        // SimpleExoPlayer set in playVideoAudio. Playback starts at volume 0, so the first tap
        // sets 1 and shows the unmute icon. With no player attached the tap does nothing.
        vidMute.setOnClickListener(view -> {
            Player player = vidPreview.getPlayer();
            if (player != null) {
                SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) player;

                if (simpleExoPlayer.getVolume() < 1f) {
                    simpleExoPlayer.setVolume(1f);
                    vidMute.setImageResource(R.drawable.ic_unmute);
                } else {
                    simpleExoPlayer.setVolume(0f);
                    vidMute.setImageResource(R.drawable.ic_mute);
                }
            }
        });

        ivMinMax.setOnClickListener(view -> onClickMinMax(message));
        tvName.setText(message.getUser().getName());
    }

    @Override
    public void playVideoAudio(Context context, ChatKitNoteFullResponse note, SimpleExoPlayer player) {
        // Three outcomes: a URL with a video or audio clip is prepared for playback, while a URL
        // without one, or no URL at all, stops the player and leaves only the cover showing.
        if (!TextUtils.isEmpty(note.getAttachedAssetURL())) {
            if (note.hasAttachedVideoClip() || note.hasAttachedAudioClip()) {
                progressBar.setVisibility(View.GONE);

                // The preview stays hidden here and is revealed only by onIsPlayingChanged once
                // the player reports playback, so the cover remains visible while the clip loads.
                vidPreview.setVisibility(View.GONE);
                vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                vidMute.setVisibility(View.GONE);
                ivBackgroundCover.setVisibility(View.VISIBLE);
                if (imageLoader != null) {
                    imageLoader.loadImage(ivBackgroundCover, note.getImageUrl(), null);
                }

                DefaultDataSourceFactory defaultDataSourceFactory =
                        new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
                ProgressiveMediaSource progressiveMediaSource =
                        new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(Uri.parse(note.getAttachedAssetURL())));

                // Registering before prepare lets onIsLoadingChanged drive the spinner and
                // onIsPlayingChanged swap views for this clip. Every clip starts muted, matching
                // the mute icon set next.
                player.addListener(this);
                vidPreview.setPlayer(player);
                player.setVolume(0f);
                vidMute.setImageResource(R.drawable.ic_mute);
                player.setMediaSource(progressiveMediaSource);
                player.prepare();
            } else {
                //Stop it as its an image
                player.stop();
                // Unregistering keeps later events from this player from changing this holder's
                // views.
                player.removeListener(this);
                progressBar.setVisibility(View.GONE);
                vidPreview.setVisibility(View.GONE);
                vidMute.setVisibility(View.GONE);
                ivBackgroundCover.setVisibility(View.VISIBLE);
                if (imageLoader != null) {
                    imageLoader.loadImage(ivBackgroundCover, note.getImageUrl(), null);
                }
            }
        } else {
            //Stop it as it can be an empty audio player
            player.stop();
            player.removeListener(this);
            progressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            ivBackgroundCover.setVisibility(View.VISIBLE);
            if (imageLoader != null) {
                imageLoader.loadImage(ivBackgroundCover, note.getImageUrl(), null);
            }
        }
    }

    /**
     * Pause video. Ensure video is still attached when calling this!
     */
    @Override
    public void pauseVideoAudio(ChatKitNoteFullResponse note, SimpleExoPlayer player) {
        if (player != null) {
            player.stop();
            player.removeListener(this);
        }

        progressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);

        // Clearing the view's player means the mute toggle from onBind finds no player and does
        // nothing for this holder afterwards.
        vidPreview.setPlayer(null);
        vidMute.setVisibility(View.GONE);
        ivBackgroundCover.setVisibility(View.VISIBLE);
        if (imageLoader != null) {
            imageLoader.loadImage(ivBackgroundCover, note.getImageUrl(), null);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        // Mirrors buffering onto the spinner; this only fires while the holder is still
        // registered, which ends once playback starts.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Without a bound note the clip type is unknown, so the event is ignored.
        if (item == null) return;

        if (isPlaying) {
            ivBackgroundCover.setVisibility(View.GONE);

            // Audio has no picture, so the cover's drawable, still loaded though its view was just
            // hidden, becomes the preview artwork.
            if (!item.hasAttachedVideoClip()) {
                vidPreview.setDefaultArtwork(ivBackgroundCover.getDrawable());
            }

            progressBar.setVisibility(View.GONE);
            vidPreview.hideController();
            vidPreview.setVisibility(View.VISIBLE);
            vidMute.setVisibility(View.VISIBLE);
            ivMinMax.setVisibility(View.VISIBLE);
            // After the first playing event the holder unregisters itself, so later loading and
            // playing changes no longer reach it and the preview stays shown until pauseVideoAudio
            // or the next bind.
            Player player = vidPreview.getPlayer();
            if (player != null) player.removeListener(this);
        } else {
            vidMute.setVisibility(View.GONE);
        }
    }

    @Override
    public ChatKitNoteFullResponse getItem() {
        return item != null ? item : null;
    }

    /**
     * Public no-op hook that subclasses override to react to taps on the play or min/max buttons.
     */
    public void onClickMinMax(ChatKitNoteFullResponse model) {
        //callback for when we click on the minimize / maximize button
    }
}
