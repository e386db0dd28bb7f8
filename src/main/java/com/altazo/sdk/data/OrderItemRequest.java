/*
 * Holds one line item of an order request as nullable boxed fields, so an unset value stays null
 * rather than becoming zero. Instances move between Android components through Parcel:
 * writeToParcel writes them, and the Parcel constructor that CREATOR calls rebuilds them. The two
 * must keep the same field order after the inherited fields. The copy constructor, equals,
 * hashCode and toString all cover the same twelve fields on top of the parent's. Getters pass each
 * raw field to inherited internalGet helpers, some with a second value such as CUSTOM or 0, while
 * setters store what they are given, null included.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.enums.OrderItemType;

public class OrderItemRequest extends AltazoDataObject{
    /**
     * Fixed so that Java serialization of stored instances keeps matching across compatible edits;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -7228134343832887876L;

    /**
     * Android calls CREATOR to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected Parcel constructor, so the read order is defined in one place.
     */
    public static final Parcelable.Creator<OrderItemRequest> CREATOR = new Parcelable.Creator<OrderItemRequest>() {
        @Override
        public OrderItemRequest createFromParcel(Parcel source) {
            return new OrderItemRequest(source);
        }

        @Override
        public OrderItemRequest[] newArray(int size) {
            return new OrderItemRequest[size];
        }
    };
    /**
     * Nullable; in a Parcel it travels as its ordinal, or -1 when null.
     */
    protected OrderItemType orderItemType;
    protected Long orderItemId;
    protected String orderCustomType;
    protected String orderCustomId;
    protected Long retailerLocationId;
    protected Integer quantity;
    protected Double amount;
    /**
     * Reservation bounds are raw Long values that the getters pass through internalGetTimestamp.
     */
    protected Long reserveStartDate;
    protected Long reserveEndDate;
    protected String message;
    protected String offerName;
    protected Double tax;

    public OrderItemRequest() {
        super();
    }

    /**
     * Copies each field reference; Strings, boxed numbers and enum constants are immutable, so the
     * copy shares no mutable state declared in this class.
     */
    public OrderItemRequest(OrderItemRequest other) {
        super(other);
        this.orderItemType = other.orderItemType;
        this.orderItemId = other.orderItemId;
        this.offerName = other.offerName;
        this.orderCustomType = other.orderCustomType;
        this.orderCustomId = other.orderCustomId;
        this.retailerLocationId = other.retailerLocationId;
        this.quantity = other.quantity;
        this.amount = other.amount;
        this.tax = other.tax;
        this.reserveStartDate = other.reserveStartDate;
        this.reserveEndDate = other.reserveEndDate;
        this.message = other.message;
    }

    /**
     * Must read values in exactly the order writeToParcel writes them, after super(in) has
     * consumed the parent's part; a mismatch shifts every later read onto the wrong field.
     */
    protected OrderItemRequest(Parcel in) {
        super(in);
        int tmpOrderItemType = in.readInt();
        // -1 marks null, and any other value indexes OrderItemType.values(), so reordering enum
        // constants changes what existing parcels decode to, and an out-of-range ordinal throws
        // ArrayIndexOutOfBoundsException; for example, 0 decodes to the first declared constant.
        this.orderItemType = tmpOrderItemType == -1 ? null : OrderItemType.values()[tmpOrderItemType];
        // readValue reads back the type tag that writeValue stored, so a null id comes back as
        // null rather than 0.
        this.orderItemId = (Long) in.readValue(Long.class.getClassLoader());
        this.orderCustomType = in.readString();
        this.orderCustomId = in.readString();
        this.retailerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.reserveStartDate = (Long) in.readValue(Long.class.getClassLoader());
        this.reserveEndDate = (Long) in.readValue(Long.class.getClassLoader());
        this.message = in.readString();
        this.offerName = in.readString();
        this.tax = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public String toString() {
        // Inserts a label at the start of an empty builder, then alternates label pieces from the
        // static g helpers with field values; the quote characters close string values, and the
        // parent's toString comes last.
        return new StringBuilder().insert(0, AltazoBaseObject.g(""))
                .append(orderItemType).append(ApiManager.g("")).append(orderItemId)
                .append(AltazoBaseObject.g("")).append(offerName).append('\'')
                .append(ApiManager.g(""))
                .append(orderCustomType).append('\'').append(AltazoBaseObject.g(""))
                .append(orderCustomId).append('\'')
                .append(ApiManager.g("")).append(retailerLocationId)
                .append(AltazoBaseObject.g("")).append(quantity)
                .append(ApiManager.g("")).append(amount)
                .append(AltazoBaseObject.g("")).append(tax)
                .append(ApiManager.g("")).append(reserveStartDate)
                .append(AltazoBaseObject.g("")).append(reserveEndDate)
                .append(ApiManager.g("")).append(message).append('\'')
                .append(AltazoBaseObject.g("")).append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderItemRequest)) return false;
        // Runs after the identity and type checks, so inherited fields are compared before any
        // field of this class.
        if (!super.equals(o)) return false;

        OrderItemRequest that = (OrderItemRequest) o;

        // Enum constants are singletons, so comparing references is enough, and two nulls count as
        // equal.
        if (orderItemType != that.orderItemType) return false;
        // Each boxed field is compared with null handled: two nulls match, one null does not, and
        // otherwise equals decides.
        if (orderItemId != null ? !orderItemId.equals(that.orderItemId) : that.orderItemId != null)
            return false;
        if (offerName != null ? !offerName.equals(that.offerName) : that.offerName != null)
            return false;
        if (orderCustomType != null ? !orderCustomType.equals(that.orderCustomType) : that.orderCustomType != null)
            return false;
        if (orderCustomId != null ? !orderCustomId.equals(that.orderCustomId) : that.orderCustomId != null)
            return false;
        if (retailerLocationId != null ? !retailerLocationId.equals(that.retailerLocationId) : that.retailerLocationId != null)
            return false;
        if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN amounts match.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null)
            return false;
        if (tax != null ? !tax.equals(that.tax) : that.tax != null)
            return false;
        if (reserveStartDate != null ? !reserveStartDate.equals(that.reserveStartDate) : that.reserveStartDate != null)
            return false;
        if (reserveEndDate != null ? !reserveEndDate.equals(that.reserveEndDate) : that.reserveEndDate != null)
            return false;
        // The last check is negated so its result can be returned directly.
        return !(message != null ? !message.equals(that.message) : that.message != null);

    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and folds in the same twelve fields that equals compares, so
        // equal objects hash alike; a null field adds 0. For example, a parent hash of 1 with a
        // null type gives 31*1+0 = 31 before the next field.
        int result = super.hashCode();
        result = 31 * result + (orderItemType != null ? orderItemType.hashCode() : 0);
        result = 31 * result + (orderItemId != null ? orderItemId.hashCode() : 0);
        result = 31 * result + (offerName != null ? offerName.hashCode() : 0);
        result = 31 * result + (orderCustomType != null ? orderCustomType.hashCode() : 0);
        result = 31 * result + (orderCustomId != null ? orderCustomId.hashCode() : 0);
        result = 31 * result + (retailerLocationId != null ? retailerLocationId.hashCode() : 0);
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (tax != null ? tax.hashCode() : 0);
        result = 31 * result + (reserveStartDate != null ? reserveStartDate.hashCode() : 0);
        result = 31 * result + (reserveEndDate != null ? reserveEndDate.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    public OrderItemType getOrderItemType() {
        // Hands the stored type to the inherited internalGetEnum helper together with CUSTOM; the
        // field itself stays null when unset.
        return internalGetEnum(orderItemType, OrderItemType.CUSTOM);
    }

    public void setOrderItemType(OrderItemType orderItemType) {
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

    public Integer getQuantity() {
        // Passes 0 alongside the stored quantity to internalGetInteger.
        return internalGetInteger(quantity, 0);
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getAmount() {
        // Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a negative number,
        // and it differs from the 0d passed for tax below.
        return internalGetDouble(amount, Double.MIN_VALUE);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getTax() {
        return internalGetDouble(tax, 0d);
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Long getReserveStartDate() {
        return internalGetTimestamp(reserveStartDate);
    }

    public void setReserveStartDate(Long reserveStartDate) {
        this.reserveStartDate = reserveStartDate;
    }

    public Long getReserveEndDate() {
        return internalGetTimestamp(reserveEndDate);
    }

    public void setReserveEndDate(Long reserveEndDate) {
        this.reserveEndDate = reserveEndDate;
    }

    public String getMessage() {
        return internalGetString(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOfferName() {
        return internalGetString(offerName);
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        // Writes the ordinal, or -1 for null, which is the counterpart of the decode in the Parcel
        // constructor.
        dest.writeInt(this.orderItemType == null ? -1 : this.orderItemType.ordinal());
        dest.writeValue(this.orderItemId);
        dest.writeString(this.orderCustomType);
        dest.writeString(this.orderCustomId);
        dest.writeValue(this.retailerLocationId);
        dest.writeValue(this.quantity);
        dest.writeValue(this.amount);
        dest.writeValue(this.reserveStartDate);
        dest.writeValue(this.reserveEndDate);
        // message and offerName follow the dates, and tax goes last; this order differs from the
        // field declarations and must stay as the constructor reads it.
        dest.writeString(this.message);
        dest.writeString(this.offerName);
        dest.writeValue(this.tax);
    }
}
