package com.belredex.allysian.data.db;

/**
 * A group chat as the chat list keeps it: its name, its type ("broadcast", "smart",
 * "smart-group" or a plain group), its members' avatars (a JSON array of image URLs) and its
 * member count.
 */
public class GroupEntity {

    private String name;

    private String groupType;

    private String userAvatars;

    private int userCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getUserAvatars() {
        return userAvatars;
    }

    public void setUserAvatars(String userAvatars) {
        this.userAvatars = userAvatars;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
