package com.belredex.allysian.data.entities;

import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class ChatRoomItem {
    public ChatRoomItem() {
    }

    public static Object createRoomWith(List<UserEntity> arg0, String arg1, String arg2) {
        return null;
    }

    public static Object createRoomWith(List<UserEntity> arg0, String arg1) {
        return null;
    }

    private boolean snoozed;

    private UserEntity userOwner;

    private UserEntity recipientUser;

    public boolean is_permission_admin;

    public boolean is_album_owner;

    public String last_name;

    public String first_name;

    public UserEntity action_user;

    public boolean settings;

    public boolean locked;

    public UserEntity user;

    public boolean isSelected;

    public boolean isError;

    public String id;

    public int type;

    public boolean isExits;

    public String snoozed_until;

    public String room_id;

    public String owner;

    public String last_opened;

    public List<ChatMessage> last_messages;

    public List<UserEntity> users;

    public String title;

    public boolean dynamic_status;

    public int total_participants;

    public List<Tags> selectedTags;

    public List<Long> dynamic_tags;

    public String tag_operator;

    public String mode;

    public ArrayList<String> selectedContactIds;

    public UserEntity getRecipientUser() {
        return recipientUser;
    }

    public UserEntity getUserOwner() {
        return userOwner;
    }

    public boolean isSnoozed() {
        return snoozed;
    }
}
