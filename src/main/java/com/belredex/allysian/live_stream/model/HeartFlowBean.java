package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class HeartFlowBean {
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
}
