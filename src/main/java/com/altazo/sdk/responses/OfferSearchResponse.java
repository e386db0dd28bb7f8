package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer response
 */
public class OfferSearchResponse extends AltazoResponse {

    private static final long serialVersionUID = -2285390228421848148L;

    protected Integer count;

    @Since(3.03)
    protected Long countTotal;

    protected Boolean hasMoreResults;

    protected List<OfferResponse> items = new ArrayList<>();

    @Since(3.03)
    protected Long limit;

    @Since(3.03)
    protected Long start;

    public OfferSearchResponse() {
        // default
    }

    protected OfferSearchResponse(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        items = in.createTypedArrayList(OfferResponse.CREATOR);
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<OfferSearchResponse> CREATOR = new Parcelable.Creator<OfferSearchResponse>() {
        @Override
        public OfferSearchResponse createFromParcel(Parcel in) {
            return new OfferSearchResponse(in);
        }

        @Override
        public OfferSearchResponse[] newArray(int size) {
            return new OfferSearchResponse[size];
        }
    };

    public OfferSearchResponse(OfferSearchResponse source) {
        super(source);
        this.count = source.count;
        this.countTotal = source.countTotal;
        this.hasMoreResults = source.hasMoreResults;
        this.items = source.items;
        this.limit = source.limit;
        this.start = source.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
        dest.writeValue(countTotal);
        dest.writeValue(hasMoreResults);
        dest.writeTypedList(items);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OfferSearchResponse that = (OfferSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;
    }

    @Override
    public String toString() {
        return AltazoTaskObjects.decodeString("") + count +
               PFPortableData.decodeString("") + countTotal +
               AltazoTaskObjects.decodeString("") + hasMoreResults +
               PFPortableData.decodeString("") + items + AltazoTaskObjects.decodeString(
                "") + limit + PFPortableData.decodeString("") + start +
               AltazoTaskObjects.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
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
     * Gets the total number of results.
     *
     * @return the total number of results
     */
    public Long getCountTotal() {
        return internalGetCount(countTotal);
    }

    /**
     * Sets the total number of results.
     *
     * @param countTotal total number of results.
     */
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * Gets the list of offers.
     *
     * @return the list of offers
     */
    public List<OfferResponse> getItems() {
        return internalGetList(items);
    }

    /**
     * Sets the list of offers.
     *
     * @param items list of items.
     */
    public void setItems(List<OfferResponse> items) {
        this.items = items;
    }

    /**
     * Gets the limit count.
     *
     * @return the limit count
     */
    public Long getLimit() {
        return internalGetCount(limit);
    }

    /**
     * Sets the limit.
     *
     * @param limit limit parameter.
     */
    public void setLimit(Long limit) {
        this.limit = limit;
    }

    /**
     * Gets the starting position.
     *
     * @return the starting position
     */
    public Long getStart() {
        return internalGetCount(start);
    }

    /**
     * Sets the starting position.
     *
     * @param start starting position.
     */
    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * Does this list have more results.
     *
     * @return {@code true} if there are more results, {@code false if not}
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    /**
     * Sets if this list has more results or not.
     *
     * @param hasMoreResults {@code true} if there are more results, {@code false if not}.
     */
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
