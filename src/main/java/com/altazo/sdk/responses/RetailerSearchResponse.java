/*
 * Holds one page of retailer search results: a list of RetailerResponse items plus the count,
 * total, limit and start paging counters and a more-results flag, layered on the AltazoResponse
 * state. Instances are filled by Gson, rebuilt from an Android Parcel through CREATOR, or copied
 * from another instance. writeToParcel must emit the fields in exactly the order the Parcel
 * constructor reads them, after the superclass part. Each getter routes its field through an
 * inherited internal helper instead of returning it raw.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Retailer search response model.
 */
public class RetailerSearchResponse extends AltazoResponse {
    private static final long serialVersionUID = 3286144245885000236L;

    /**
     * Leaves items as an empty ArrayList and every other field null.
     */
    public RetailerSearchResponse() {
    }

    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    protected List<RetailerResponse> items = new ArrayList<>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
    protected Boolean hasMoreResults;

    /**
     * Reads the superclass part first, then count, items, countTotal, hasMoreResults, limit and
     * start. This order differs from the declaration order and must match writeToParcel exactly,
     * or every later value is read from the wrong slot.
     */
    protected RetailerSearchResponse(Parcel in) {
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Yields null when a null list was written, which replaces the empty default list.
        this.items = in.createTypedArrayList(RetailerResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<RetailerSearchResponse> CREATOR = new Parcelable.Creator<RetailerSearchResponse>() {
        @Override
        public RetailerSearchResponse createFromParcel(Parcel source) {
            return new RetailerSearchResponse(source);
        }

        @Override
        public RetailerSearchResponse[] newArray(int size) {
            return new RetailerSearchResponse[size];
        }
    };

    /**
     * Shallow copy: both objects share the same items list, so adding or removing retailers
     * through either one shows in both.
     */
    public RetailerSearchResponse(RetailerSearchResponse response) {
        super(response);
            this.count = response.count;
            this.items = response.items;
            this.countTotal = response.countTotal;
            this.hasMoreResults = response.hasMoreResults;
            this.limit = response.limit;
            this.start = response.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a plain
        // RetailerSearchResponse, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RetailerSearchResponse response = (RetailerSearchResponse) o;

        if (count != null ? !count.equals(response.count) : response.count != null) return false;
        if (items != null ? !items.equals(response.items) : response.items != null) return false;
        if (countTotal != null ? !countTotal.equals(response.countTotal) : response.countTotal != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(response.hasMoreResults) : response.hasMoreResults != null) return false;
        if (limit != null ? !limit.equals(response.limit) : response.limit != null) return false;
        return start != null ? start.equals(response.start) : response.start == null;
    }

    @Override
    public String toString() {
        // Each field follows a separator produced by a decode call, and the superclass's toString
        // comes last; a null field prints as null.
        return MachTimer.decode("") + count +
                BluetoothLESettings.decode("") + items +
                MachTimer.decode("") + countTotal +
                BluetoothLESettings.decode("") + hasMoreResults +
                MachTimer.decode("") + limit +
                BluetoothLESettings.decode("") + start +
                MachTimer.decode("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 before adding each field hash, with null counting as 0. For example,
        // with super.hashCode() of 0, count 5 and the rest null, the result is 5 × 31^5 =
        // 143145755.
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
        // The stored value goes through an inherited helper, so what getCount returns for a null
        // field is decided by that helper, not by this class.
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

    public List<RetailerResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<RetailerResponse> items) {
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
     * Has no get prefix, unlike the other accessors, but likewise passes its field through an
     * inherited helper rather than returning it raw.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
