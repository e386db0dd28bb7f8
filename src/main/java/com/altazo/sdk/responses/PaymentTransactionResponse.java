/*
 * Represents one payment transaction as a mutable Parcelable bean. It holds an id, a customer
 * summary, a promo code, reference and external ids, a currency and amount, related offer
 * transactions and order items, metadata, and created and updated times. The fields travel through
 * writeToParcel and the Parcel constructor in one fixed order after the superclass data, and
 * CREATOR ties the two together. Getters route each field through a superclass helper chosen by
 * its kind, while equals, hashCode and toString read the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.playfield.networkcore.support.MachTimer;

import java.util.List;

public class PaymentTransactionResponse extends AltazoResponse {
    /**
     * All fields are boxed or reference types, so each can be null to mean unset. writeValue,
     * writeString and readValue carry that null through a Parcel.
     */
    protected Long paymentTransactionId;
    protected AccountShortResponse customer;
    protected String promoCode;
    protected String remoteRefId;
    protected String currencyType;
    protected Double amount;
    protected List<OfferTransactionResponse> offerTransactions;
    protected List<PurchaseOrderItemResponse> orderItems;
    protected String externalPaymentId;
    protected String metadata;
    protected Long created;
    protected Long updated;

    /**
     * Leaves every field null.
     */
    public PaymentTransactionResponse() {
    }

    public PaymentTransactionResponse(PaymentTransactionResponse source) {
        // This is a shallow copy: customer and both lists are shared with source.
        super(source);
        this.paymentTransactionId = source.paymentTransactionId;
        this.customer = source.customer;
        this.promoCode = source.promoCode;
        this.remoteRefId = source.remoteRefId;
        this.currencyType = source.currencyType;
        this.amount = source.amount;
        this.offerTransactions = source.offerTransactions;
        this.orderItems = source.orderItems;
        this.externalPaymentId = source.externalPaymentId;
        this.metadata = source.metadata;
        this.created = source.created;
        this.updated = source.updated;
    }

    /**
     * The read order must mirror writeToParcel exactly: id, customer, three strings, amount, two
     * typed lists, two strings, then two timestamps.
     */
    protected PaymentTransactionResponse(Parcel source) {
        super(source);
        this.paymentTransactionId = (Long) source.readValue(Long.class.getClassLoader());
        // readParcelable resolves the class name that writeParcelable recorded through
        // AccountShortResponse's class loader, and gives null back when null was written.
        this.customer = source.readParcelable(AccountShortResponse.class.getClassLoader());
        // readString returns null for a null written by writeString, so empty and missing strings
        // stay distinct.
        this.promoCode = source.readString();
        this.remoteRefId = source.readString();
        this.currencyType = source.readString();
        this.amount = (Double) source.readValue(Double.class.getClassLoader());
        this.offerTransactions = source.createTypedArrayList(OfferTransactionResponse.CREATOR);
        this.orderItems = source.createTypedArrayList(PurchaseOrderItemResponse.CREATOR);
        this.externalPaymentId = source.readString();
        this.metadata = source.readString();
        this.created = (Long) source.readValue(Long.class.getClassLoader());
        this.updated = (Long) source.readValue(Long.class.getClassLoader());
    }

    /**
     * Framework entry point for rebuilding this type from a Parcel; newArray returns a null-filled
     * array of the given size.
     */
    public static final Parcelable.Creator<PaymentTransactionResponse> CREATOR = new Parcelable.Creator<PaymentTransactionResponse>() {
        @Override
        public PaymentTransactionResponse createFromParcel(Parcel source) {
            return new PaymentTransactionResponse(source);
        }

        @Override
        public PaymentTransactionResponse[] newArray(int size) {
            return new PaymentTransactionResponse[size];
        }
    };

    /**
     * Override equals
     *
     * @param o to compare to
     * @return true if objects are equal
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Unlike the getClass checks in the pathing classes, this instanceof test lets subclasses
        // pass the type check, and it rejects null.
        if (!(o instanceof PaymentTransactionResponse)) return false;
        if (!super.equals(o)) return false;

        PaymentTransactionResponse that = (PaymentTransactionResponse) o;

        if (paymentTransactionId != null ? !paymentTransactionId.equals(that.paymentTransactionId) : that.paymentTransactionId != null)
            return false;
        if (customer != null ? !customer.equals(that.customer) : that.customer != null)
            return false;
        if (promoCode != null ? !promoCode.equals(that.promoCode) : that.promoCode != null)
            return false;
        if (remoteRefId != null ? !remoteRefId.equals(that.remoteRefId) : that.remoteRefId != null)
            return false;
        if (currencyType != null ? !currencyType.equals(that.currencyType) : that.currencyType != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ and NaN matches NaN.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null)
            return false;
        // List equality is element by element in order, so the same offers in a different order
        // make two transactions unequal.
        if (offerTransactions != null ? !offerTransactions.equals(that.offerTransactions) : that.offerTransactions != null)
            return false;
        if (orderItems != null ? !orderItems.equals(that.orderItems) : that.orderItems != null)
            return false;
        if (externalPaymentId != null ? !externalPaymentId.equals(that.externalPaymentId) : that.externalPaymentId != null)
            return false;
        if (metadata != null ? !metadata.equals(that.metadata) : that.metadata != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null)
            return false;
        return updated != null ? updated.equals(that.updated) : that.updated == null;
    }

    /**
     * Override hashCode
     *
     * @return int representation of object
     */
    @Override
    public int hashCode() {
        // Folds twelve fields, each step multiplying the running result by 31 before adding that
        // field's hash, with null counting as 0. Example: with super.hashCode() 0 and only updated
        // set to 7L, Long's hash of 7 is 7, so the result is 7.
        int result = super.hashCode();
        result = 31 * result + (paymentTransactionId != null ? paymentTransactionId.hashCode() : 0);
        result = 31 * result + (customer != null ? customer.hashCode() : 0);
        result = 31 * result + (promoCode != null ? promoCode.hashCode() : 0);
        result = 31 * result + (remoteRefId != null ? remoteRefId.hashCode() : 0);
        result = 31 * result + (currencyType != null ? currencyType.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (offerTransactions != null ? offerTransactions.hashCode() : 0);
        result = 31 * result + (orderItems != null ? orderItems.hashCode() : 0);
        result = 31 * result + (externalPaymentId != null ? externalPaymentId.hashCode() : 0);
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        return result;
    }

    /**
     * Override toString
     *
     * @return String representation of object
     */
    @Override
    public String toString() {
        // Appends the fields in declaration order with separators from two helper classes, then
        // the superclass string. A single quote follows promoCode, remoteRefId, currencyType,
        // externalPaymentId and metadata.
        return new StringBuilder().insert(0, MachTimer.decodeString(""))
                .append(paymentTransactionId).append(DataReader.decodeString(""))
                .append(customer).append(MachTimer.decodeString(""))
                .append(promoCode).append('\'')
                .append(DataReader.decodeString("")).append(remoteRefId)
                .append('\'').append(MachTimer.decodeString(""))
                .append(currencyType).append('\'').append(DataReader.decodeString(""))
                .append(amount).append(MachTimer.decodeString(""))
                .append(offerTransactions).append(DataReader.decodeString(""))
                .append(orderItems).append(MachTimer.decodeString(""))
                .append(externalPaymentId).append('\'').append(DataReader.decodeString(""))
                .append(metadata).append('\'').append(MachTimer.decodeString(""))
                .append(created).append(DataReader.decodeString(""))
                .append(updated).append(MachTimer.decodeString(""))
                .append(super.toString())
                .toString();
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.paymentTransactionId);
        // Unlike the pathing classes, the customer object receives the caller's flags, for example
        // PARCELABLE_WRITE_RETURN_VALUE, and passes them on to its own writeToParcel.
        dest.writeParcelable(this.customer, flags);
        dest.writeString(promoCode);
        dest.writeString(remoteRefId);
        dest.writeString(currencyType);
        // writeValue tags amount with its type, so a null amount survives the round trip;
        // writeDouble would need a non-null value.
        dest.writeValue(amount);
        // Each typed list is written as a length (-1 for null) plus elements, and the Parcel
        // constructor reads it back with the matching element CREATOR.
        dest.writeTypedList(offerTransactions);
        dest.writeTypedList(orderItems);
        dest.writeString(externalPaymentId);
        dest.writeString(metadata);
        // created and updated also use writeValue, keeping null distinct from 0L.
        dest.writeValue(created);
        dest.writeValue(updated);
    }

    public Long getPaymentTransactionId() {
        // Getters pass each field through a superclass helper picked by kind: id, object, string,
        // double, list or timestamp.
        return internalGetId(paymentTransactionId);
    }

    public void setPaymentTransactionId(Long paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public AccountShortResponse getCustomer() {
        return internalGetCustomObj(customer, AccountShortResponse.class);
    }

    public void setCustomer(AccountShortResponse customer) {
        this.customer = customer;
    }

    public String getPromoCode() {
        return internalGetString(promoCode);
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getRemoteRefId() {
        return internalGetString(remoteRefId);
    }

    public void setRemoteRefId(String remoteRefId) {
        this.remoteRefId = remoteRefId;
    }

    public String getCurrencyType() {
        return internalGetString(currencyType);
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public Double getAmount() {
        // Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not the most negative
        // one, and it is the second argument passed to the double helper here.
        return internalGetDouble(amount, Double.MIN_VALUE);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public List<OfferTransactionResponse> getOfferTransactions() {
        // Both list getters use the same list helper, so offer transactions and order items get
        // the same handling when unset.
        return internalGetList(offerTransactions);
    }

    public void setOfferTransactions(List<OfferTransactionResponse> offerTransactions) {
        this.offerTransactions = offerTransactions;
    }

    public List<PurchaseOrderItemResponse> getOrderItems() {
        return internalGetList(orderItems);
    }

    public void setOrderItems(List<PurchaseOrderItemResponse> orderItems) {
        this.orderItems = orderItems;
    }

    public String getExternalPaymentId() {
        return internalGetString(externalPaymentId);
    }

    public void setExternalPaymentId(String externalPaymentId) {
        this.externalPaymentId = externalPaymentId;
    }

    public String getMetadata() {
        return internalGetString(metadata);
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public Long getCreated() {
        // created and updated both go through the timestamp helper rather than the id helper,
        // although all three are Long fields.
        return internalGetTimestamp(created);
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return internalGetTimestamp(updated);
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }
}
