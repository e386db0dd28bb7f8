/*
 * Holds one page of full album search results with the paging data that came with it: item count,
 * total count, limit, start offset, the first and last album ids, a pagination identifier and a
 * more-results flag. An instance is built empty and filled through setters, copied field by field,
 * or rebuilt from an Android Parcel through CREATOR, which calls the protected Parcel constructor.
 * That constructor and writeToParcel handle the same nine fields in one fixed order after the
 * superclass's own data, so the two must always change together. Getters do not return fields
 * directly: each wraps its field in an AtomicReference and passes it to an inherited internalGet
 * helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.utils.ThreadPooler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AlbumFullSearchResponse extends AltazoResponse implements Parcelable
{
    private static final long serialVersionUID = -4809171958843775205L;

    protected Integer count;
    /**
     * Starts as an empty list, but setItems, the copy constructor and Parcel reading can all
     * replace it, and any of them can leave it null.
     */
    protected List<AlbumFullResponse> items = new ArrayList<AlbumFullResponse>();
    protected Boolean hasMoreResults;
    protected Long firstAlbumId;
    protected Long lastAlbumId;
    /**
     * Gson's Since annotation leaves this field out when Gson is configured with a version below
     * 3.03; limit and start below carry the same rule.
     */
    @Since(3.03)
    protected Long countTotal;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
    protected String paginationIdentifier;

    public AlbumFullSearchResponse() {
        super();
    }

    /**
     * super(in) must run first because the superclass data sits at the front of the parcel; the
     * reads then follow writeToParcel's order exactly, since a value read out of turn fails its
     * wrapper cast with a ClassCastException or lands in the wrong field.
     */
    protected AlbumFullSearchResponse(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so items can come
        // back null rather than empty.
        items = in.createTypedArrayList(AlbumFullResponse.CREATOR);
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
        firstAlbumId = (Long) in.readValue(Long.class.getClassLoader());
        lastAlbumId = (Long) in.readValue(Long.class.getClassLoader());
        paginationIdentifier = in.readString();
    }

    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel hands the parcel to
     * the protected constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<AlbumFullSearchResponse> CREATOR = new Parcelable.Creator<AlbumFullSearchResponse>() {
        @Override
        public AlbumFullSearchResponse createFromParcel(Parcel in) {
            return new AlbumFullSearchResponse(in);
        }

        @Override
        public AlbumFullSearchResponse[] newArray(int size) {
            return new AlbumFullSearchResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies each field in turn; items receives the same list object, so adding or removing albums
     * through one instance shows up in the other.
     */
    public AlbumFullSearchResponse(AlbumFullSearchResponse that) {
        super(that);
        this.count = that.count;
        this.countTotal = that.countTotal;
        this.hasMoreResults = that.hasMoreResults;
        this.items = that.items;
        this.limit = that.limit;
        this.start = that.start;
        this.firstAlbumId = that.firstAlbumId;
        this.lastAlbumId = that.lastAlbumId;
        this.paginationIdentifier = that.paginationIdentifier;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(count);
        out.writeValue(countTotal);
        out.writeValue(hasMoreResults);
        out.writeTypedList(items);
        out.writeValue(limit);
        out.writeValue(start);
        out.writeValue(firstAlbumId);
        out.writeValue(lastAlbumId);
        out.writeString(paginationIdentifier);
    }

    @Override
    public String toString() {
        // Joins each field, in the same order writeToParcel uses, with a label returned by the
        // helper calls; a single quote follows paginationIdentifier, and the superclass's text
        // comes last.
        return ThreadPooler.decodeString("") + count +
                PFMessageInputStream.flipXorChars("") + countTotal +
                ThreadPooler.decodeString("") + hasMoreResults +
                PFMessageInputStream.flipXorChars("") + items +
                ThreadPooler.decodeString("") + limit +
                PFMessageInputStream.flipXorChars("") + start +
                ThreadPooler.decodeString("") + firstAlbumId +
                PFMessageInputStream.flipXorChars("") + lastAlbumId +
                ThreadPooler.decodeString("") + paginationIdentifier + '\'' +
                PFMessageInputStream.flipXorChars("") + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlbumFullSearchResponse that = (AlbumFullSearchResponse) o;

        if (!super.equals(o)) return false;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        if (start != null ? !start.equals(that.start) : that.start != null) return false;
        if (firstAlbumId != null ? !firstAlbumId.equals(that.firstAlbumId) : that.firstAlbumId != null)
            return false;
        if (lastAlbumId != null ? !lastAlbumId.equals(that.lastAlbumId) : that.lastAlbumId != null)
            return false;
        return paginationIdentifier != null ? paginationIdentifier.equals(that.paginationIdentifier) : that.paginationIdentifier == null;
    }

    @Override
    public int hashCode() {
        // Folds in the same nine fields equals compares, each null as 0, so equal objects get
        // equal codes; for example, a superclass hash of 1 and a count of 5 give 31 * 1 + 5 = 36
        // before countTotal is folded in.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);

        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (firstAlbumId != null ? firstAlbumId.hashCode() : 0);
        result = 31 * result + (lastAlbumId != null ? lastAlbumId.hashCode() : 0);
        result = 31 * result + (paginationIdentifier != null ? paginationIdentifier.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        // Wraps the field in a fresh AtomicReference and leaves what comes back to the inherited
        // internalGetCountInt; every getter below follows the same pattern with its own helper.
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

    public List<AlbumFullResponse> getItems() {
        return internalGetList(new AtomicReference<>(items));
    }

    public void setItems(List<AlbumFullResponse> items) {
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

    public Long getFirstAlbumId() {
        // The first and last album ids go through internalGetId, not the count helper used for the
        // counts, limit and start.
        return internalGetId(new AtomicReference<>(firstAlbumId));
    }

    public void setFirstAlbumId(Long firstAlbumId) {
        this.firstAlbumId = firstAlbumId;
    }

    public Long getLastAlbumId() {
        return internalGetId(new AtomicReference<>(lastAlbumId));
    }

    public void setLastAlbumId(Long lastAlbumId) {
        this.lastAlbumId = lastAlbumId;
    }

    public String getPaginationIdentifier() {
        return internalGetString(new AtomicReference<>(paginationIdentifier));
    }

    public void setPaginationIdentifier(String paginationIdentifier) {
        this.paginationIdentifier = paginationIdentifier;

    }
}
