package com.belredex.allysian.live_stream.model;

/**
 * A paid (super chat) message as stored under the stream's PaidChat node in Firebase. start_time is in ms, show_time in seconds.
 */
public class PaidChatLiveStream {

    private String user_id;
    private String name;
    private String image;
    private String text;
    private double amount;
    private String color_f;
    private String color_s;
    private long start_time;
    private long show_time;

    public PaidChatLiveStream() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getColor_f() {
        return color_f;
    }

    public void setColor_f(String color_f) {
        this.color_f = color_f;
    }

    public String getColor_s() {
        return color_s;
    }

    public void setColor_s(String color_s) {
        this.color_s = color_s;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getShow_time() {
        return show_time;
    }

    public void setShow_time(long show_time) {
        this.show_time = show_time;
    }
}
