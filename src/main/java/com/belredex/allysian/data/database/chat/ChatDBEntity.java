package com.belredex.allysian.data.database.chat;

import com.belredex.allysian.data.database.user.UserDBEntity;

import com.altazo.sdk.responses.CompletableActionResponse;
import com.altazo.sdk.responses.ConnectionGroupShortResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.AudienceResponse;

/**
 * Written from its callers.
 */
public class ChatDBEntity {
    public ChatDBEntity() {
    }

    public Integer user_count;

    public String underlying_chat_type;

    public String title;

    public String room_icon_url;

    public UserDBEntity owner;

    public String metadata;

    public Boolean membershipPending;

    public Boolean is_chat_admin;

    public Boolean is_chat_member;

    public Long date_updated;

    public Long date_created;

    public ConnectionResponse[] connections;

    public ConnectionGroupShortResponse[] connectionGroups;

    public CompletableActionResponse completable_action;

    public NoteFullResponse[] comments;

    public Long chat_id;

    public AudienceResponse[] audiences;

    /** The chats stored by persist(), by chat id (kept for the life of the process). */
    private static final java.util.Map<Long, ChatDBEntity> STORED = new java.util.concurrent.ConcurrentHashMap<>();

    /** Stores this chat under its chat id, replacing an earlier copy; a chat without an id is not stored. */
    public void persist() {
        if (chat_id != null) {
            STORED.put(chat_id, this);
        }
    }
}
