/*
 * Describes one purchase-order line: its own id, created and updated times, a customer account, an
 * item type and id, a custom type and id, a retailer location id, an amount and a comment. Data
 * moves between instances through the copy constructor, or through an Android Parcel, where the
 * Parcel constructor reads fields in the exact order writeToParcel writes them after the parent's
 * part. equals and hashCode include all eleven fields plus the parent's state, so the two stay
 * consistent. Getters pass each stored value through an inherited internalGet helper chosen by
 * kind (id, timestamp, string, double, nested object); setters store values unchanged.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.helpers.FieldMapper;

public class PurchaseOrderItemResponse extends AltazoResponse {

    protected Long purchaseOrderItemId;
    protected Long created;
    protected Long updated;
    protected AccountShortResponse customer;
    protected String orderItemType;
    protected Long orderItemId;
    protected String orderCustomType;
    protected String orderCustomId;
    protected Long retailerLocationId;
    protected Double amount;
    protected String comment;

    public PurchaseOrderItemResponse() { }
    /**
     * Shallow copy: the customer object is shared with poi, so later changes to it are seen by
     * both instances.
     */
    public PurchaseOrderItemResponse(PurchaseOrderItemResponse poi) {
        super(poi);
        purchaseOrderItemId = poi.purchaseOrderItemId;
        created = poi.created;
        updated = poi.updated;
        customer = poi.customer;
        orderItemType = poi.orderItemType;
        orderItemId = poi.orderItemId;
        orderCustomType = poi.orderCustomType;
        orderCustomId = poi.orderCustomId;
        retailerLocationId = poi.retailerLocationId;
        amount = poi.amount;
        comment = poi.comment;
    }

    /**
     * The read order here (id, created, updated, customer, item type, item id, custom type, custom
     * id, location, amount, comment) must stay identical to writeToParcel; any drift misreads
     * every following field.
     */
    protected PurchaseOrderItemResponse(Parcel in) {
        super(in);
        // readValue returns null where null was written, so an absent id stays null instead of
        // becoming 0.
        purchaseOrderItemId = (Long) in.readValue(Long.class.getClassLoader());
        created = (Long) in.readValue(Long.class.getClassLoader());
        updated = (Long) in.readValue(Long.class.getClassLoader());
        // Uses the AccountShortResponse class loader so the nested customer can be rebuilt.
        customer = in.readParcelable(AccountShortResponse.class.getClassLoader());
        orderItemType = in.readString();
        orderItemId = (Long) in.readValue(Long.class.getClassLoader());
        orderCustomType = in.readString();
        orderCustomId = in.readString();
        retailerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        comment=in.readString();
    }

    /**
     * Android locates this static CREATOR by name when unparceling this class or arrays of it.
     */
    public static final Parcelable.Creator<PurchaseOrderItemResponse> CREATOR = new Parcelable.Creator<PurchaseOrderItemResponse>() {
        @Override
        public PurchaseOrderItemResponse createFromParcel(Parcel in) {
            return new PurchaseOrderItemResponse(in);
        }

        @Override
        public PurchaseOrderItemResponse[] newArray(int size) {
            return new PurchaseOrderItemResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof admits subclass instances, so a subclass can compare equal here if all
        // compared fields match.
        if (!(o instanceof PurchaseOrderItemResponse)) {
            return false;
        }

        // Parent state is checked before any field of this class.
        if(!super.equals(o)){
            return false;
        }

        PurchaseOrderItemResponse that = (PurchaseOrderItemResponse) o;

        // Null-safe comparison: two nulls match, null against a value does not, and no field can
        // throw a NullPointerException here.
        if (purchaseOrderItemId != null ? !purchaseOrderItemId.equals(that.purchaseOrderItemId) : that.purchaseOrderItemId != null) {
            return false;
        }
        if (created != null ? !created.equals(that.created) : that.created != null) {
            return false;
        }
        if (updated != null ? !updated.equals(that.updated) : that.updated != null) {
            return false;
        }
        if (customer != null ? !customer.equals(that.customer) : that.customer != null) {
            return false;
        }
        if (orderItemType != null ? !orderItemType.equals(that.orderItemType) : that.orderItemType != null) {
            return false;
        }
        if (orderItemId != null ? !orderItemId.equals(that.orderItemId) : that.orderItemId != null) {
            return false;
        }
        if (orderCustomType != null ? !orderCustomType.equals(that.orderCustomType) : that.orderCustomType != null) {
            return false;
        }
        if (orderCustomId != null ? !orderCustomId.equals(that.orderCustomId) : that.orderCustomId != null) {
            return false;
        }
        if (retailerLocationId != null ? !retailerLocationId.equals(that.retailerLocationId) : that.retailerLocationId != null) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal,
        // matching Double.hashCode below.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        return (comment != null ? comment.equals(that.comment) : that.comment == null);

    }

    @Override
    public int hashCode() {
        // Combines the parent hash and each field with the multiplier 31, nulls adding 0; with
        // parent hash h and only purchaseOrderItemId = 5L set, the first step yields 31*h + 5, and
        // each of the ten later null fields multiplies the total by 31 again.
        int result = super.hashCode();
        result = 31 * result + (purchaseOrderItemId != null ? purchaseOrderItemId.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (customer != null ? customer.hashCode() : 0);
        result = 31 * result + (orderItemType != null ? orderItemType.hashCode() : 0);
        result = 31 * result + (orderItemId != null ? orderItemId.hashCode() : 0);
        result = 31 * result + (orderCustomType != null ? orderCustomType.hashCode() : 0);
        result = 31 * result + (orderCustomId != null ? orderCustomId.hashCode() : 0);
        result = 31 * result + (retailerLocationId != null ? retailerLocationId.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first because the Parcel constructor calls super(in) before reading
        // these fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(purchaseOrderItemId);
        dest.writeValue(created);
        dest.writeValue(updated);
        // Unlike the asset fields in PurchaseItemShortResponse, the caller's flags are passed
        // through to the nested customer.
        dest.writeParcelable(customer, flags);
        dest.writeString(orderItemType);
        dest.writeValue(orderItemId);
        dest.writeString(orderCustomType);
        dest.writeString(orderCustomId);
        dest.writeValue(retailerLocationId);
        dest.writeValue(amount);
        dest.writeString(comment);
    }

    @Override
    public String toString() {
        // Builds the text by joining field values in declaration order, each after a piece
        // returned by a decode call, adding a quote after the three string fields and the comment,
        // and ending with the parent's toString.
        String s = FieldMapper.decode("");
        s = s + purchaseOrderItemId;
        s = s + FieldDetails.decode("") + created;
        s = s + FieldMapper.decode("") + updated;
        s = s + FieldDetails.decode("") + customer;
        s = s + FieldMapper.decode("") + orderItemType + '\'';
        s = s + FieldDetails.decode("") + orderItemId;
        s = s + FieldMapper.decode("") + orderCustomType + '\'';
        s = s + FieldDetails.decode("") + orderCustomId + '\'';
        s = s + FieldMapper.decode("") + retailerLocationId;
        s = s + FieldDetails.decode("") + amount;
        s = s + FieldMapper.decode("") + comment + '\'';
        s = s + FieldDetails.decode("") + super.toString();
        return s;
    }

    public Long getPurchaseOrderItemId() {
        return internalGetId(purchaseOrderItemId);
    }

    public void setPurchaseOrderItemId(Long purchaseOrderItemId) {
        this.purchaseOrderItemId = purchaseOrderItemId;
    }

    public Long getCreated() {
        // created and updated go through internalGetTimestamp rather than internalGetId, so
        // timestamps and ids can be treated differently by the parent.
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

    public AccountShortResponse getCustomer() {
        return internalGetCustomObj(customer, AccountShortResponse.class);
    }

    public void setCustomer(AccountShortResponse customer) {
        this.customer = customer;
    }

    public String getOrderItemType() {
        return internalGetString(orderItemType);
    }

    public void setOrderItemType(String orderItemType) {
        this.orderItemType = orderItemType;
    }

    public Long getOrderItemId() {
        return internalGetId(orderItemId);
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderCustomType() {
        return internalGetString(orderCustomType);
    }

    public void setOrderCustomType(String orderCustomType) {
        this.orderCustomType = orderCustomType;
    }

    public String getOrderCustomId() {
        return internalGetString(orderCustomId);
    }

    public void setOrderCustomId(String orderCustomId) {
        this.orderCustomId = orderCustomId;
    }

    public Long getRetailerLocationId() {
        return internalGetId(retailerLocationId);
    }

    public void setRetailerLocationId(Long retailerLocationId) {
        this.retailerLocationId = retailerLocationId;
    }

    public Double getAmount() {
        // Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not the most negative
        // value.
        return internalGetDouble(amount, Double.MIN_VALUE);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getComment() {
        return internalGetString(comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
