package com.altazo.common.data.model.chat;

import android.text.TextUtils;

import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AssetFullResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A chat note as the chat list shows it: the note (its comment is the message text, its owner the
 * author, its creation date the time) with its first attached asset (the photo, video or audio
 * clip of the message) and the link its meta data may carry ("linkto": a deep link to an activity
 * post, a web url or a video chat).
 */
public class ChatKitNoteFullResponse extends NoteFullResponse implements IMessage {

    private static final long serialVersionUID = 1L;

    private transient JsonObject metaDataJson;

    public ChatKitNoteFullResponse(NoteFullResponse note) {
        super(note);
    }

    /** The author of a chat message: the note's owner. */
    public static class ChatKitUser implements IUser {
        private final AccountShortResponse owner;

        public ChatKitUser(AccountShortResponse owner) {
            this.owner = owner;
        }

        @Override
        public String getId() {
            return owner == null || owner.getAccountId() == null ? "" : String.valueOf(owner.getAccountId());
        }

        @Override
        public String getName() {
            return owner == null ? "" : owner.getDisplay();
        }

        @Override
        public String getAvatar() {
            return owner == null ? null : owner.getProfileImage();
        }
    }

    @Override
    public String getId() {
        return getNoteId() == null ? "" : String.valueOf(getNoteId());
    }

    @Override
    public String getText() {
        return getComment() == null ? "" : getComment();
    }

    @Override
    public IUser getUser() {
        return new ChatKitUser(getOwner());
    }

    @Override
    public Date getCreatedAt() {
        Long created = getCreatedDate() != null ? getCreatedDate() : getDateCreated();
        return new Date(created == null ? 0L : created);
    }

    // region attached media

    private AssetFullResponse attachedAsset() {
        List<AssetFullResponse> assets = getAttachedAssets();
        return assets == null || assets.isEmpty() ? null : assets.get(0);
    }

    private String attachedMediaType() {
        AssetFullResponse asset = attachedAsset();
        return asset == null || asset.getMediaType() == null ? "" : asset.getMediaType().name();
    }

    /** The url of the attached asset's media (the photo, clip or file itself). */
    public String getAttachedAssetURL() {
        AssetFullResponse asset = attachedAsset();
        return asset == null ? null : asset.getFullURL();
    }

    public boolean hasAttachedMedia() {
        return !TextUtils.isEmpty(getAttachedAssetURL());
    }

    public boolean hasAttachedVideoClip() {
        return hasAttachedMedia() && attachedMediaType().contains("VIDEO");
    }

    public boolean hasAttachedAudioClip() {
        return hasAttachedMedia() && attachedMediaType().contains("AUDIO");
    }

    /** The picture shown for the message: the photo itself, or the cover of a clip. */
    public String getImageUrl() {
        AssetFullResponse asset = attachedAsset();
        if (asset == null) {
            return null;
        }
        if (hasAttachedVideoClip() || hasAttachedAudioClip()) {
            return asset.getCoverURLOrBigger();
        }
        return asset.getFullURLOrSmaller();
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(getImageUrl());
    }

    public boolean isGif() {
        String url = getAttachedAssetURL();
        return attachedMediaType().contains("GIF") || (url != null && url.toLowerCase(Locale.US).split("\\?")[0].endsWith(".gif"));
    }

    public boolean hasAttachedLocation() {
        return getLatitude() != null && getLongitude() != null && !TextUtils.isEmpty(getLocationDescription());
    }

    public boolean hasAttachedContact() {
        return attachedMediaType().contains("TEXT") && !TextUtils.isEmpty(getAttachedAssetURL())
                && getAttachedAssetURL().toLowerCase(Locale.US).contains(".vcf");
    }

    // endregion

    // region link in the meta data

    private JsonObject metaData() {
        if (metaDataJson == null) {
            metaDataJson = new JsonObject();
            try {
                if (!TextUtils.isEmpty(getMetaData())) {
                    JsonElement parsed = JsonParser.parseString(getMetaData());
                    if (parsed.isJsonObject()) {
                        metaDataJson = parsed.getAsJsonObject();
                    }
                }
            } catch (RuntimeException ignored) {
                metaDataJson = new JsonObject();
            }
        }
        return metaDataJson;
    }

    private JsonObject linkTo() {
        JsonElement link = metaData().get("linkto");
        return link != null && link.isJsonObject() ? link.getAsJsonObject() : null;
    }

    private String linkToValue(String key) {
        JsonObject link = linkTo();
        JsonElement value = link == null ? null : link.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The message links somewhere (its meta data carries a "linkto"). */
    public boolean isDeepLinkItem() {
        return linkTo() != null;
    }

    public String getLinkToUrl() {
        return linkToValue("url");
    }

    public boolean hasLinkToUrl() {
        return !TextUtils.isEmpty(getLinkToUrl());
    }

    /** The message links to an activity post (post_id). */
    public boolean isActivityItem() {
        return !TextUtils.isEmpty(getActivityId());
    }

    public String getActivityId() {
        return linkToValue("post_id");
    }

    /** The message shares a video (the meta data's video_id, or a linked video url). */
    public boolean isActivityVideo() {
        return !TextUtils.isEmpty(getActivityVideoUrl());
    }

    public String getActivityVideoUrl() {
        JsonElement videoId = metaData().get("video_id");
        if (videoId != null && !videoId.isJsonNull() && !TextUtils.isEmpty(videoId.getAsString())) {
            return "https://www.youtube.com/watch?v=" + videoId.getAsString();
        }
        String url = getLinkToUrl();
        return url != null && (url.contains("youtube") || url.toLowerCase(Locale.US).endsWith(".mp4")) ? url : "";
    }

    /** The message invites to a video chat (a linked url of a video call). */
    public boolean isVideoChat() {
        String url = getLinkToUrl();
        return url != null && url.toLowerCase(Locale.US).contains("video");
    }

    public boolean isHeyyepVideoChat() {
        String url = getLinkToUrl();
        return isVideoChat() && url.toLowerCase(Locale.US).contains("heyyep");
    }

    // endregion
}
