/*
 * Holds a result count and a list of offer entries that carry no retailer data, and moves them
 * across Android Parcels as well as Java serialization. The Parcel constructor lets the superclass
 * read its fields first, then reads count and items in the same order writeToParcel writes them,
 * and CREATOR routes every parcel read through that constructor. The copy constructor shares the
 * source's item list by reference instead of copying it. Getters pass fields through the
 * internalGetCount and internalGetList helpers inherited from the response base class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfferNoRetailersShortListResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6129046850195496029L;

    protected Integer count;
    protected List<OfferNoRetailersShortResponse> items = new ArrayList<>();

    public OfferNoRetailersShortListResponse() {
        // default
    }

    protected OfferNoRetailersShortListResponse(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Must follow count, as in writeToParcel; a null list written by writeTypedList comes back
        // as null here and replaces the default empty list.
        items = in.createTypedArrayList(OfferNoRetailersShortResponse.CREATOR);
    }

    public static final Creator<OfferNoRetailersShortListResponse> CREATOR = new
                                                                                    Creator<OfferNoRetailersShortListResponse>() {
        @Override
        public OfferNoRetailersShortListResponse createFromParcel(Parcel in) {
            return new OfferNoRetailersShortListResponse(in);
        }

        @Override
        public OfferNoRetailersShortListResponse[] newArray(int size) {
            return new OfferNoRetailersShortListResponse[size];
        }
    };

    public OfferNoRetailersShortListResponse(OfferNoRetailersShortListResponse source) {
        super(source);
        this.count = source.count;
        // Both objects now point at the same list, so adding or removing items through either one
        // is seen by the other.
        this.items = source.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
        // Parcel data has no field names, so this order must match the Parcel constructor exactly
        // or reads will misalign.
        dest.writeTypedList(items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means an instance of a subclass never equals an instance of this
        // class, even with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        OfferNoRetailersShortListResponse that = (OfferNoRetailersShortListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) {
            return false;
        }
        // List equality compares elements pairwise in order, so the same offers in a different
        // order are not equal.
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public String toString() {
        return ParamBuilder.decodeString("") + count + DistanceComparator.decodeString("") +
               items + ParamBuilder.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects always give equal hash
        // codes.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    /**
     * Gets the possible number of results.
     *
     * @return the possible number of results
     */
    public Integer getCount() {
        return internalGetCount(count);
    }

    /**
     * Sets the possible number of results.
     *
     * @param count possible number of results.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Gets the list of offers.
     *
     * @return the list of offers
     */
    public List<OfferNoRetailersShortResponse> getItems() {
        return internalGetList(items);
    }

    /**
     * Sets the list of offers.
     *
     * @param items list of items.
     */
    public void setItems(List<OfferNoRetailersShortResponse> items) {
        this.items = items;
    }
}
