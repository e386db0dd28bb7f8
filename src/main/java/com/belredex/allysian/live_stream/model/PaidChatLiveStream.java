package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class PaidChatLiveStream {
    public PaidChatLiveStream() {
    }

    private Object user_id;

    private String image;

    private String name;

    private Object show_time;

    private Object start_time;

    private Object text;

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

    public void setText(Object arg0) {
        this.text = arg0;
    }

    public void setStart_time(Object arg0) {
        this.start_time = arg0;
    }

    public void setShow_time(Object arg0) {
        this.show_time = arg0;
    }

    public void setName(String arg0) {
        this.name = arg0;
    }

    public void setImage(String arg0) {
        this.image = arg0;
    }

    public void setUser_id(Object arg0) {
        this.user_id = arg0;
    }

    public int getShow_time() {
        return (int) show_time;
    }

    public Object getAmount() {
        return amount;
    }

    public Object getColor_f() {
        return color_f;
    }

    public Object getColor_s() {
        return color_s;
    }

    public Object getImage() {
        return (Object) image;
    }

    public Object getName() {
        return (Object) name;
    }

    public Object getUser_id() {
        return user_id;
    }

    public String getText() {
        return (String) text;
    }

    public Object getStart_time() {
        return start_time;
    }
}
