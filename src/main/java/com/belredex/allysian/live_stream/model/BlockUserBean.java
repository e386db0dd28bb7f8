package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class BlockUserBean {
    public BlockUserBean() {
    }

    private Object timeStamp;

    private Object blockTo;

    private Object blockBy;

    private Object msg;

    private Object userID;

    private boolean flowCount;

    public boolean getFlowCount() {
        return flowCount;
    }

    public Object getUserID() {
        return userID;
    }

    public Object getMsg() {
        return msg;
    }

    public void setBlockBy(Object arg0) {
        this.blockBy = arg0;
    }

    public void setBlockTo(Object arg0) {
        this.blockTo = arg0;
    }

    public void setTimeStamp(Object arg0) {
        this.timeStamp = arg0;
    }
}
