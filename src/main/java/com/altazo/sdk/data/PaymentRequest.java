package com.altazo.sdk.data;

/**
 * A purchase request (sent as JSON under "purchaseRequest").
 */
public class PaymentRequest extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    protected String appKey;
    protected Boolean acceptedBilling;
    protected Integer minAgeYears;
    protected String clientPaymentId;
    protected BiometricRequest biometricData;
    protected java.util.List<OrderItemRequest> orderItems;

    public PaymentRequest() {
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Boolean getAcceptedBilling() {
        return acceptedBilling;
    }

    public void setAcceptedBilling(Boolean acceptedBilling) {
        this.acceptedBilling = acceptedBilling;
    }

    public Integer getMinAgeYears() {
        return minAgeYears;
    }

    public void setMinAgeYears(Integer minAgeYears) {
        this.minAgeYears = minAgeYears;
    }

    public String getClientPaymentId() {
        return clientPaymentId;
    }

    public void setClientPaymentId(String clientPaymentId) {
        this.clientPaymentId = clientPaymentId;
    }

    public BiometricRequest getBiometricData() {
        return biometricData;
    }

    public void setBiometricData(BiometricRequest biometricData) {
        this.biometricData = biometricData;
    }

    public java.util.List<OrderItemRequest> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(java.util.List<OrderItemRequest> orderItems) {
        this.orderItems = orderItems;
    }
}
