package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.responses.AltazoSimpleResponse;

/**
 * One voucher bought by the account.
 */
public class PurchasedVoucherData extends AltazoSimpleResponse implements Parcelable {

    private static final long serialVersionUID = 1L;

    protected Long offerId;
    protected Long offerLocationId;
    protected Long offerTransactionId;
    protected String offerName;
    protected String voucherCode;
    protected Integer quantity;
    protected Long purchaseDate;
    protected Long expires;

    public PurchasedVoucherData() {
    }

    protected PurchasedVoucherData(Parcel in) {
        offerId = (Long) in.readValue(Long.class.getClassLoader());
        offerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        offerTransactionId = (Long) in.readValue(Long.class.getClassLoader());
        offerName = in.readString();
        voucherCode = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        purchaseDate = (Long) in.readValue(Long.class.getClassLoader());
        expires = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Long getOfferId() { return offerId; }
    public void setOfferId(Long offerId) { this.offerId = offerId; }
    public Long getOfferLocationId() { return offerLocationId; }
    public void setOfferLocationId(Long offerLocationId) { this.offerLocationId = offerLocationId; }
    public Long getOfferTransactionId() { return offerTransactionId; }
    public void setOfferTransactionId(Long offerTransactionId) { this.offerTransactionId = offerTransactionId; }
    public String getOfferName() { return offerName; }
    public void setOfferName(String offerName) { this.offerName = offerName; }
    public String getVoucherCode() { return voucherCode; }
    public void setVoucherCode(String voucherCode) { this.voucherCode = voucherCode; }
    public Integer getQuantity() { return quantity; }
    public void setQuantity(Integer quantity) { this.quantity = quantity; }
    public Long getPurchaseDate() { return purchaseDate; }
    public void setPurchaseDate(Long purchaseDate) { this.purchaseDate = purchaseDate; }
    public Long getExpires() { return expires; }
    public void setExpires(Long expires) { this.expires = expires; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(offerId);
        dest.writeValue(offerLocationId);
        dest.writeValue(offerTransactionId);
        dest.writeString(offerName);
        dest.writeString(voucherCode);
        dest.writeValue(quantity);
        dest.writeValue(purchaseDate);
        dest.writeValue(expires);
    }

    public static final Creator<PurchasedVoucherData> CREATOR = new Creator<PurchasedVoucherData>() {
        @Override
        public PurchasedVoucherData createFromParcel(Parcel in) {
            return new PurchasedVoucherData(in);
        }

        @Override
        public PurchasedVoucherData[] newArray(int size) {
            return new PurchasedVoucherData[size];
        }
    };
}
