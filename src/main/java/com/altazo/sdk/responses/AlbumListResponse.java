/*
 * Holds one page of albums as a list, together with an item count, a total count and a flag
 * telling whether more results follow. Instances come from the no-argument constructor plus
 * setters, from the copy constructor, or from an Android Parcel through CREATOR. writeToParcel and
 * the Parcel constructor handle the four fields in one fixed order after the superclass data.
 * equals and hashCode use those same four fields on top of the superclass's result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.api.AltazoBaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This class represents album list response.
 */
public class AlbumListResponse extends AltazoResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = -4465519161788505030L;

    protected List<AlbumResponse> listResponse = new ArrayList<>();
    protected Boolean hasMoreResults;
    protected Integer itemCount;
    /**
     * Gson leaves this field out when it is configured with a version below 3.04.
     */
    @Since(3.04)
    protected Long countTotal;

    /**
     * Reads must match writeToParcel's order, hasMoreResults, itemCount, listResponse, countTotal,
     * after super(in) consumes the superclass data at the front.
     */
    protected AlbumListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        itemCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Yields null, not an empty list, when a null list was written.
        listResponse = in.createTypedArrayList(AlbumResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<AlbumListResponse> CREATOR = new Creator<AlbumListResponse>() {
        @Override
        public AlbumListResponse createFromParcel(Parcel in) {
            return new AlbumListResponse(in);
        }

        @Override
        public AlbumListResponse[] newArray(int size) {
            return new AlbumListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AlbumListResponse() {
        super();
    }

    /**
     * listResponse is shared with the source rather than duplicated, so list changes made through
     * either instance affect both.
     */
    public AlbumListResponse(AlbumListResponse that) {
        super(that);
        this.hasMoreResults = that.hasMoreResults;
        this.itemCount = that.itemCount;
        this.listResponse = that.listResponse;
        this.countTotal = that.countTotal;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(hasMoreResults);
        out.writeValue(itemCount);
        out.writeTypedList(listResponse);
        out.writeValue(countTotal);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // Uses instanceof, so an instance of a subclass can pass this check; the search responses
        // in this package instead demand the exact same class.
        if(!(o instanceof AlbumListResponse)) return false;
        
        AlbumListResponse that = (AlbumListResponse)o;
        
        if(!super.equals(o)) return false;
        if(countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if(hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if(itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null)
            return false;
        // Compared with List.equals, so the same albums in a different order make the two
        // responses unequal.
        return listResponse != null ? listResponse.equals(that.listResponse) : that.listResponse == null;
    }

    @Override
    public String toString() {
        // Joins the four fields with labels returned by the helper calls and ends with the
        // superclass's text.
        return PFEvent.flipXorChars("") +
                hasMoreResults + AltazoBaseObject.decodeString("") + itemCount +
                PFEvent.flipXorChars("") +
                listResponse + AltazoBaseObject.decodeString("") + countTotal +
                PFEvent.flipXorChars("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Folds the four fields equals checks into the superclass hash, each null as 0, which
        // keeps equal objects on equal codes.
        int result = super.hashCode();
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);
        result = 31 * result + (listResponse != null ? listResponse.hashCode() : 0);
        return result;
    }

    public Long getCountTotal() {
        return internalGetCountLong(new AtomicReference<>(countTotal));
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;

    }

    /**
     * Like the other getters here, wraps the field in a new AtomicReference and returns whatever
     * the inherited helper gives back.
     */
    public Integer getItemCount() {
        return internalGetCountInt(new AtomicReference<>(itemCount));
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public List<AlbumResponse> getListResponse() {
        return internalGetList(new AtomicReference<>(listResponse));
    }

    public void setListResponse(List<AlbumResponse> listResponse) {
        this.listResponse = listResponse;
    }

    public Boolean hasMoreResults() {
        return internalGetBoolean(new AtomicReference<>(hasMoreResults));
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;

    }
}
