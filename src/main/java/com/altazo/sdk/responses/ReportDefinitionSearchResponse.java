/*
 * Holds one page of report definition search results, the items plus count, total count, limit,
 * start and a more-results flag, and carries it through parcels, serialization and Gson, on top of
 * AltazoResponse. The items are parcelled as a typed list whose elements are rebuilt by
 * ReportDefinitionResponse.CREATOR. The parcel order (count, items, countTotal, hasMoreResults,
 * limit, start) differs from the declaration order, and writeToParcel and the Parcel constructor
 * must keep to it together.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a representation of ReportDefinitionSearchResponse.java
 */
public class ReportDefinitionSearchResponse extends AltazoResponse implements Parcelable, Serializable {

    public static final Parcelable.Creator<ReportDefinitionSearchResponse> CREATOR = new Parcelable.Creator<ReportDefinitionSearchResponse>() {
        @Override
        public ReportDefinitionSearchResponse createFromParcel(Parcel source) {
            return new ReportDefinitionSearchResponse(source);
        }

        @Override
        public ReportDefinitionSearchResponse[] newArray(int size) {
            return new ReportDefinitionSearchResponse[size];
        }
    };

    private static final long serialVersionUID = -6944979978557553693L;
    /**
     * count is an Integer, while countTotal, limit and start are Long, which matters for the
     * overloaded internalGetCount calls in the getters.
     */
    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    /**
     * Starts as an empty list, but the Parcel constructor, the copy constructor and setItems can
     * replace it, including with null.
     */
    protected List<ReportDefinitionResponse> items = new ArrayList<ReportDefinitionResponse>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
    protected Boolean hasMoreResults;


    public ReportDefinitionSearchResponse() {
    }

    protected ReportDefinitionSearchResponse(Parcel in) {
        // The superclass part has to be read first, before these fields.
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Elements are rebuilt with ReportDefinitionResponse.CREATOR to match writeTypedList; a
        // list written as null comes back as null.
        this.items = in.createTypedArrayList(ReportDefinitionResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * <b>Constructor [copy values from existing object]</b><br>
     * 
     * @param object ReportDefinitionSearchResponse
     */
    public ReportDefinitionSearchResponse(ReportDefinitionSearchResponse object) {
        super(object);
        this.count = object.count;
        // items is assigned by reference, so the copy and the original share one list, and a
        // change made through either one shows in both.
        this.items = object.items;
        this.countTotal = object.countTotal;
        this.hasMoreResults = object.hasMoreResults;
        this.limit = object.limit;
        this.start = object.start;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        // writeTypedList stores each element through its own writeToParcel without a class name,
        // so the reader depends on the fixed element type.
        dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass keeps subclass instances from equalling this class.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ReportDefinitionSearchResponse that = (ReportDefinitionSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        // List equality compares the elements in order using ReportDefinitionResponse.equals, so
        // the same items in a different order are not equal.
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return !(start != null ? !start.equals(that.start) : that.start != null);

    }

    @Override
    public String toString() {
        // Appends each field after a label from a decode helper in parcel order, with the item
        // list rendered through each element's toString, and ends with the superclass text.
        final StringBuilder sb = new StringBuilder("");
        sb.append(AltazoTaskObjects.decodeString("")).append(count);
        sb.append(DistanceComparator.decodeXorString("")).append(items);
        sb.append(AltazoTaskObjects.decodeString("")).append(countTotal);
        sb.append(DistanceComparator.decodeXorString("")).append(hasMoreResults);
        sb.append(AltazoTaskObjects.decodeString("")).append(limit);
        sb.append(DistanceComparator.decodeXorString("")).append(start);
        sb.append(AltazoTaskObjects.decodeString("")).append(super.toString());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Folds the superclass hash and each field in with multiplier 31, null counting as 0; the
        // list hash depends on every element's hashCode and its position.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        // Integer and Long counts share the overloaded internalGetCount helper.
        return internalGetCount(count);
    }
    public void setCount(Integer count) {
        this.count = count;
    }
    public Long getCountTotal() {
        return internalGetCount(countTotal);
    }
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }
    public List<ReportDefinitionResponse> getItems() {
        // Returns the list through the helper, not the raw field.
        return internalGetList(items);
    }
    public void setItems(List<ReportDefinitionResponse> items) {
        this.items = items;
    }

    public Long getLimit() {
        return internalGetCount(limit);
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getStart() {
        return internalGetCount(start);
    }

    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * Exposes the more-results flag through the Boolean helper under a name without a get or is
     * prefix.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
