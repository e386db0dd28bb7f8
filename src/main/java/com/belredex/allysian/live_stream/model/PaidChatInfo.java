package com.belredex.allysian.live_stream.model;

/**
 * Price and colours of a paid (super chat) message, attached to the chat message that carries it.
 */
public class PaidChatInfo {

    private double amount;
    private String color_f;
    private String color_s;

    public PaidChatInfo() {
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
}
