/*
 * Holds one page of album search results with its paging data: item count, total count, limit,
 * start offset and a more-results flag. Its items are AlbumResponse objects. The class declares no
 * Parcelable interface of its own, yet it overrides describeContents and writeToParcel and exposes
 * a CREATOR, so the superclass must declare those methods. Parceling writes the superclass data
 * and then count, countTotal, hasMoreResults, items, limit and start, and the Parcel constructor
 * reads them back in that order. Getters pass each field, wrapped in an AtomicReference, to an
 * inherited helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AlbumSearchResponse extends AltazoResponse
{

    private static final long serialVersionUID = -4809171958843775205L;
    protected Integer count;
    protected List<AlbumResponse> items = new ArrayList<AlbumResponse>();

    protected Boolean hasMoreResults;
    /**
     * Gson skips countTotal, limit and start when it is configured with a version below 3.03.
     */
    @Since(3.03)
    protected Long countTotal;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;


    public AlbumSearchResponse() {
        super();
    }

    /**
     * super(in) runs first because the superclass data sits at the front of the parcel; the six
     * reads then follow writeToParcel's order, since reordering either side breaks the wrapper
     * casts.
     */
    protected AlbumSearchResponse(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Rebuilt through AlbumResponse.CREATOR, and null when a null list was written.
        items = in.createTypedArrayList(AlbumResponse.CREATOR);
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<AlbumSearchResponse> CREATOR = new Parcelable.Creator<AlbumSearchResponse>() {
        @Override
        public AlbumSearchResponse createFromParcel(Parcel in) {
            return new AlbumSearchResponse(in);
        }

        @Override
        public AlbumSearchResponse[] newArray(int size) {
            return new AlbumSearchResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies each field; items is the same list object as in the source, so changes to it are seen
     * through both instances.
     */
    public AlbumSearchResponse(AlbumSearchResponse that) {
        super(that);
        this.count = that.count;
        this.countTotal = that.countTotal;
        this.hasMoreResults = that.hasMoreResults;
        this.items = that.items;
        this.limit = that.limit;
        this.start = that.start;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each boxed value is written with a type tag, so null fields come back as null, not as
        // zero or false.
        super.writeToParcel(out, flags);
        out.writeValue(count);
        out.writeValue(countTotal);
        out.writeValue(hasMoreResults);
        out.writeTypedList(items);
        out.writeValue(limit);
        out.writeValue(start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only exact AlbumSearchResponse instances can be equal,
        // never a subclass.
        if (o == null || getClass() != o.getClass()) return false;

        AlbumSearchResponse that = (AlbumSearchResponse) o;

        if (!super.equals(o)) return false;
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
        // Joins the six fields, in the same order as writeToParcel, with labels returned by the
        // helper calls, and ends with the superclass's text.
        return BuildConfig.decodeString("") + count +
                AltazoTaskObjects.decodeString("") + countTotal +
                BuildConfig.decodeString("") + hasMoreResults +
                AltazoTaskObjects.decodeString("") + items +
                BuildConfig.decodeString("") + limit +
                AltazoTaskObjects.decodeString("") + start +
                BuildConfig.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Folds the six fields equals compares, nulls as 0, so equal objects hash alike; for
        // example, a superclass hash of 0, a count of 2 and every other field null give 2 * 31^5 =
        // 57258302.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        // Wraps the field in a new AtomicReference for the inherited internalGetCountInt; the
        // getters for countTotal, limit and start use internalGetCountLong in the same way.
        return internalGetCountInt(new AtomicReference<>(count));
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCountTotal() {
        return internalGetCountLong(new AtomicReference<>(countTotal));
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<AlbumResponse> getItems() {
        return internalGetList(new AtomicReference<>(items));
    }

    public void setItems(List<AlbumResponse> items) {
        this.items = items;
    }

    public Long getLimit() {
        return internalGetCountLong(new AtomicReference<>(limit));
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getStart() {
        return internalGetCountLong(new AtomicReference<>(start));
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Boolean hasMoreResults() {
        return internalGetBoolean(new AtomicReference<>(hasMoreResults));
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
