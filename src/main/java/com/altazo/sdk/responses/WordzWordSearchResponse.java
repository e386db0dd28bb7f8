/*
 * Carries one page of word search results: a list of WordzWordResponse items plus the paging
 * values start, limit, count and countTotal and a flag for more results. writeToParcel writes the
 * superclass state and then these six fields, and the Parcel constructor reads them back in the
 * same order, rebuilding each item through WordzWordResponse.CREATOR. Getters pass the raw fields
 * through inherited internalGet helpers, and equals and hashCode cover the same six fields plus
 * superclass state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordzWordSearchResponse extends AltazoResponse implements
        Serializable, Parcelable {

    private static final long serialVersionUID = -5914881479644433749L;

    protected Integer count;

    @Since(3.03)
    protected Long countTotal;

    /**
     * Starts as an empty list so a new instance has a list before Gson or setItems fills it; the
     * Parcel constructor and setItems can still replace it with null.
     */
    protected List<WordzWordResponse> items = new ArrayList<>();

    @Since(3.03)
    protected Long limit;

    @Since(3.03)
    protected Long start;

    protected Boolean hasMoreResults;

    public WordzWordSearchResponse() {
        super();
    }

    @SuppressWarnings("WeakerAccess")
    protected WordzWordSearchResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList rebuilds each element with WordzWordResponse.CREATOR and returns
        // null when writeTypedList was given null, overwriting the empty default.
        items = in.createTypedArrayList(WordzWordResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Shares src's items list object rather than copying it, so adding or removing items through
     * either instance changes both.
     */
    public WordzWordSearchResponse(WordzWordSearchResponse src) {
        super(src);
        hasMoreResults = src.hasMoreResults;
        count = src.count;
        items = src.items;
        countTotal = src.countTotal;
        limit = src.limit;
        start = src.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        // writeTypedList writes the size and then each item through its own writeToParcel, or -1
        // for a null list.
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    public static final Parcelable.Creator<WordzWordSearchResponse> CREATOR = new Parcelable.Creator<WordzWordSearchResponse>() {
        public WordzWordSearchResponse createFromParcel(Parcel in) {
            return new WordzWordSearchResponse(in);
        }

        public WordzWordSearchResponse[] newArray(int size) {
            return (new WordzWordSearchResponse[size]);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WordzWordSearchResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WordzWordSearchResponse other = (WordzWordSearchResponse) o;
        if (hasMoreResults != null ? !hasMoreResults.equals((other.hasMoreResults))
                : other.hasMoreResults != null) {
            return false;
        }
        if (count != null ? !count.equals(other.count)
                : other.count != null) {
            return false;
        }
        if (items != null ? !items.equals(other.items)
                : other.items != null) {
            return false;
        }
        if (countTotal != null ? !countTotal.equals(other.countTotal)
                : other.countTotal != null) {
            return false;
        }
        if (limit != null ? !limit.equals(other.limit)
                : other.limit != null) {
            return false;
        }
        return start != null ? start.equals(other.start)
                : other.start == null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        sb.append(PFMessageInputStream.flipXorChars(""));
        sb.append(hasMoreResults);
        sb.append(UNumber.decodeString(""));
        sb.append(count);
        sb.append(PFMessageInputStream.flipXorChars(""));
        sb.append(items);
        sb.append(UNumber.decodeString(""));
        sb.append(countTotal);
        sb.append(PFMessageInputStream.flipXorChars(""));
        sb.append(limit);
        sb.append(UNumber.decodeString(""));
        sb.append(start);
        sb.append(PFMessageInputStream.flipXorChars(""));
        sb.append(super.toString());
        return (sb.toString());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    /**
     * count is an Integer while countTotal, limit and start are Long, yet all four go through
     * internalGetCount.
     */
    public Integer getCount() {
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

    public List<WordzWordResponse> getItems() {
        return (
                internalGetList(items));
    }

    public void setItems(List<WordzWordResponse> items) {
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
     * Named without a get prefix; returns the boxed value from internalGetBoolean.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
