package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class ModifiedPaidChatLiveStream {
    public ModifiedPaidChatLiveStream() {
    }

    private Object expiredTime;

    private String firebaseKey;

    private Object user_id;

    private String image;

    private String name;

    private long show_time;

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

    public void setShow_time(long arg0) {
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

    public String getAmount() {
        return (String) amount;
    }

    public String getColor_f() {
        return (String) color_f;
    }

    public String getColor_s() {
        return (String) color_s;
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

    public long getStart_time() {
        return (long) start_time;
    }

    public void setFirebaseKey(String arg0) {
        this.firebaseKey = arg0;
    }

    public void setExpiredTime(Object arg0) {
        this.expiredTime = arg0;
    }

    public String getFirebaseKey() {
        return firebaseKey;
    }

    public long getExpiredTime() {
        return (long) expiredTime;
    }
}
