/*
 * Shows an outgoing video or audio chat message as a cover image with time, sender and badge, and
 * plays the attached clip in an inline ExoPlayer preview. onBind does its own full binding without
 * calling the base onBind: it stores the item and resets the preview controls. Taps on the play or
 * min/max controls go to onClickMinMax, which opens a deep link or a full-screen viewer.
 * playVideoAudio receives a player from its caller and either resets the view to the cover or
 * loads the clip muted into the preview, registering this holder as a listener.
 */
package com.altazo.view.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.altazo.common.view.holders.OutgoingChatVideoAudioMessageViewHolder;
import com.stfalcon.chatkit.utils.DateFormatter;

public class SkylabOutgoingChatVideoAudioMessageViewHolder extends OutgoingChatVideoAudioMessageViewHolder {

    @BindView(R.id.llVerifiedUserLayout)
    VerifiedUserLayout verifiedUserLayout;

    public SkylabOutgoingChatVideoAudioMessageViewHolder(View view, Object payload) {
        super(view, payload);
        verifiedUserLayout = view.findViewById(R.id.llVerifiedUserLayout);
        verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_chat_entries_outgoing);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse item) {

        ChatKitNoteFullResponse vitem = item;
        // The item is stored here because the base onBind is not called.
        this.item = item;

        if ((vitem.isDeepLinkItem()) || TextUtils.isEmpty(vitem.getText().trim())) {
            if (text != null) {
                text.setVisibility(View.GONE);
            }
        } else {
            if (text != null) {
                text.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(vitem.getLocationDescription())) {
            // The time uses the "h:mm aa" pattern. With a location description it becomes two
            // lines, e.g. "3:05 PM" followed by the description on the next line.
            tvTime.setText(DateFormatter.format(vitem.getCreatedAt(), "h:mm aa"));
        } else {
            tvTime.setText(String.format("%s\n%s", DateFormatter.format(vitem.getCreatedAt(), "h:mm aa"), vitem.getLocationDescription()));
        }
        if (ivBackgroundCover != null && imageLoader != null) {
            imageLoader.loadImage(ivBackgroundCover, vitem.getImageUrl(), null);
        }

        if (ivPlayButton != null) {
            // The play button shows only for activity videos whose activity video URL contains
            // "youtube"; both branches wire the same min/max handler.
            if (vitem.isActivityVideo() && vitem.getActivityVideoUrl().contains("youtube")) {
                ivPlayButton.setVisibility(View.VISIBLE);
            } else {
                ivPlayButton.setVisibility(View.GONE);
            }
            ivPlayButton.setOnClickListener(v -> onClickMinMax(vitem));
        }

        // Every bind returns the holder to its cover state by hiding the preview, mute button and
        // progress bar, so a recycled holder shows no leftover playback UI.
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        ivMinMax.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        vidMute.setOnClickListener(v -> {
            Player player = vidPreview.getPlayer();
            if (player != null) {
                SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) player;
                // Toggles between full and zero volume: any level below 1.0, such as 0.0 or 0.5,
                // becomes 1.0 with the unmute icon, and 1.0 becomes 0.0 with the mute icon.
                // Nothing happens until a player has been attached to the preview.
                if (simpleExoPlayer.getVolume() < 1.0f) {
                    simpleExoPlayer.setVolume(1.0f);
                    vidMute.setImageResource(com.ul.R.drawable.ic_unmute);
                } else {
                    simpleExoPlayer.setVolume(0.0f);
                    vidMute.setImageResource(com.ul.R.drawable.ic_mute);
                }
            }
        });

        ivMinMax.setOnClickListener(v -> onClickMinMax(vitem));
        if (imageLoader != null && userAvatar != null) {
            // The avatar and name come from getUser, while the badge is filled from getOwner.
            imageLoader.loadImage(userAvatar, vitem.getUser().getAvatar(), null);
        }
        tvName.setText(vitem.getUser().getName());
        verifiedUserLayout.setUser(vitem.getOwner());
    }

    @Override
    public void onClickMinMax(ChatKitNoteFullResponse item) {
        super.onClickMinMax(item);
        ChatKitNoteFullResponse vitem = item;
        // Deep links go to the activity detail when an activity id exists; otherwise the deep-link
        // parser receives the message text.
        if (vitem.isDeepLinkItem()) {
            if (vitem.isActivityItem() && vitem.getActivityId() != null) {
                Navigator.openActivityCardDetail(itemView.getContext(), vitem.getActivityId());
            } else {
                NavigationDLHelper.parseDLData(bubble.getContext(), vitem.getText(), null);
            }
        } else {
            String linkToVideoClip = null;
            String linkToAudioClip = null;
            // The attached asset URL is passed as the video link when a video clip is attached,
            // otherwise as the audio link, so video wins if both flags are set. The viewer opens
            // only when the chosen URL is non-empty.
            if (vitem.hasAttachedVideoClip()) {
                linkToVideoClip = vitem.getAttachedAssetURL();
            } else if (vitem.hasAttachedAudioClip()) {
                linkToAudioClip = vitem.getAttachedAssetURL();
            }
            if (!TextUtils.isEmpty(linkToVideoClip) || !TextUtils.isEmpty(linkToAudioClip)) {
                Navigator.openImageViewerActivity(itemView.getContext(), ImageViewerActivity.constructBundle(vitem.getImageUrl(), null, "", linkToVideoClip, linkToAudioClip));
            }
        }
    }

    @Override
    public void playVideoAudio(Context context, ChatKitNoteFullResponse item, SimpleExoPlayer simpleExoPlayer) {
        ChatKitNoteFullResponse vitem = item;
        String linkToVideoClip = vitem.getAttachedAssetURL();
        // With no asset URL or no attached clip, the player is stopped, this holder stops
        // listening, and the cover image is shown instead.
        if (TextUtils.isEmpty(linkToVideoClip) || (!vitem.hasAttachedVideoClip() && !vitem.hasAttachedAudioClip())) {
            simpleExoPlayer.stop();
            simpleExoPlayer.removeListener(this);
            progressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            ivBackgroundCover.setVisibility(View.VISIBLE);
            if (imageLoader != null) {
                imageLoader.loadImage(ivBackgroundCover, vitem.getImageUrl(), null);
            }
            return;
        }
        progressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        // The preview stays hidden here; it only gains the zoom resize mode and, below, the
        // player.
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        vidMute.setVisibility(View.GONE);
        ivBackgroundCover.setVisibility(View.VISIBLE);
        if (imageLoader != null) {
            imageLoader.loadImage(ivBackgroundCover, vitem.getImageUrl(), null);
        }
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getString(com.ul.R.string.app_name)));

        MediaSource videoSource;
        // An activity video URL, when present, is played in place of the attached asset URL.
        if (TextUtils.isEmpty(vitem.getActivityVideoUrl())) {
            videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(vitem.getAttachedAssetURL())));
        } else {
            videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(vitem.getActivityVideoUrl())));
        }

        // Playback starts muted to match the mute icon, so the first tap on the mute button turns
        // sound on; prepare begins loading the source.
        simpleExoPlayer.addListener(this);
        vidPreview.setPlayer(simpleExoPlayer);
        simpleExoPlayer.setVolume(0f);
        vidMute.setImageResource(com.ul.R.drawable.ic_mute);
        simpleExoPlayer.setMediaSource(videoSource);
        simpleExoPlayer.prepare();
    }
}
