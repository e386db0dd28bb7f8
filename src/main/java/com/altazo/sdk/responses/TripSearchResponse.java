/*
 * Carries one page of Trip search results together with paging values (count, countTotal, limit,
 * start and a more-results flag) on top of AltazoResponse. Gson can fill it, and the three
 * @Since(3.03) fields are left out when Gson is set to an older version. It round-trips through
 * Android Parcels, with the parent first, then the fields in declaration order, and the trips as a
 * typed list. equals and hashCode cover all six fields after the parent's result. Getters route
 * values through inherited internalGet helpers, and the copy constructor shares the trip list
 * rather than duplicating it.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.sdk.data.Trip;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripSearchResponse extends AltazoResponse implements Serializable,Parcelable {
    private static final long serialVersionUID = -3637757080369934246L;

    protected Integer count;

    @Since(3.03)
    protected Long countTotal;

    protected Boolean hasMoreResults;

    /**
     * Starts as an empty list for the no-arg constructor; the Parcel and copy constructors replace
     * it.
     */
    protected List<Trip> items = new ArrayList<>();

    @Since(3.03)
    protected Long limit;

    @Since(3.03)
    protected Long start;

    public TripSearchResponse() {

    }

    protected TripSearchResponse(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each Trip is rebuilt through Trip.CREATOR, so this read must stay paired with
        // writeTypedList in writeToParcel and in the same position.
        items = in.createTypedArrayList(Trip.CREATOR);
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public TripSearchResponse(TripSearchResponse tripSearchResponse) {
        super(tripSearchResponse);
        count = tripSearchResponse.count;
        countTotal = tripSearchResponse.countTotal;
        hasMoreResults = tripSearchResponse.hasMoreResults;
        // Only the reference is copied: both responses then share one list, so adding or removing
        // trips through either is visible in the other.
        items = tripSearchResponse.items;
        limit = tripSearchResponse.limit;
        start = tripSearchResponse.start;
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
        // writeTypedList writes each Trip through its own writeToParcel, which is why reading uses
        // Trip.CREATOR.
        dest.writeTypedList(items);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TripSearchResponse that = (TripSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        // List.equals compares the trips pairwise in order, so the result depends on Trip.equals
        // and on item order.
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;

    }

    @Override
    public String toString() {
        return new StringBuilder()
                .insert(0, AltazoKeys.decodeString(""))
                .append(count)
                .append(FieldMapper.decodeString(""))
                .append(countTotal)
                .append(AltazoKeys.decodeString(""))
                .append(hasMoreResults)
                .append(FieldMapper.decodeString(""))
                .append(items)
                .append(AltazoKeys.decodeString(""))
                .append(limit)
                .append(FieldMapper.decodeString(""))
                .append(start)
                .append(AltazoKeys.decodeString(""))
                .append(super.toString())
                .toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        // The list hash is built from the element hashes in order, matching the ordered comparison
        // in equals.
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    /**
     * @return The count
     */
    public Integer getCount() {
        // internalGetCount serves both this Integer field and the Long fields countTotal, limit
        // and start.
        return internalGetCount(count);
    }

    /**
     * @param count The count
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * @return The countTotal
     */
    public Long getCountTotal() {
        return internalGetCount(countTotal);
    }

    /**
     * @param countTotal The countTotal
     */
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * @return The items
     */
    public List<Trip> getItems() {
        // Returns what internalGetList makes of the stored list; whether that is the field itself
        // or another list is decided in the helper.
        return internalGetList(items);
    }

    /**
     * @param items The trips
     */
    public void setItems(List<Trip> items) {
        // The given list is stored by reference, so later changes the caller makes to it show up
        // in this response.
        this.items = items;
    }

    /**
     * @return The limit
     */
    public Long getLimit() {
        return internalGetCount(limit);
    }

    /**
     * @param limit The limit
     */
    public void setLimit(Long limit) {
        this.limit = limit;
    }

    /**
     * @return The start index
     */
    public Long getStart() {
        return internalGetCount(start);
    }

    /**
     * @param start The start index
     */
    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * @return A flag to determine if more results are available.
     */
    public Boolean hasMoreResults() {
        // Unlike the other getters, this one has no get prefix and reads its flag through
        // internalGetBoolean.
        return internalGetBoolean(hasMoreResults);
    }

    /**
     * @param hasMoreResults A flag to determine if more results are available.
     */
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

}
