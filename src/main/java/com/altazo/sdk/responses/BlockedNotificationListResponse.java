/*
 * Holds one page of blocked notifications together with its paging data: whether more results
 * exist, the count, limit, start and a total count. The object travels as a Parcel or through Java
 * serialization, and superclass data comes first in both the write and the read order. The
 * accessors are synchronized on the instance and fill a null field with a default on first read,
 * storing that default back in the field. Because of that write-back, reading a property can
 * change what equals and hashCode report afterwards.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.data.AltazoTypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused", "serial"})
public class BlockedNotificationListResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 463586214143835059L;

    protected Boolean hasMoreResults;
    protected Integer count;
    protected Integer limit;
    protected Integer start;
    protected Long countTotal;
    // Starts as an empty list, but setItems, the copy constructor or a Parcel that held a null
    // list can leave it null. getItems then replaces it with a new empty list.
    protected List<BlockedNotificationResponse> items = new ArrayList<BlockedNotificationResponse>();

    public BlockedNotificationListResponse() {

    }

    // Reads in the order writeToParcel writes: superclass data, hasMoreResults, count, limit,
    // start, items, then countTotal. Since the list sits between start and countTotal, both
    // methods must change together.
    protected BlockedNotificationListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        limit = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList rebuilds each element with the element type's CREATOR and returns
        // null when a null list was written.
        items = in.createTypedArrayList(BlockedNotificationResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
    }

    // The copy shares the items list with obj, so adding to one object's list through getItems
    // also changes the other.
    public BlockedNotificationListResponse(BlockedNotificationListResponse obj) {
        super(obj);
        this.hasMoreResults = obj.hasMoreResults;
        this.count = obj.count;
        this.limit = obj.limit;
        this.start = obj.start;
        this.items = obj.items;
        this.countTotal = obj.countTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        dest.writeValue(limit);
        dest.writeValue(start);
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockedNotificationListResponse)) return false;
        if (!super.equals(o))
            return false;

        BlockedNotificationListResponse that = (BlockedNotificationListResponse) o;

        // All six fields take part and are compared null-safely. Under List.equals, two item lists
        // match when they hold equal elements in the same order.
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;

    }

    @SuppressWarnings({"hashing","ObjectToString"})
    @Override
    public String toString() {
        // Interleaves decoded separator pieces with each field value, including the list's own
        // toString, and ends with the superclass text.
        return MachTimer.decode("") +
                hasMoreResults + AltazoTypeToken.decode("") +
                count + MachTimer.decode("") +
                limit + AltazoTypeToken.decode("") +
                start + MachTimer.decode("") +
                items + AltazoTypeToken.decode("") +
                countTotal + MachTimer.decode("") +
                super.toString();
    }

    @SuppressWarnings("hashing")
    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in a fixed order, and a null field contributes 0.
        // With super 0, hasMoreResults null and count 5, the running value goes 0, then 0, then 5.
        int result = super.hashCode();
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        return result;
    }

    // A null count is stored as 0 and returned, so after this call the field is no longer null.
    public synchronized Integer getCount() {
        if (this.count == null) {
            this.count = 0;
        }
        return count;
    }

    public synchronized void setCount(Integer count) {
        this.count = count;
    }

    public synchronized Long getCountTotal() {
        if (this.countTotal == null) {
            this.countTotal = 0L;
        }
        return countTotal;
    }

    public synchronized void setCountTotal(Long count) {
        this.countTotal = count;
    }

    public synchronized List<BlockedNotificationResponse> getItems() {
        if (this.items == null) {
            this.items = new ArrayList<BlockedNotificationResponse>();
        }
        return items;
    }

    public synchronized void setItems(List<BlockedNotificationResponse> items) {
        this.items = items;
    }

    // A null limit becomes Integer.MIN_VALUE, unlike count, which defaults to 0. getStart applies
    // the same default.
    public synchronized Integer getLimit() {
        if (this.limit == null) {
            this.limit = Integer.MIN_VALUE;
        }
        return limit;
    }

    public synchronized void setLimit(Integer limit) {
        this.limit = limit;
    }

    public synchronized Integer getStart() {
        if (this.start == null) {
            this.start = Integer.MIN_VALUE;
        }
        return start;
    }

    public synchronized void setStart(Integer skip) {
        this.start = skip;
    }

    // Named without a get prefix. A null flag is stored and returned as Boolean.FALSE.
    public synchronized Boolean hasMoreResults() {
        if (this.hasMoreResults == null) {
            this.hasMoreResults = Boolean.FALSE;
        }
        return hasMoreResults;
    }

    public synchronized void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    // Lets Android rebuild instances and arrays from a Parcel through the protected constructor.
    public static final Creator<BlockedNotificationListResponse> CREATOR = new Creator<BlockedNotificationListResponse>() {
        @Override
        public BlockedNotificationListResponse createFromParcel(Parcel in) {
            return new BlockedNotificationListResponse(in);
        }

        @Override
        public BlockedNotificationListResponse[] newArray(int size) {
            return new BlockedNotificationListResponse[size];
        }
    };

}
