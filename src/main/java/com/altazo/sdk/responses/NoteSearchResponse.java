/*
 * Holds one page of note search results: the notes themselves, the page size and offset, the page
 * count and overall total, and a flag telling whether more pages exist. It is parceled by writing
 * the parent's data first and then its own fields in an order the Parcel constructor must repeat
 * exactly. Getters pass raw fields to inherited internalGet helpers, while equals, hashCode and
 * toString use the raw fields and the parent's results.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.utils.ThreadPooler;

import java.util.ArrayList;
import java.util.List;

/**
 * Object for fetching and displaying the results of
 * Note search, which can tally the number of Notes
 * returned, indicate if there are more results to be fetched,
 * parse the results returned, and display other informative
 * information.
 * <p/>
 */
public class NoteSearchResponse extends AltazoResponse {
    /**
     * Fixes the Java serialization identity; changing it makes earlier serialized forms fail to
     * load.
     */
    private static final long serialVersionUID = -1753372377383724893L;
    /**
     * Android's required creator; it delegates to the Parcel constructor so the read order lives
     * in one place.
     */
    public static final Parcelable.Creator<NoteSearchResponse> CREATOR = new Parcelable.Creator<NoteSearchResponse>() {
        @Override
        public NoteSearchResponse createFromParcel(Parcel source) {
            return new NoteSearchResponse(source);
        }

        @Override
        public NoteSearchResponse[] newArray(int size) {
            return new NoteSearchResponse[size];
        }
    };
    /**
     * Starts as an empty list, so a new instance holds no notes instead of null; Gson, setItems,
     * the Parcel constructor or the copy constructor may replace it.
     */
    protected List<NoteFullResponse> items = new ArrayList<>();
    protected Integer count;
    /**
     * When Gson is set to a version below 3.03, countTotal, limit and start are skipped and stay
     * null.
     */
    @Since(value = 3.03)
    protected Long countTotal;
    protected Boolean hasMoreResults;
    @Since(value = 3.03)
    protected Long limit;
    @Since(value = 3.03)
    protected Long start;

    public NoteSearchResponse() {

    }

    protected NoteSearchResponse(Parcel in) {
        super(in);

        // The read order is count, countTotal, hasMoreResults, items, limit, start, which differs
        // from the declaration order; it must keep matching writeToParcel, not the field list.
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());

        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());

        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // createTypedArrayList builds a new ArrayList through NoteFullResponse.CREATOR, replacing
        // the initial empty list, and gives null if a null list was written.
        this.items = in.createTypedArrayList(NoteFullResponse.CREATOR);

        this.limit = (Long) in.readValue(Long.class.getClassLoader());

        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public NoteSearchResponse(NoteSearchResponse noteSearchResponse) {

        super(noteSearchResponse);

        this.count = noteSearchResponse.count;

        this.countTotal = noteSearchResponse.countTotal;

        this.hasMoreResults = noteSearchResponse.hasMoreResults;

        // The copy shares the same list object, so adding or removing notes through one instance
        // changes the other's items too.
        this.items = noteSearchResponse.items;

        this.limit = noteSearchResponse.limit;

        this.start = noteSearchResponse.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);

        dest.writeValue(this.countTotal);

        dest.writeValue(this.hasMoreResults);

        // writeTypedList writes the size and each note without class names, so the reader has to
        // name NoteFullResponse.CREATOR itself.
        dest.writeTypedList(this.items);

        dest.writeValue(this.limit);

        dest.writeValue(this.start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matching the exact class means a subclass instance never equals a NoteSearchResponse.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NoteSearchResponse that = (NoteSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;

        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;

        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;

        // List equality goes element by element in order, so the same notes in another order are
        // not equal.
        if (items != null ? !items.equals(that.items) : that.items != null) return false;

        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;

        return start != null ? start.equals(that.start) : that.start == null;

    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold over the fields that equals checks, with 0 for null; an
        // empty list hashes to 1, so an empty items list and a null one also give different
        // hashes.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each value follows a separator from a decodeString call, and the parent's text comes
        // last.
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, ThreadPooler.decodeString(""));
        sb.append(count);
        sb.append(FieldMapper.decodeString(""));
        sb.append(countTotal);
        sb.append(ThreadPooler.decodeString(""));
        sb.append(hasMoreResults);
        sb.append(FieldMapper.decodeString(""));
        sb.append(items);
        sb.append(ThreadPooler.decodeString(""));
        sb.append(limit);
        sb.append(FieldMapper.decodeString(""));
        sb.append(start);
        sb.append(ThreadPooler.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    public Integer getCount() {
        // The count getters pass the value to the helper directly, with no AtomicReference
        // wrapper.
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

    public List<NoteFullResponse> getItems() {
        // Returns what the list helper yields for the stored list, which is whatever setItems,
        // Gson or a constructor last assigned.
        return internalGetList(items);
    }

    public void setItems(List<NoteFullResponse> items) {
        // Stores the caller's list itself, so later changes to that list show in this response.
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

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public Boolean hasMoreResults() {
        // The more-results flag goes through the boolean helper under a has name instead of a get
        // name.
        return internalGetBoolean(hasMoreResults);
    }
}
