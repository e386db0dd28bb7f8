package com.belredex.allysian.data.entities;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class ChatMessage {
    public String caption;
    public ChatMessage() {
    }

    /** A text message (message) of the user owner, written at publishedAt (ms). */
    public ChatMessage(String message, String owner, long publishedAt) {
        this.message = message;
        this.owner = owner;
        this.published_at = publishedAt;
    }

    /**
     * The local message of photos being sent (type 1), its caption in data as the screens read it,
     * from the signed-in user, now; photos are the picked photos, kept as its assets (their files) for its row.
     */
    public static ChatMessage createPhotosMessage(Object photos, String caption) {
        ChatMessage message = new ChatMessage(null,
                com.belredex.allysian.data.database.user.UserDBEntity.loggedInIdString(), System.currentTimeMillis());
        message.type = 1;
        message.data = new ChatMessage();
        message.data.caption = caption;
        message.assets = new ArrayList<>();
        for (Object photo : (List<?>) photos) {
            AssetData asset = new AssetData();
            asset.type = 1;
            asset.file_url = android.net.Uri.fromFile(new java.io.File(((ul.helpers.imagepicker.MediaItem) photo).path)).toString();
            message.assets.add(asset);
        }
        return message;
    }

    private UserEntity recipientUser;

    public Flags flags;

    public boolean isError;

    public boolean isExits;

    public String owner;

    public boolean dynamic_status;

    public String title;

    public boolean mode;

    public boolean edited;

    public String id;

    public UserEntity user;

    public ChatMessage data;

    public long published_at;

    public String message;

    public int type;

    /** The message's pictures, as the room's answer gives them; a local photo message's are its picked files. */
    public List<AssetData> assets;

    public UserEntity getRecipientUser() {
        return recipientUser;
    }
}
