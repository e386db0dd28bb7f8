/*
 * Carries one reward on top of the AltazoSimpleResponse state: artwork, descriptive texts, offer
 * and transaction ids, an estimated value, and a redemption code and status. It can be read by
 * Gson, rebuilt from an Android Parcel through CREATOR, copied field by field, or sent through
 * Java serialization. The Parcel constructor and writeToParcel share one fixed field order after
 * the superclass part. Each getter routes its field through an inherited helper chosen by the
 * field's type. equals and hashCode cover the same ten fields plus the superclass result, so equal
 * objects hash alike.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;

/**
 * Reward response model.
 */
public class RewardResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 2975579175033716649L;

    /**
     * Leaves all ten fields null.
     */
    public RewardResponse() {
    }

    protected AssetShortResponse artwork;
    protected String details;
    @Since(2.11)
    protected Double estimatedValue;
    @Since(2.11)
    protected String finePrint;
    protected Long offerId;
    @Since(2.11)
    protected String redemptionCode;
    @Since(2.11)
    protected Integer redemptionStatus;
    protected String subTitle;
    protected String title;
    @Since(2.11)
    protected Long transactionId;

    /**
     * Reads the superclass part, then artwork, then the four boxed numbers (estimatedValue,
     * redemptionStatus, offerId, transactionId), then the five strings. Any change here needs the
     * same change, in the same position, in writeToParcel.
     */
    protected RewardResponse(Parcel in) {
        super(in);
        // Uses AssetShortResponse's class loader to resolve the class name that writeParcelable
        // recorded, and yields null if null was written.
        this.artwork = in.readParcelable(AssetShortResponse.class.getClassLoader());
        // readValue restores null for unset numbers, which primitive reads such as readDouble
        // could not represent.
        this.estimatedValue = (Double) in.readValue(Double.class.getClassLoader());
        this.redemptionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerId = (Long) in.readValue(Long.class.getClassLoader());
        this.transactionId = (Long) in.readValue(Long.class.getClassLoader());
        this.details = in.readString();
        this.finePrint = in.readString();
        this.redemptionCode = in.readString();
        this.subTitle = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<RewardResponse> CREATOR = new Parcelable.Creator<RewardResponse>() {
        @Override
        public RewardResponse createFromParcel(Parcel source) {
            return new RewardResponse(source);
        }

        @Override
        public RewardResponse[] newArray(int size) {
            return new RewardResponse[size];
        }
    };

    /**
     * Shallow copy: the artwork object is shared between both instances, while the boxed numbers
     * and Strings are immutable, so sharing them has no visible effect.
     */
    public RewardResponse(RewardResponse response) {
        super(response);
        this.artwork = response.artwork;
        this.estimatedValue = response.estimatedValue;
        this.redemptionStatus = response.redemptionStatus;
        this.offerId = response.offerId;
        this.transactionId = response.transactionId;
        this.details = response.details;
        this.finePrint = response.finePrint;
        this.redemptionCode = response.redemptionCode;
        this.subTitle = response.subTitle;
        this.title = response.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Flag 0 passes no write flags to the artwork. writeParcelable also records the artwork's
        // class name so that readParcelable can recreate it.
        dest.writeParcelable(this.artwork, 0);
        dest.writeValue(this.estimatedValue);
        dest.writeValue(this.redemptionStatus);
        dest.writeValue(this.offerId);
        dest.writeValue(this.transactionId);
        // writeString accepts null and readString returns it, so unset texts survive the round
        // trip.
        dest.writeString(this.details);
        dest.writeString(this.finePrint);
        dest.writeString(this.redemptionCode);
        dest.writeString(this.subTitle);
        dest.writeString(this.title);
    }

    @Override
    public String toString() {
        // Each field follows a separator from a decode call, a single-quote character follows each
        // of the five String fields, and the superclass's toString comes last.
        return BluetoothLESettings.decode("") + artwork +
                AltazoTaskObjects.decode("") + estimatedValue +
                BluetoothLESettings.decode("") + redemptionStatus +
                AltazoTaskObjects.decode("") + offerId +
                BluetoothLESettings.decode("") + transactionId +
                AltazoTaskObjects.decode("") + details + '\'' +
                BluetoothLESettings.decode("") + finePrint + '\'' +
                AltazoTaskObjects.decode("") + redemptionCode + '\'' +
                BluetoothLESettings.decode("") + subTitle + '\'' +
                AltazoTaskObjects.decode("") + title + '\'' +
                BluetoothLESettings.decode("") + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than an exact class match, so an instance of a subclass is
        // compared field by field and can equal a plain RewardResponse.
        if (!(o instanceof RewardResponse)) return false;
        if (!super.equals(o)) return false;

        RewardResponse response = (RewardResponse) o;

        if (artwork != null ? !artwork.equals(response.artwork) : response.artwork != null) return false;
        if (details != null ? !details.equals(response.details) : response.details != null) return false;
        if (estimatedValue != null ? !estimatedValue.equals(response.estimatedValue) : response.estimatedValue != null) return false;
        if (finePrint != null ? !finePrint.equals(response.finePrint) : response.finePrint != null) return false;
        if (offerId != null ? !offerId.equals(response.offerId) : response.offerId != null) return false;
        if (redemptionCode != null ? !redemptionCode.equals(response.redemptionCode) : response.redemptionCode != null) return false;
        if (redemptionStatus != null ? !redemptionStatus.equals(response.redemptionStatus) : response.redemptionStatus != null) return false;
        if (subTitle != null ? !subTitle.equals(response.subTitle) : response.subTitle != null) return false;
        if (title != null ? !title.equals(response.title) : response.title != null) return false;
        return transactionId != null ? transactionId.equals(response.transactionId) : response.transactionId == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and multiplies by 31 before adding each field hash, with
        // null adding 0. With a superclass hash of 1 and every field null, the result is 31^10,
        // which wraps around in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (artwork != null ? artwork.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (estimatedValue != null ? estimatedValue.hashCode() : 0);
        result = 31 * result + (finePrint != null ? finePrint.hashCode() : 0);
        result = 31 * result + (offerId != null ? offerId.hashCode() : 0);
        result = 31 * result + (redemptionCode != null ? redemptionCode.hashCode() : 0);
        result = 31 * result + (redemptionStatus != null ? redemptionStatus.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        return result;
    }

    public AssetShortResponse getArtwork() {
        // Unlike the other getters, this one hands the helper the AssetShortResponse class token
        // alongside the field.
        return internalGetCustomObj(artwork, AssetShortResponse.class);
    }

    public void setArtwork(AssetShortResponse artwork) {
        this.artwork = artwork;
    }

    public String getDetails() {
        return internalGetString(details);
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Double getEstimatedValue() {
        return internalGetDouble(estimatedValue);
    }

    public void setEstimatedValue(Double estimatedValue) {
        this.estimatedValue = estimatedValue;
    }

    public String getFinePrint() {
        return internalGetString(finePrint);
    }

    public void setFinePrint(String finePrint) {
        this.finePrint = finePrint;
    }

    public Long getOfferId() {
        // Both offerId and transactionId go through internalGetId, while redemptionStatus, also
        // numeric, goes through internalGetInteger instead.
        return internalGetId(offerId);
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public String getRedemptionCode() {
        return internalGetString(redemptionCode);
    }

    public void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }

    public Integer getRedemptionStatus() {
        return internalGetInteger(redemptionStatus);
    }

    public void setRedemptionStatus(Integer redemptionStatus) {
        this.redemptionStatus = redemptionStatus;
    }

    public String getSubTitle() {
        return internalGetString(subTitle);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return internalGetString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTransactionId() {
        return internalGetId(transactionId);
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }
}
