/*
 * Holds one recent one-to-one chat entry whose fields Gson maps from short JSON keys, and exposes
 * it through IRecentChat: the title is the user name, the chat image is the avatar URL and the
 * message is the stored Message. Each field stays null until its setter or deserialization sets
 * it.
 */
package com.belredex.allysian.chat.models;

import com.google.gson.annotations.SerializedName;

public class RecentChatInfo implements IRecentChat {

    /**
     * The serialized names are short keys, so renaming a Java field changes nothing on the wire,
     * but changing a SerializedName value changes which JSON key is read and written.
     */
    @SerializedName("id")
    private String userId;

    @SerializedName("n")
    private String userName;

    @SerializedName("l")
    private String profileUrl;

    @SerializedName("a")
    private String avatarUrl;

    @SerializedName("m")
    private Message messageInstance;

    @SerializedName("s")
    private String userStatus;

    @SerializedName("d")
    private String platformType;

    @SerializedName("ls")
    private String lastUserAtiveTime;

    @SerializedName("lstn")
    private String lastUserPlatformType;

    public RecentChatInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    /**
     * No getter of its own; this value is read back only through getChatImage.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public boolean isGroup() {
        // Fixed at false: an entry of this type never reports itself as a group chat.
        return false;
    }

    // Accessors of IRecentChat

    @Override
    public IMessage getMessage() {
        return messageInstance;
    }

    @Override
    public String getChatImage() {
        return avatarUrl;
    }

    @Override
    public String getTitle() {
        return userName;
    }

    // Message instance

    public void setMessage(Message message) {
        // Takes the concrete Message that getMessage later hands out typed as IMessage, so what is
        // stored here is exactly what getMessage returns.
        this.messageInstance = message;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getLastUserAtiveTime() {
        return lastUserAtiveTime;
    }

    public void setLastUserAtiveTime(String lastUserAtiveTime) {
        this.lastUserAtiveTime = lastUserAtiveTime;
    }

    public String getLastUserPlatformType() {
        return lastUserPlatformType;
    }

    public void setLastUserPlatformType(String lastUserPlatformType) {
        this.lastUserPlatformType = lastUserPlatformType;
    }
}
