/*
 * Carries one page of shipment search results: the shipments plus paging data (count, total count,
 * start, limit and a more-results flag), with the common response fields inherited. The Parcel
 * constructor and writeToParcel handle these six fields in the same order, after the inherited
 * ones. equals, hashCode and the copy constructor cover the same set. Getters pass each field
 * through inherited helpers, so returned values come from those helpers rather than straight from
 * the fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.Shipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipmentSearchResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3637757080369934246L;

    protected Integer count;
    /**
     * Since(3.03): Gson skips countTotal, limit and start when it is configured with a version
     * below 3.03.
     */
    @Since(3.03)
    protected Long countTotal;
    protected Boolean hasMoreResults;
    /**
     * Starts as an empty list for objects built with the no-argument constructor; the Parcel and
     * copy constructors replace it.
     */
    protected List<Shipment> items = new ArrayList<Shipment>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    public ShipmentSearchResponse() {
    }

    /**
     * Reads in the exact order writeToParcel writes: count, countTotal, hasMoreResults, items,
     * limit, start. A mismatch would misread every later field.
     */
    protected ShipmentSearchResponse(final Parcel in) {
        super(in);
        this.count = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.countTotal = ((Long) in.readValue(Long.class.getClassLoader()));
        this.hasMoreResults = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.items = in.createTypedArrayList(Shipment.CREATOR);
        this.limit = ((Long) in.readValue(Long.class.getClassLoader()));
        this.start = ((Long) in.readValue(Long.class.getClassLoader()));
    }

    public ShipmentSearchResponse(final ShipmentSearchResponse source) {
        super(source);
        this.count = source.count;
        this.countTotal = source.countTotal;
        this.hasMoreResults = source.hasMoreResults;
        // items is shared by reference with the source, not copied.
        this.items = source.items;
        this.limit = source.limit;
        this.start = source.start;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        // writeTypedList writes each Shipment through its own writeToParcel; createTypedArrayList
        // with Shipment.CREATOR reads them back.
        dest.writeTypedList(this.items);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Exact-class check, so a subclass instance with equal fields still compares unequal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final ShipmentSearchResponse that = (ShipmentSearchResponse) o;

        if (this.count != null) {
            if (!this.count.equals(that.count)) return false;
        } else if (that.count != null) return false;
        if (this.countTotal != null) {
            if (!this.countTotal.equals(that.countTotal)) return false;
        } else if (that.countTotal != null) return false;
        if (this.hasMoreResults != null) {
            if (!this.hasMoreResults.equals(that.hasMoreResults)) return false;
        } else if (that.hasMoreResults != null) return false;
        if (this.items != null) {
            if (!this.items.equals(that.items)) return false;
        } else if (that.items != null) return false;
        if (this.limit != null) {
            if (!this.limit.equals(that.limit)) return false;
        } else if (that.limit != null) return false;
        // Last field: true when both start values are null or both are equal.
        return !(this.start != null ? !this.start.equals(that.start) : that.start != null);
    }

    @Override
    public String toString() {
        return CompatibilityComparator.decodeString("") + count + TimedObjectHolder.decodeString("") + countTotal + CompatibilityComparator.decodeString("") + hasMoreResults + TimedObjectHolder.decodeString("") + items + CompatibilityComparator.decodeString("") + limit + TimedObjectHolder.decodeString("") + start + CompatibilityComparator.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31*result + hash, with null counted as 0. With a superclass hash
        // of 1, count 2 and all other fields null, the steps give 33, 1023, 31713, 983103,
        // 30476193 and finally 944761983.
        int result = super.hashCode();
        result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
        result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
        result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        result = 31 * result + (this.limit != null ? this.limit.hashCode() : 0);
        result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        return this.internalGetCount(this.count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCountTotal() {
        return this.internalGetCount(this.countTotal);
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<Shipment> getItems() {
        return this.internalGetList(this.items);
    }

    public void setItems(List<Shipment> items) {
        this.items = items;
    }

    public Long getLimit() {
        return this.internalGetCount(this.limit);
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getStart() {
        return this.internalGetCount(this.start);
    }

    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * Uses the name hasMoreResults rather than a get-prefixed name; the flag still goes through
     * the inherited boolean helper.
     */
    public Boolean hasMoreResults() {
        return this.internalGetBoolean(this.hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

}
