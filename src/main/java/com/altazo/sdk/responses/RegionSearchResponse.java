package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.helpers.JsonHelp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegionSearchResponse extends AltazoResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 4351205715951104756L;

    /**
     * The count of the total found data items matching the search criteria
     */
    protected Integer count;

    /**
     * A list of RegionResponse matching the search criteria
     */
    protected List<RegionResponse> items = new ArrayList<>();

    /**
     * The total count of the related data regardless of query parameters.
     */
    @Since(3.03)
    protected Long countTotal;

    /**
     * Whether there are more results for your full query
     */
    protected Boolean hasMoreResults;

    /**
     * The limit of what can be returned
     */
    @Since(3.03)
    protected Long limit;

    /**
     * Where the results start
     */
    @Since(3.03)
    protected Long start;

    /**
     * Construct a new object
     */
    public RegionSearchResponse()
    {
        super();
    }

    /**
     * Parcel constructor
     * @param in the parcel to read data from
     */
    protected RegionSearchResponse(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(RegionResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Copy constructor
     * @param other the instance to copy from
     */
    public RegionSearchResponse(RegionSearchResponse other)
    {
        super(other);
        this.count = other.count;
        this.items = other.items;
        this.countTotal = other.countTotal;
        this.hasMoreResults = other.hasMoreResults;
        this.limit = other.limit;
        this.start = other.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
        dest.writeValue(hasMoreResults);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    /**
     * Parcel Creator
     */
    public static final Creator<RegionSearchResponse> CREATOR = new Creator<RegionSearchResponse>() {
        @Override
        public RegionSearchResponse createFromParcel(Parcel in) {
            return new RegionSearchResponse(in);
        }

        @Override
        public RegionSearchResponse[] newArray(int size) {
            return new RegionSearchResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RegionSearchResponse that = (RegionSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (items!= null ? !items.equals(that.items) : that.items != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;
    }

    @Override
    public String toString() {
        return DistanceComparator.B("") +
                count +
                JsonHelp.B("") +
                countTotal +
                DistanceComparator.B("") +
                hasMoreResults +
                JsonHelp.B("") +
                items +
                DistanceComparator.B("") +
                limit +
                JsonHelp.B("") +
                start +
                DistanceComparator.B("") +
                super.toString();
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
     * Gets count
     * <p>
     * The count of the total found data items matching the search criteria
     *
     * @return count
     */
    public synchronized Integer getCount() {
        if (count == null){
            count = -1;
        }
        return count;
    }

    /**
     * Sets count
     * <p>
     * The count of the total found data items matching the search criteria
     *
     * @param count count
     */
    public synchronized void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Gets countTotal
     * <p>
     * The total count of the related data regardless of query parameters.
     *
     * @return countTotal
     */
    public synchronized Long getCountTotal() {
        if (countTotal == null){
            countTotal = -1L;
        }
        return countTotal;
    }

    /**
     * Sets countTotal
     * <p>
     * The total count of the related data regardless of query parameters.
     *
     * @param countTotal countTotal
     */
    public synchronized void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }


    /**
     * Gets items
     * <p>
     * A list of RegionResponse matching the search criteria
     *
     * @return items
     */
    public synchronized List<RegionResponse> getItems() {
        if (items == null){
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Sets items
     * <p>
     * A list of RegionResponse matching the search criteria
     *
     * @param items items
     */
    public synchronized void setItems(List<RegionResponse> items) {
        this.items = items;
    }

    /**
     * Gets limit
     * <p>
     * The limit of what can be returned
     *
     * @return limit
     */
    public synchronized Long getLimit() {
        if (limit == null){
            limit = Long.MIN_VALUE;
        }
        return limit;
    }

    /**
     * Sets limit
     * <p>
     * The limit of what can be returned
     *
     * @param limit limit
     */
    public synchronized void setLimit(Long limit) {
        this.limit = limit;
    }

    /**
     * Gets start
     * <p>
     * Where the results start
     *
     * @return start
     */
    public synchronized Long getStart() {
        if (start == null){
            start = Long.MIN_VALUE;
        }
        return start;
    }

    /**
     * Sets start
     * <p>
     * Where the results start
     *
     * @param start start
     */
    public synchronized void setStart(Long start) {
        this.start = start;
    }

    /**
     * Gets hasMoreResults
     * <p>
     * Whether there are more results for your full query
     *
     * @return hasMoreResults
     */
    public synchronized Boolean hasMoreResults() {
        if (hasMoreResults == null){
            hasMoreResults = false;
        }
        return hasMoreResults;
    }

    /**
     * Sets hasMoreResults
     * <p>
     * Whether there are more results for your full query
     *
     * @param hasMoreResults hasMoreResults
     */
    public synchronized void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
