package com.belredex.allysian.ui.inapp_purchase;

import com.google.gson.annotations.SerializedName;

/**
 * One paid-message package of a live stream, as the server lists it: its price, how long the
 * message stays pinned, how many characters it may hold, its two colours and the store product
 * that sells it. The message is filled in by the viewer.
 */
public class PriceTextTimeColorModel {

    @SerializedName("id")
    private Integer id;

    @SerializedName("amount")
    private double amount;

    @SerializedName("time_limit")
    private Integer timeLimit = 0;

    @SerializedName("text_limit")
    private Integer textLimit = 0;

    @SerializedName("color_f")
    private String colorF;

    @SerializedName("color_s")
    private String colorS;

    @SerializedName("google_product_id")
    private String googleProductId;

    private String message;

    public Integer getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public Integer getTextLimit() {
        return textLimit;
    }

    public String getColorF() {
        return colorF;
    }

    public String getColorS() {
        return colorS;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
