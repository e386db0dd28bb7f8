package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class PaidChatInfo {
    public PaidChatInfo() {
    }

    private Object color_s;

    private Object color_f;

    private Object amount;

    public void setAmount(Object arg0) {
        this.amount = arg0;
    }

    public void setColor_f(Object arg0) {
        this.color_f = arg0;
    }

    public void setColor_s(Object arg0) {
        this.color_s = arg0;
    }
}
