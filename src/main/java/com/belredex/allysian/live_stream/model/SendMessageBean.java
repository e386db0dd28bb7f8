package com.belredex.allysian.live_stream.model;

/**
 * One live chat message as stored under the stream's LiveChat node in Firebase.
 */
public class SendMessageBean {

    private String userID;
    private String name;
    private String msg;
    private String imgUrl;
    private long timeStamp;
    private boolean adminStarted;
    private PaidChatInfo paidChatInfo;

    public SendMessageBean() {
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isAdminStarted() {
        return adminStarted;
    }

    public void setAdminStarted(boolean adminStarted) {
        this.adminStarted = adminStarted;
    }

    public PaidChatInfo getPaidChatInfo() {
        return paidChatInfo;
    }

    public void setPaidChatInfo(PaidChatInfo paidChatInfo) {
        this.paidChatInfo = paidChatInfo;
    }
}
