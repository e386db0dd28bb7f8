package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class SendMessageBean {
    public SendMessageBean() {
    }

    private boolean flowCount;

    private boolean adminStarted;

    private PaidChatInfo paidChatInfo;

    private Object timeStamp;

    private String userID;

    private String name;

    private String msg;

    private String imgUrl;

    private Object timeLimit;

    private String message;

    private Object colorS;

    private Object colorF;

    private Object amount;

    public Object getAmount() {
        return amount;
    }

    public Object getColorF() {
        return colorF;
    }

    public Object getColorS() {
        return colorS;
    }

    public String getMessage() {
        return message;
    }

    public Object getTimeLimit() {
        return timeLimit;
    }

    public void setImgUrl(String arg0) {
        this.imgUrl = arg0;
    }

    public void setMsg(String arg0) {
        this.msg = arg0;
    }

    public void setName(String arg0) {
        this.name = arg0;
    }

    public void setUserID(String arg0) {
        this.userID = arg0;
    }

    public void setTimeStamp(Object arg0) {
        this.timeStamp = arg0;
    }

    public void setPaidChatInfo(PaidChatInfo arg0) {
        this.paidChatInfo = arg0;
    }

    public void setAdminStarted(boolean arg0) {
        this.adminStarted = arg0;
    }

    public boolean getFlowCount() {
        return flowCount;
    }

    public Object getUserID() {
        return (Object) userID;
    }

    public Object getMsg() {
        return (Object) msg;
    }
}
