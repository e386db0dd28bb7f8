/*
 * Extends OfferResponse with a list of retailer locations. That list is added to copying,
 * parceling, equality, hashing and text output, each time after the parent's own handling. The
 * list is parceled as a typed list rebuilt through RetailerLocationResponse.CREATOR, so the read
 * and write sides must stay aligned.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetailerOfferResponse extends OfferResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 2620154997147655900L;
    /**
     * Starts as an empty list, but the setter or a parcel carrying a null list can make it null.
     */
    protected List<RetailerLocationResponse> locations = new ArrayList<>();

    public RetailerOfferResponse() {
    }

    protected RetailerOfferResponse(Parcel in) {
        super(in);
        // Must follow super(in) to match writeToParcel; createTypedArrayList returns null if a
        // null list was written.
        this.locations = in.createTypedArrayList(RetailerLocationResponse.CREATOR);
    }

    public RetailerOfferResponse(RetailerOfferResponse source) {
        super(source);
        // Shares the source's list object rather than copying its elements.
        this.locations = source.locations;
    }

    public static final Creator<RetailerOfferResponse> CREATOR = new Creator<RetailerOfferResponse>() {
        @Override
        public RetailerOfferResponse createFromParcel(Parcel in) {
            return new RetailerOfferResponse(in);
        }

        @Override
        public RetailerOfferResponse[] newArray(int size) {
            return new RetailerOfferResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(locations);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance pass this check, unlike the getClass test in
        // RetailerLocationShortResponse.
        if (!(o instanceof RetailerOfferResponse)) return false;
        if (!super.equals(o)) return false;

        RetailerOfferResponse that = (RetailerOfferResponse) o;

        // Null-safe list comparison, element by element through List.equals.
        return locations != null ? locations.equals(that.locations) : that.locations == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, ResponseWrapper.decode(""))
                .append(locations).append(FieldMapper.decode("")).append(super.toString()).toString();
    }

    public List<RetailerLocationResponse> getLocations() {
        // Returns whatever internalGetList yields for the stored list.
        return internalGetList(this.locations);
    }

    public void setLocations(List<RetailerLocationResponse> locations) {
        this.locations = locations;
    }
}
