package com.belredex.allysian.ui.chat_v3.models;

import com.altazo.sdk.responses.AssetFullResponse;

/**
 * One media item shown in a chat's details (an image, GIF, video or audio): the asset and the
 * note (message) it was attached to, with what that note belongs to.
 */
public class ChatMediaAdapterModel {

    private final AssetFullResponse asset;
    private final Long noteId;
    private final Long notableId;
    private final String notableType;

    public ChatMediaAdapterModel(AssetFullResponse asset, Long noteId, Long notableId, String notableType) {
        this.asset = asset;
        this.noteId = noteId;
        this.notableId = notableId;
        this.notableType = notableType;
    }

    public AssetFullResponse getAsset() {
        return asset;
    }

    public Long getNoteId() {
        return noteId;
    }

    public Long getNotableId() {
        return notableId;
    }

    public String getNotableType() {
        return notableType;
    }
}
