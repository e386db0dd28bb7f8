/*
 * Holds the full detail of one offer, extending the short form with limits, pricing, audiences,
 * categories, retailer contact data, redemption state and recurring billing. Instances are filled
 * in four ways: by Gson reflection, where the @Since and @Until marks decide which fields a
 * versioned Gson reads or writes; by the no-arg constructor plus setters; by the copy constructor;
 * or by rebuilding from an Android Parcel. The parcel constructor and writeToParcel must walk the
 * fields in the same order, each after the superclass's own fields. Getters do not return fields
 * directly but hand each one, wrapped in a new AtomicReference, to helpers inherited from the
 * superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.BarCodeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adds the long-form offer fields to OfferShortResponse and supports three transport paths: Java
 * serialization, Parcelable and Gson. A new field has to be added to the Parcel constructor,
 * writeToParcel, the copy constructor, equals, hashCode and toString, with matching positions in
 * the two parcel methods.
 */
public class OfferResponse extends OfferShortResponse implements Serializable, Parcelable {

    /**
     * address has no version mark, so Gson maps it at every configured version, as it does
     * details, discountPercentage, finePrint, redemptionCode, redemptionStatus and hasLiked.
     */
    protected String address;
    @Since(3.03)
    protected Integer audienceCount;
    /**
     * Starts as an empty list, so an instance from the no-arg constructor, or from a Gson read
     * whose JSON lacks the key, holds a non-null list; a parcel read or an explicit null can still
     * replace it with null.
     */
    @Since(3.03)
    protected List<AudienceResponse> audiences = new ArrayList<>();
    @Since(3.04)
    protected Integer availableLimit;
    @Since(3.04)
    protected Integer availableLimitPerUser;
    @Since(3.03)
    protected List<CategoryResponse> categories = new ArrayList<>();
    protected String details;
    protected Double discountPercentage;
    @Since(3.03)
    protected List<FilterResponse> filters = new ArrayList<>();
    protected String finePrint;
    /**
     * offerAudiences and transactionAudiences share the element type of audiences but are separate
     * lists, each written and read at its own position in the parcel.
     */
    @Since(3.15)
    protected List<AudienceResponse> offerAudiences = new ArrayList<>();
    @Since(3.04)
    protected List<OfferShortResponse> offerLocations = new ArrayList<>();
    @Since(3.04)
    protected Double paymentFees;
    @Until(3.2)
    @Deprecated
    protected Integer purchaseLimit;
    @Until(3.2)
    @Deprecated
    protected Integer purchaseLimitPerUser;
    @Until(3.2)
    @Deprecated
    protected Integer purchasesRemaining;
    @Since(3.03)
    protected String qrCodeUrl;

    protected String redemptionCode;
    @Until(3.2)
    @Deprecated
    protected Integer redemptionLimit;

    protected Integer redemptionStatus;
    @Until(3.2)
    @Deprecated
    protected Integer redemptionsRemaining;
    @Since(3.04)
    protected String retailerName;
    @Since(3.03)
    protected String retailerPhoneNumber;
    @Since(3.03)
    protected Boolean showRedeemed;
    @Since(3.03)
    protected Boolean showRemaining;
    @Since(3.04)
    protected Long ticketPrice;
    @Since(3.15)
    protected String ticketPriceType;

    @Since(3.15)
    protected List<AudienceResponse> transactionAudiences = new ArrayList<>();
    @Until(3.2)
    @Deprecated
    protected Integer userRedemptionLimit;
    @Since(3.04)
    protected Integer usesRemaining;

    @Until(3.2)
    @Deprecated
    protected Double voucherPrice;

    @Since(3.03)
    protected Integer walletCount;

    @Since(3.16)
    protected RecurringBillingResponse recurringBilling;

    protected Boolean hasLiked;

    /**
     * Fixes the Java serialization stream id; changing it makes streams written before the change
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8660437779018606949L;

    /**
     * Gson uses this constructor when one exists, so field initialisers run and the list fields
     * start empty while every other field starts null.
     */
    public OfferResponse(){}

