package com.belredex.allysian.data.entities;

import com.belredex.allysian.data.enums.RoomMode;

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

    /**
     * A new room, not yet on the server, with the given members, mode (RoomMode value) and title;
     * the conversation screen creates it on the server with its first message.
     */
    public static ChatRoomItem createRoomWith(List<UserEntity> users, String mode, String title) {
        ChatRoomItem room = new ChatRoomItem();
        room.users = users != null ? new java.util.ArrayList<>(users) : new java.util.ArrayList<>();
        room.mode = mode;
        room.title = title;
        room.owner = UserDBEntity.loggedInIdString();
        room.total_participants = room.users.size();
        if (room.users.size() == 1) {
            room.user = room.recipientUser = room.users.get(0);
        }
        return room;
    }

    public static ChatRoomItem createRoomWith(List<UserEntity> users, String mode) {
        return createRoomWith(users, mode, null);
    }

    /** A new one-to-one room with the user, titled with the given name. */
    public static ChatRoomItem createRoomWith(UserEntity user, String title) {
        return createRoomWith(user, RoomMode.ONE_TO_ONE.getValue(), title);
    }

    public static ChatRoomItem createRoomWith(UserEntity user, String mode, String title) {
        java.util.List<UserEntity> users = new java.util.ArrayList<>();
        if (user != null) {
            users.add(user);
        }
        return createRoomWith(users, mode, title);
    }

    private boolean snoozed;

    private UserEntity userOwner;

    private UserEntity recipientUser;

    public boolean is_permission_admin;

    public boolean is_album_owner;

    public String last_name;

    public String first_name;

    public UserEntity action_user;

    public Settings settings = new Settings();

    public boolean locked;

    public UserEntity user;

    public boolean isSelected;

    public boolean isError;

    public String id;

    public int type;

    public boolean isExits;

    /** When the snooze ends, in seconds since the epoch (0 when not snoozed). */
    public long snoozed_until;

    public String room_id;

    public String owner;

    /** When the user last opened the room, in seconds. */
    public long last_opened;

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

    /** The one set on a new room; for a one-to-one room from the server, its member who is not the signed-in user. */
    public UserEntity getRecipientUser() {
        if (recipientUser == null && RoomMode.ONE_TO_ONE.getValue().equals(mode) && users != null) {
            for (UserEntity member : users) {
                if (!UserDBEntity.loggedInIdString().equals(member.user_id)) return member;
            }
        }
        return recipientUser;
    }

    /** The room's owner: its member whose id the server sent as "owner". */
    public UserEntity getUserOwner() {
        if (userOwner == null && owner != null && users != null) {
            for (UserEntity member : users) {
                if (owner.equals(member.user_id)) return member;
            }
        }
        return userOwner;
    }

    public boolean isSnoozed() {
        return snoozed;
    }

    /** Takes the snooze the server answered: until when, in seconds since the epoch (0 when not snoozed). */
    public void setSnoozedUntil(long until) {
        snoozed_until = until;
        snoozed = until * 1000 > System.currentTimeMillis();
    }

    /** The user's own settings for the room. */
    public static class Settings {
        /** Do not disturb: no notifications for the room. */
        public boolean notdisturb;
    }
}
