package com.belredex.allysian.ui.inapp_purchase;

import com.google.gson.annotations.SerializedName;

/**
 * The payment report sent to the server for a paid live-stream message: which stream, user and
 * package, the message text, the outcome ("Success" or "Fail") and the store's purchase data. The
 * server answers with the same shape, its status saying whether it accepted the payment.
 */
public class SendSuccessResponseToServerModel {

    @SerializedName("livestream")
    private int livestream;

    @SerializedName("user")
    private String user;

    @SerializedName("package")
    private double packageId;

    @SerializedName("text")
    private String text;

    @SerializedName("status")
    private String status;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("android_developer_payload")
    private String android_developer_payload;

    @SerializedName("android_package_name")
    private String android_package_name;

    @SerializedName("android_purchase_token")
    private String android_purchase_token;

    public void setLivestream(int livestream) {
        this.livestream = livestream;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPackage(double packageId) {
        this.packageId = packageId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setAndroid_developer_payload(String android_developer_payload) {
        this.android_developer_payload = android_developer_payload;
    }

    public void setAndroid_package_name(String android_package_name) {
        this.android_package_name = android_package_name;
    }

    public void setAndroid_purchase_token(String android_purchase_token) {
        this.android_purchase_token = android_purchase_token;
    }
}
