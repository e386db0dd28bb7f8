/*
 * Binds an outgoing chat note with attached video or audio into a ChatKit outgoing text row and
 * runs inline playback through a SimpleExoPlayer passed in by the caller. onBind resets the row to
 * idle: the cover is shown, the player view, mute button and spinner are hidden, and taps on the
 * play and min/max icons go to onClickMinMax. playVideoAudio attaches the shared player with this
 * holder as its listener and prepares the clip muted; pauseVideoAudio stops it and restores the
 * cover. The Player.Listener callbacks then swap the cover for the player view once playback
 * actually starts.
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

/**
 * Overrides so as to show location if present
 */
public class OutgoingChatVideoAudioMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatKitNoteFullResponse> implements Player.Listener, IChatKitNoteFullResponseViewHolder, IChatKitNoteFullResponseVideoAudio {
    protected ImageButton vidMute;
    protected ImageView ivMinMax;
    protected PlayerView vidPreview;
    protected ImageView ivBackgroundCover;
    protected ImageView ivPlayButton;
    protected ProgressBar progressBar;
    protected ImageView userAvatar;
    protected TextView tvName;
    protected TextView tvTime;
    /**
     * The last bound note, which the player callbacks read; null before the first bind.
     */
    protected ChatKitNoteFullResponse item;

    public OutgoingChatVideoAudioMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        tvTime = (TextView) itemView.findViewById(R.id.time_location);
        ivBackgroundCover = (ImageView) itemView.findViewById(R.id.ivBackgroundCover);
        ivMinMax = (ImageView) itemView.findViewById(R.id.ivMinMax);
        vidPreview = (PlayerView) itemView.findViewById(R.id.vidPreview);
        vidMute = (ImageButton) itemView.findViewById(R.id.vidMute);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        ivPlayButton = (ImageView) itemView.findViewById(R.id.ivPlayButton);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse item) {
        super.onBind(item);
        this.item = item;
        if (TextUtils.isEmpty(item.getText().trim())) {
            if (text != null) text.setVisibility(View.GONE);
        } else {
            if (text != null) text.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getLocationDescription())) {
            this.tvTime.setText(DateFormatter.format(item.getCreatedAt(), "h:mm aa"));
        } else {
            this.tvTime.setText(String.format("%s\n%s", DateFormatter.format(item.getCreatedAt(), "h:mm aa"), item.getLocationDescription()));
        }
        // The cover image is loaded on every bind whatever the media type, so an idle row always
        // shows the still image.
        if (ivBackgroundCover != null && imageLoader != null) {
            imageLoader.loadImage(ivBackgroundCover, item.getImageUrl(), null);
        }
        // The play icon appears only when the note has attached media, but its listener is set in
        // both cases.
        if (ivPlayButton != null) {
            if (item.hasAttachedMedia()) {
                ivPlayButton.setVisibility(View.VISIBLE);
            } else {
                ivPlayButton.setVisibility(View.GONE);
            }
            ivPlayButton.setOnClickListener(view -> onClickMinMax(item));
        }
        // These resets clear any playing state left from an earlier note in this recycled holder.
        // Unlike ivPlayButton, these views are not null-checked, so the layout must contain them.
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        ivMinMax.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Mute toggle: any volume below 1.0 counts as muted, so a tap sets full volume and the
        // unmute icon; at 1.0 a tap drops the volume to 0 and shows the mute icon. It does nothing
        // until a player has been attached to vidPreview.
        vidMute.setOnClickListener(view -> {
            Player player = vidPreview.getPlayer();
            if (player != null) {
                // The cast holds for the player that playVideoAudio attaches.
                SimpleExoPlayer exoPlayer = (SimpleExoPlayer) player;
                if (exoPlayer.getVolume() < 1.0f) {
                    exoPlayer.setVolume(1.0f);
                    vidMute.setImageResource(R.drawable.ic_unmute);
                } else {
                    exoPlayer.setVolume(0.0f);
                    vidMute.setImageResource(R.drawable.ic_mute);
                }
            }
        });
        // Both the min/max icon and the play icon lead to the same hook.
        ivMinMax.setOnClickListener(view -> onClickMinMax(item));
        if (imageLoader != null && userAvatar != null) {
            imageLoader.loadImage(userAvatar, item.getUser().getAvatar(), null);
        }
        tvName.setText(item.getUser().getName());
    }

    /**
     * Empty hook for subclasses, reached from taps on the play icon and on the min/max icon.
     */
    public void onClickMinMax(ChatKitNoteFullResponse item) {
    }

    @Override
    public ChatKitNoteFullResponse getItem() {
        if (item != null) {
            return item;
        } else {
            return null;
        }
    }

    @Override
    public void playVideoAudio(Context context, ChatKitNoteFullResponse item, SimpleExoPlayer exoPlayerChat) {
        // Playback is skipped when there is no asset URL or the note has neither a video nor an
        // audio clip. In that case any clip on the shared player is stopped, this holder stops
        // listening, and only the cover stays visible.
        if (TextUtils.isEmpty(item.getAttachedAssetURL()) || (!item.hasAttachedVideoClip() && !item.hasAttachedAudioClip())) {
            exoPlayerChat.stop(); //stop previous
            exoPlayerChat.removeListener(this);
            progressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            ivBackgroundCover.setVisibility(View.VISIBLE);
            if (imageLoader != null)
                imageLoader.loadImage(ivBackgroundCover, item.getImageUrl(), null);
        } else {
            // The player view stays hidden while the clip prepares; onIsPlayingChanged reveals it
            // only once playback starts, so the cover stays on screen until then.
            progressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            // Zoom mode fills the view and crops the video instead of letterboxing it.
            vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            vidMute.setVisibility(View.GONE);
            ivBackgroundCover.setVisibility(View.VISIBLE);
            if (imageLoader != null)
                imageLoader.loadImage(ivBackgroundCover, item.getImageUrl(), null);
            // Builds a single-file progressive source from the asset URL, with a user agent built
            // from the app name.
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, context.getString(R.string.app_name)));
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(item.getAttachedAssetURL())));
            // The listener is attached before prepare so that the loading and playing callbacks
            // for this clip reach this holder.
            exoPlayerChat.addListener(this);
            vidPreview.setPlayer(exoPlayerChat);
            // Playback always starts muted, with the icon set to match. prepare only loads the
            // source; whether it then plays depends on the player's play-when-ready state, which
            // is not set here.
            exoPlayerChat.setVolume(0.0f);
            vidMute.setImageResource(R.drawable.ic_mute);
            exoPlayerChat.setMediaSource(mediaSource);
            exoPlayerChat.prepare();
        }
    }

    @Override
    public void pauseVideoAudio(ChatKitNoteFullResponse item, SimpleExoPlayer exoPlayerChat) {
        // A null player is tolerated, and the views are reset either way.
        if (exoPlayerChat != null) {
            exoPlayerChat.stop(); //stop previous
            exoPlayerChat.removeListener(this);
        }
        progressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        // Unlike the no-media branch of playVideoAudio, this also detaches the player from the
        // view.
        vidPreview.setPlayer(null);
        vidMute.setVisibility(View.GONE);
        ivBackgroundCover.setVisibility(View.VISIBLE);
        if (imageLoader != null)
            imageLoader.loadImage(ivBackgroundCover, item.getImageUrl(), null);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        // The spinner tracks ExoPlayer's loading state, which can change while a clip is playing
        // as well as before it starts.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Callbacks arriving before any bind are ignored.
        if (item == null) {
            return;
        }
        if (isPlaying) {
            ivBackgroundCover.setVisibility(View.GONE);
            // For audio-only clips the cover drawable becomes the player view's artwork, so the
            // image stays visible while the sound plays.
            if (!item.hasAttachedVideoClip())
                vidPreview.setDefaultArtwork(ivBackgroundCover.getDrawable());
            progressBar.setVisibility(View.GONE);
            // The playback controls are hidden so only the video and the mute button show.
            vidPreview.hideController();
            vidPreview.setVisibility(View.VISIBLE);
            vidMute.setVisibility(View.VISIBLE);
            ivMinMax.setVisibility(View.VISIBLE);
            // After the first start the listener is removed. Later loading or playing changes no
            // longer reach this holder until playVideoAudio adds it again.
            Player player = vidPreview.getPlayer();
            if (player != null) {
                player.removeListener(this);
            }
        } else {
            // If playback stops before it has started, for example while buffering, the mute
            // button is hidden.
            vidMute.setVisibility(View.GONE);
        }
    }
}