    /**
     * Rebuilds an offer from a Parcel written by writeToParcel. super(in) must run first because
     * the superclass fields come first in the parcel, and each read must match the type and
     * position of its write, or every later field is read from the wrong offset.
     */
    protected OfferResponse(Parcel in) {
        super(in);
        this.address = in.readString();
        // readValue returns null when writeValue was given null, which is why the boxed fields use
        // it instead of readInt; an Integer 5 written with writeValue reads back as Integer 5.
        this.audienceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so list fields can
        // come back null despite their empty initialisers; an empty list comes back as a new empty
        // ArrayList.
        this.audiences = in.createTypedArrayList(AudienceResponse.CREATOR);
        this.availableLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.availableLimitPerUser = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
        this.details = in.readString();
        this.discountPercentage = (Double) in.readValue(Double.class.getClassLoader());
        this.filters = in.createTypedArrayList(FilterResponse.CREATOR);
        this.finePrint = in.readString();
        this.offerAudiences = in.createTypedArrayList(AudienceResponse.CREATOR);
        // offerLocations elements are rebuilt with OfferShortResponse.CREATOR, so their layout
        // must be the short-form layout written by each element's writeToParcel.
        this.offerLocations = in.createTypedArrayList(OfferShortResponse.CREATOR);
        this.paymentFees = (Double) in.readValue(Double.class.getClassLoader());
        this.purchaseLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.purchaseLimitPerUser = (Integer) in.readValue(Integer.class.getClassLoader());
        this.purchasesRemaining = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrCodeUrl = in.readString();
        this.redemptionCode = in.readString();
        this.redemptionLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.redemptionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.redemptionsRemaining = (Integer) in.readValue(Integer.class.getClassLoader());
        this.retailerName = in.readString();
        this.retailerPhoneNumber = in.readString();
        this.showRedeemed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showRemaining = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // ticketPrice reads back as Long because writeValue tagged it as a Long; casting it to
        // Integer here would throw ClassCastException.
        this.ticketPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.ticketPriceType = in.readString();
        this.transactionAudiences = in.createTypedArrayList(AudienceResponse.CREATOR);
        this.userRedemptionLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.usesRemaining = (Integer) in.readValue(Integer.class.getClassLoader());
        this.voucherPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.walletCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable reads the class name that writeParcelable stored and uses the given
        // loader to find that class's CREATOR; a null written value reads back as null.
        this.recurringBilling = in.readParcelable(RecurringBillingResponse.class.getClassLoader());
        this.hasLiked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Copies field by field after super(copy); lists and recurringBilling are assigned by
     * reference, so the new object and the source share those instances, and changing one's list
     * shows in the other.
     */
    public OfferResponse(OfferResponse copy) {
        super(copy);
        this.address = copy.address;
        this.audienceCount = copy.audienceCount;
        this.audiences = copy.audiences;
        this.availableLimit = copy.availableLimit;
        this.availableLimitPerUser = copy.availableLimitPerUser;
        this.categories = copy.categories;
        this.details = copy.details;
        this.discountPercentage = copy.discountPercentage;
        this.filters = copy.filters;
        this.finePrint = copy.finePrint;
        this.offerAudiences = copy.offerAudiences;
        this.offerLocations = copy.offerLocations;
        this.paymentFees = copy.paymentFees;
        this.purchaseLimit = copy.purchaseLimit;
        this.purchaseLimitPerUser = copy.purchaseLimitPerUser;
        this.purchasesRemaining = copy.purchasesRemaining;
        this.qrCodeUrl = copy.qrCodeUrl;
        this.redemptionCode = copy.redemptionCode;
        this.redemptionLimit = copy.redemptionLimit;
        this.redemptionStatus = copy.redemptionStatus;
        this.redemptionsRemaining = copy.redemptionsRemaining;
        this.retailerName = copy.retailerName;
        this.retailerPhoneNumber = copy.retailerPhoneNumber;
        this.showRedeemed = copy.showRedeemed;
        this.showRemaining = copy.showRemaining;
        this.ticketPrice = copy.ticketPrice;
        this.ticketPriceType = copy.ticketPriceType;
        this.transactionAudiences = copy.transactionAudiences;
        this.userRedemptionLimit = copy.userRedemptionLimit;
        this.usesRemaining = copy.usesRemaining;
        this.voucherPrice = copy.voucherPrice;
        this.walletCount = copy.walletCount;
        this.recurringBilling = copy.recurringBilling;
        this.hasLiked = copy.hasLiked;
    }



    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the superclass fields first, then this class's fields in the exact order that the
     * Parcel constructor reads them; flags is passed on to the nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.address);
        // writeValue writes a type tag before the value, so both a null Integer and a set Integer
        // survive the round trip, at the cost of an extra int per field compared with writeInt.
        dest.writeValue(this.audienceCount);
        // writeTypedList writes the size, or -1 for a null list, then a presence marker and each
        // element's own writeToParcel, so null entries inside the list also survive.
        dest.writeTypedList(this.audiences);
        dest.writeValue(this.availableLimit);
        dest.writeValue(this.availableLimitPerUser);
        dest.writeTypedList(this.categories);
        dest.writeString(this.details);
        dest.writeValue(this.discountPercentage);
        dest.writeTypedList(this.filters);
        dest.writeString(this.finePrint);
        dest.writeTypedList(this.offerAudiences);
        dest.writeTypedList(this.offerLocations);
        dest.writeValue(this.paymentFees);
        dest.writeValue(this.purchaseLimit);
        dest.writeValue(this.purchaseLimitPerUser);
        dest.writeValue(this.purchasesRemaining);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.redemptionCode);
        dest.writeValue(this.redemptionLimit);
        dest.writeValue(this.redemptionStatus);
        dest.writeValue(this.redemptionsRemaining);
        dest.writeString(this.retailerName);
        dest.writeString(this.retailerPhoneNumber);
        dest.writeValue(this.showRedeemed);
        dest.writeValue(this.showRemaining);
        dest.writeValue(this.ticketPrice);
        dest.writeString(this.ticketPriceType);
        dest.writeTypedList(this.transactionAudiences);
        dest.writeValue(this.userRedemptionLimit);
        dest.writeValue(this.usesRemaining);
        dest.writeValue(this.voucherPrice);
        dest.writeValue(this.walletCount);
        // writeParcelable records the class name ahead of the content so that readParcelable can
        // locate the matching CREATOR.
        dest.writeParcelable(this.recurringBilling, flags);
        dest.writeValue(this.hasLiked);
    }

    /**
     * Two offers are equal only when they share the same runtime class, their superclass parts are
     * equal, and every field compared below is either null on both sides or equal by equals; lists
     * compare element by element in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass() rather than instanceof means an instance of a subclass never equals a
        // plain OfferResponse, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass part is compared before any local field; a mismatch there returns false
        // without touching this class's fields.
        if (!super.equals(o)) return false;

        OfferResponse offer = (OfferResponse) o;

        // Each line uses the same null-safe pattern: if this side is null the other must be null
        // too, otherwise equals decides. For example, address null against offer.address "x"
        // returns false, while both null moves on to the next field.
        if (address != null ? !address.equals(offer.address) : offer.address != null) return false;
        if (audienceCount != null ? !audienceCount.equals(offer.audienceCount) : offer.audienceCount != null)
            return false;
        if (audiences != null ? !audiences.equals(offer.audiences) : offer.audiences != null) return false;
        if (availableLimit != null ? !availableLimit.equals(offer.availableLimit) : offer.availableLimit != null)
            return false;
        if (availableLimitPerUser != null ? !availableLimitPerUser.equals(offer.availableLimitPerUser) : offer.availableLimitPerUser != null)
            return false;
        if (categories != null ? !categories.equals(offer.categories) : offer.categories != null) return false;
        if (details != null ? !details.equals(offer.details) : offer.details != null) return false;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 does not equal -0.0,
        // unlike ==.
        if (discountPercentage != null ? !discountPercentage.equals(offer.discountPercentage) : offer.discountPercentage != null)
            return false;
        if (filters != null ? !filters.equals(offer.filters) : offer.filters != null) return false;
        if (finePrint != null ? !finePrint.equals(offer.finePrint) : offer.finePrint != null) return false;
        if (offerAudiences != null ? !offerAudiences.equals(offer.offerAudiences) : offer.offerAudiences != null)
            return false;
        if (offerLocations != null ? !offerLocations.equals(offer.offerLocations) : offer.offerLocations != null)
            return false;
        if (paymentFees != null ? !paymentFees.equals(offer.paymentFees) : offer.paymentFees != null) return false;
        if (purchaseLimit != null ? !purchaseLimit.equals(offer.purchaseLimit) : offer.purchaseLimit != null)
            return false;
        if (purchaseLimitPerUser != null ? !purchaseLimitPerUser.equals(offer.purchaseLimitPerUser) : offer.purchaseLimitPerUser != null)
            return false;
        if (purchasesRemaining != null ? !purchasesRemaining.equals(offer.purchasesRemaining) : offer.purchasesRemaining != null)
            return false;
        if (qrCodeUrl != null ? !qrCodeUrl.equals(offer.qrCodeUrl) : offer.qrCodeUrl != null) return false;
        if (recurringBilling != null ? !recurringBilling.equals(offer.recurringBilling) : offer.recurringBilling != null)
            return false;
        if (redemptionCode != null ? !redemptionCode.equals(offer.redemptionCode) : offer.redemptionCode != null)
            return false;
        if (redemptionLimit != null ? !redemptionLimit.equals(offer.redemptionLimit) : offer.redemptionLimit != null)
            return false;
        if (redemptionStatus != null ? !redemptionStatus.equals(offer.redemptionStatus) : offer.redemptionStatus != null)
            return false;
        if (redemptionsRemaining != null ? !redemptionsRemaining.equals(offer.redemptionsRemaining) : offer.redemptionsRemaining != null)
            return false;
        if (retailerName != null ? !retailerName.equals(offer.retailerName) : offer.retailerName != null)
            return false;
        if (retailerPhoneNumber != null ? !retailerPhoneNumber.equals(offer.retailerPhoneNumber) : offer.retailerPhoneNumber != null)
            return false;
        if (showRedeemed != null ? !showRedeemed.equals(offer.showRedeemed) : offer.showRedeemed != null)
            return false;
        if (showRemaining != null ? !showRemaining.equals(offer.showRemaining) : offer.showRemaining != null)
            return false;
        if (ticketPrice != null ? !ticketPrice.equals(offer.ticketPrice) : offer.ticketPrice != null) return false;
        if (ticketPriceType != null ? !ticketPriceType.equals(offer.ticketPriceType) : offer.ticketPriceType != null)
            return false;
        if (transactionAudiences != null ? !transactionAudiences.equals(offer.transactionAudiences) : offer.transactionAudiences != null)
            return false;
        if (userRedemptionLimit != null ? !userRedemptionLimit.equals(offer.userRedemptionLimit) : offer.userRedemptionLimit != null)
            return false;
        if (usesRemaining != null ? !usesRemaining.equals(offer.usesRemaining) : offer.usesRemaining != null)
            return false;
        if (voucherPrice != null ? !voucherPrice.equals(offer.voucherPrice) : offer.voucherPrice != null)
            return false;
        // The last field's comparison is returned directly, so reaching this line with walletCount
        // equal on both sides means every earlier check passed.
        return walletCount != null ? walletCount.equals(offer.walletCount) : offer.walletCount == null;

    }

    /**
     * Alternates labels from ParamBuilder.decode and TimedObjectHolder.decode with field values,
     * puts a quote character after string values, and ends with super.toString(). insert(0, …) on
     * the empty builder acts like append. Null fields print as null, and lists print through their
     * own toString.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .insert(0, ParamBuilder.decode(""))
                .append(address).append('\'').append(TimedObjectHolder.decode(""))
                .append(audienceCount).append(ParamBuilder.decode("")).append(audiences)
                .append(TimedObjectHolder.decode("")).append(availableLimit)
                .append(ParamBuilder.decode(""))
                .append(availableLimitPerUser).append(TimedObjectHolder.decode(""))
                .append(categories).append(ParamBuilder.decode("")).append(details)
                .append('\'').append(TimedObjectHolder.decode(""))
                .append(discountPercentage).append(ParamBuilder.decode("")).append(filters)
                .append(TimedObjectHolder.decode("")).append(finePrint).append('\'')
                .append(ParamBuilder.decode("")).append(offerAudiences)
                .append(TimedObjectHolder.decode("")).append(offerLocations)
                .append(ParamBuilder.decode("")).append(paymentFees)
                .append(TimedObjectHolder.decode("")).append(purchaseLimit)
                .append(ParamBuilder.decode(""))
                .append(purchaseLimitPerUser).append(TimedObjectHolder.decode(""))
                .append(purchasesRemaining).append(ParamBuilder.decode(""))
                .append(qrCodeUrl).append('\'').append(TimedObjectHolder.decode(""))
                .append(recurringBilling)
                .append(ParamBuilder.decode(""))
                .append(redemptionCode).append('\'').append(TimedObjectHolder.decode(""))
                .append(redemptionLimit)
                .append(ParamBuilder.decode(""))
                .append(redemptionStatus).append(TimedObjectHolder.decode(""))
                .append(redemptionsRemaining)
                .append(ParamBuilder.decode("")).append(retailerName)
                .append('\'').append(TimedObjectHolder.decode(""))
                .append(retailerPhoneNumber).append('\'')
                .append(ParamBuilder.decode("")).append(showRedeemed)
                .append(TimedObjectHolder.decode("")).append(showRemaining)
                .append(ParamBuilder.decode("")).append(ticketPrice)
                .append(TimedObjectHolder.decode("")).append(ticketPriceType)
                .append('\'')
                .append(ParamBuilder.decode(""))
                .append(transactionAudiences).append(TimedObjectHolder.decode(""))
                .append(userRedemptionLimit).append(ParamBuilder.decode(""))
                .append(usesRemaining).append(TimedObjectHolder.decode("")).append(voucherPrice)
                .append(ParamBuilder.decode("")).append(walletCount)
                .append(TimedObjectHolder.decode("")).append(super.toString()).toString();
    }

    /**
     * Starts from the superclass hash and folds in each field with multiplier 31, with null
     * counting as 0; int overflow wraps silently. Example: a super hash of 7 and an address
     * hashing to 97 give 31*7+97 = 314, then audienceCount 5 gives 31*314+5 = 9739.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (audienceCount != null ? audienceCount.hashCode() : 0);
        result = 31 * result + (audiences != null ? audiences.hashCode() : 0);
        result = 31 * result + (availableLimit != null ? availableLimit.hashCode() : 0);
        result = 31 * result + (availableLimitPerUser != null ? availableLimitPerUser.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (discountPercentage != null ? discountPercentage.hashCode() : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        result = 31 * result + (finePrint != null ? finePrint.hashCode() : 0);
        result = 31 * result + (offerAudiences != null ? offerAudiences.hashCode() : 0);
        result = 31 * result + (offerLocations != null ? offerLocations.hashCode() : 0);
        result = 31 * result + (paymentFees != null ? paymentFees.hashCode() : 0);
        result = 31 * result + (purchaseLimit != null ? purchaseLimit.hashCode() : 0);
        result = 31 * result + (purchaseLimitPerUser != null ? purchaseLimitPerUser.hashCode() : 0);
        result = 31 * result + (purchasesRemaining != null ? purchasesRemaining.hashCode() : 0);
        result = 31 * result + (qrCodeUrl != null ? qrCodeUrl.hashCode() : 0);
        // Moving a line here changes every resulting hash value but not which offers are equal.
        result = 31 * result + (recurringBilling != null ? recurringBilling.hashCode() : 0);
        result = 31 * result + (redemptionCode != null ? redemptionCode.hashCode() : 0);
        result = 31 * result + (redemptionLimit != null ? redemptionLimit.hashCode() : 0);
        result = 31 * result + (redemptionStatus != null ? redemptionStatus.hashCode() : 0);
        result = 31 * result + (redemptionsRemaining != null ? redemptionsRemaining.hashCode() : 0);
        result = 31 * result + (retailerName != null ? retailerName.hashCode() : 0);
        result = 31 * result + (retailerPhoneNumber != null ? retailerPhoneNumber.hashCode() : 0);
        result = 31 * result + (showRedeemed != null ? showRedeemed.hashCode() : 0);
        result = 31 * result + (showRemaining != null ? showRemaining.hashCode() : 0);
        result = 31 * result + (ticketPrice != null ? ticketPrice.hashCode() : 0);
        result = 31 * result + (ticketPriceType != null ? ticketPriceType.hashCode() : 0);
        result = 31 * result + (transactionAudiences != null ? transactionAudiences.hashCode() : 0);
        result = 31 * result + (userRedemptionLimit != null ? userRedemptionLimit.hashCode() : 0);
        result = 31 * result + (usesRemaining != null ? usesRemaining.hashCode() : 0);
        result = 31 * result + (voucherPrice != null ? voucherPrice.hashCode() : 0);
        result = 31 * result + (walletCount != null ? walletCount.hashCode() : 0);
        return result;
    }

    /**
     * Routes the inherited barcodeEntry field through internalGetString, the same helper the local
     * string fields use.
     */
    @Override
    public String getBarcodeEntry() {
        return internalGetString(new AtomicReference<>(this.barcodeEntry));
    }

    @Override
    public void setBarcodeEntry(String barcodeEntry) {
        this.barcodeEntry = barcodeEntry;
    }

    @Override
    public BarCodeType getBarcodeType() {
        // BarCodeType.NULL is handed to internalGetEnum together with the stored value; the getter
        // returns whatever that helper returns, which need not be the raw field.
        return internalGetEnum(new AtomicReference<>(this.barcodeType), BarCodeType.NULL);
    }

    @Override
    public void setBarcodeType(BarCodeType barcodeType) {
        this.barcodeType = barcodeType;
    }

    /**
     * Each getter wraps its field in a fresh AtomicReference that lives only for the call and
     * returns the inherited helper's result; each setter stores its argument as given, null
     * included, with no check.
     */
    public String getAddress() {
        return internalGetString(new AtomicReference<>(this.address));
    }
    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * Count-like fields go through internalGetCountInt, while availableLimitPerUser,
     * purchaseLimitPerUser and redemptionStatus go through internalGetInteger, so the helper
     * chosen for a field decides how its stored value, null included, is reported.
     */
    public Integer getAudienceCount() {
        return internalGetCountInt(new AtomicReference<>(this.audienceCount));
    }
    public void setAudienceCount(Integer audienceCount) {
        this.audienceCount = audienceCount;
    }
    public List<AudienceResponse> getAudiences() {
        return internalGetList(new AtomicReference<>(this.audiences));
    }
    public void setAudiences(List<AudienceResponse> audiences) {
        this.audiences = audiences;
    }
    public Integer getAvailableLimit() {
        return internalGetCountInt(new AtomicReference<>(this.availableLimit));
    }
    public void setAvailableLimit(Integer availableLimit) {
        this.availableLimit = availableLimit;
    }
    public Integer getAvailableLimitPerUser() {
        // Unlike getPurchaseLimitPerUser and getRedemptionStatus, this call passes 0 as an
        // explicit second argument to internalGetInteger.
        return internalGetInteger(new AtomicReference<>(this.availableLimitPerUser), 0);
    }
    public void setAvailableLimitPerUser(Integer availableLimitPerUser) {
        this.availableLimitPerUser = availableLimitPerUser;
    }
    public List<CategoryResponse> getCategories() {
        return internalGetList(new AtomicReference<>(this.categories));
    }
    public void setCategories(List<CategoryResponse> categories) {
        this.categories = categories;
    }
    public String getDetails() {
        return internalGetString(new AtomicReference<>(this.details));
    }
    public void setDetails(String details) {
        this.details = details;
    }
    public Double getDiscountPercentage() {
        return internalGetDouble(new AtomicReference<>(this.discountPercentage));
    }
    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }
    public List<FilterResponse> getFilters() {
        return internalGetList(new AtomicReference<>(this.filters));
    }
    public void setFilters(List<FilterResponse> filters) {
        this.filters = filters;
    }
    public String getFinePrint() {
        return internalGetString(new AtomicReference<>(this.finePrint));
    }
    public void setFinePrint(String finePrint) {
        this.finePrint = finePrint;
    }
    public List<AudienceResponse> getOfferAudiences() {
        return internalGetList(new AtomicReference<>(this.offerAudiences));
    }
    public void setOfferAudiences(List<AudienceResponse> offerAudiences) {
        this.offerAudiences = offerAudiences;
    }
    public List<OfferShortResponse> getOfferLocations() {
        return internalGetList(new AtomicReference<>(this.offerLocations));
    }
    public void setOfferLocations(List<OfferShortResponse> offerLocations) {
        this.offerLocations = offerLocations;
    }
    public Double getPaymentFees() {
        return internalGetDouble(new AtomicReference<>(this.paymentFees));
    }
    public void setPaymentFees(Double paymentFees) {
        this.paymentFees = paymentFees;
    }

    @Deprecated
    public Integer getPurchaseLimit() {
        return internalGetCountInt(new AtomicReference<>(this.purchaseLimit));
    }

    @Deprecated
    public void setPurchaseLimit(Integer purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    @Deprecated
    public Integer getPurchaseLimitPerUser() {
         return internalGetInteger(new AtomicReference<>(this.purchaseLimitPerUser));
    }

    @Deprecated
    public void setPurchaseLimitPerUser(Integer purchaseLimitPerUser) {
        this.purchaseLimitPerUser = purchaseLimitPerUser;
    }

    @Deprecated
    public Integer getPurchasesRemaining() {
        return internalGetCountInt(new AtomicReference<>(this.purchasesRemaining));
    }

    @Deprecated
    public void setPurchasesRemaining(Integer purchasesRemaining) {
        this.purchasesRemaining = purchasesRemaining;
    }

    public String getQrCodeUrl() {
        return internalGetString(new AtomicReference<>(this.qrCodeUrl));
    }
    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
    public RecurringBillingResponse getRecurringBilling() {
        // Passes RecurringBillingResponse.class along with the value, so the helper receives the
        // type it is working with.
        return internalGetCustomObj(new AtomicReference<>(recurringBilling), RecurringBillingResponse.class);
    }
    public void setRecurringBilling(RecurringBillingResponse recurringBilling) {
        this.recurringBilling = recurringBilling;
    }
    /**
     * Named hasLiked() rather than getHasLiked(), so tools that look for get or is prefixes do not
     * see it as a property; Gson is unaffected because it reads the field itself.
     */
    public Boolean hasLiked() {
        return internalGetBoolean(new AtomicReference<>(this.hasLiked));
    }
    public void setHasLiked(Boolean hasLiked) {
        this.hasLiked = hasLiked;
    }
    public String getRedemptionCode() {
        return internalGetString(new AtomicReference<>(this.redemptionCode));
    }
    public void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }
    @Deprecated
    public Integer getRedemptionLimit() {
        return internalGetCountInt(new AtomicReference<>(this.redemptionLimit));
    }
    @Deprecated
    public void setRedemptionLimit(Integer redemptionLimit) {
        this.redemptionLimit = redemptionLimit;
    }
    public Integer getRedemptionStatus() {
        return internalGetInteger(new AtomicReference<>(this.redemptionStatus));
    }
    public void setRedemptionStatus(Integer redemptionStatus) {
        this.redemptionStatus = redemptionStatus;
    }
    @Deprecated
    public Integer getRedemptionsRemaining() {
        return internalGetCountInt(new AtomicReference<>(this.redemptionsRemaining));
    }
    @Deprecated
    public void setRedemptionsRemaining(Integer redemptionsRemaining) {
        this.redemptionsRemaining = redemptionsRemaining;
    }
    public String getRetailerName() {
        return internalGetString(new AtomicReference<>(this.retailerName));
    }
    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }
    public String getRetailerPhoneNumber() {
        return internalGetString(new AtomicReference<>(this.retailerPhoneNumber));
    }
    public void setRetailerPhoneNumber(String retailerPhoneNumber) {
        this.retailerPhoneNumber = retailerPhoneNumber;
    }

    /**
     * ticketPrice is the only Long field and so the only caller of internalGetLong; the other
     * numeric getters use the Integer or Double helpers.
     */
    public Long getTicketPrice() {
        return internalGetLong(new AtomicReference<Long>(this.ticketPrice));
    }

    public void setTicketPrice(Long ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getTicketPriceType() {
        return internalGetString(new AtomicReference<>(this.ticketPriceType));
    }

    public void setTicketPriceType(String ticketPriceType) {
        this.ticketPriceType = ticketPriceType;
    }
    public List<AudienceResponse> getTransactionAudiences() {
        return internalGetList(new AtomicReference<>(this.transactionAudiences));
    }
    public void setTransactionAudiences(List<AudienceResponse> transactionAudiences) {
        this.transactionAudiences = transactionAudiences;
    }
    @Deprecated
    public Integer getUserRedemptionLimit() {
        return internalGetCountInt(new AtomicReference<>(this.userRedemptionLimit));
    }
    @Deprecated
    public void setUserRedemptionLimit(Integer userRedemptionLimit) {
        this.userRedemptionLimit = userRedemptionLimit;
    }
    public Integer getUsesRemaining() {
        return internalGetCountInt(new AtomicReference<>(this.usesRemaining));
    }
    public void setUsesRemaining(Integer usesRemaining) {
        this.usesRemaining = usesRemaining;
    }
    @Deprecated
    public Double getVoucherPrice() {
        // Passes 0d, a Double to match the field type, as a second argument, whereas
        // getDiscountPercentage and getPaymentFees call the one-argument form.
        return internalGetDouble(new AtomicReference<>(this.voucherPrice), 0d);
    }
    @Deprecated
    public void setVoucherPrice(Double voucherPrice) {
        this.voucherPrice = voucherPrice;
    }
    public Integer getWalletCount() {
        return internalGetCountInt(new AtomicReference<>(this.walletCount));
    }
    public void setWalletCount(Integer walletCount) {
        this.walletCount = walletCount;
    }

    /**
     * The two show flags have setters named with set, but their getters below are named after the
     * field itself, with neither get nor is.
     */
    public void setShowRedeemed(Boolean showRedeemed) {
        this.showRedeemed = showRedeemed;
    }

    public void setShowRemaining(Boolean showRemaining) {
        this.showRemaining = showRemaining;
    }

    public Boolean showRedeemed() {
        return internalGetBoolean(new AtomicReference<>(this.showRedeemed));
    }

    public Boolean showRemaining() {
        return internalGetBoolean(new AtomicReference<>(this.showRemaining));
    }

    /**
     * Android requires this public static CREATOR for Parcelable types; Parcel finds it by name
     * when reading an OfferResponse back, including as an element of a typed list.
     */
    public static final Creator<OfferResponse> CREATOR = new Creator<OfferResponse>() {
        @Override
        public OfferResponse createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads the superclass part
            // first.
            return new OfferResponse(in);
        }

        @Override
        public OfferResponse[] newArray(int size) {
            // Returns an array of the requested size filled with null; Parcel uses it when it
            // reads back an array of offers.
            return new OfferResponse[size];
        }
    };
}
