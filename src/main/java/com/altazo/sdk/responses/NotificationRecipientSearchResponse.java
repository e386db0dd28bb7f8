/*
 * Models a notification-recipient search response: a list of items, a per-page Integer count, a
 * total count, a paging window and a more-results flag, passed through Parcels, Java serialization
 * and Gson. The Parcel constructor and writeToParcel must keep the same field order after the
 * superclass part. countTotal, limit and start carry Gson @Since(3.03), so a Gson built with
 * setVersion below 3.03 skips them when serializing and deserializing, while a Gson with no
 * version set includes them. Getters route values through inherited internalGet helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;

import java.util.ArrayList;
import java.util.List;

public class NotificationRecipientSearchResponse extends AltazoResponse {
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1006623106118908557L;

    protected Integer count;
    @Since(3.03) protected Long countTotal;
    /**
     * Starts as an empty list, so a default-constructed response exposes a non-null empty list.
     * The Parcel constructor, the copy constructor and setItems can still replace it with null.
     */
    protected List<NotificationRecipientResponse> items = new ArrayList<NotificationRecipientResponse>();
    @Since(3.03) protected Long limit;
    @Since(3.03) protected Long start;
    protected Boolean hasMoreResults;
    public NotificationRecipientSearchResponse() {}

    /**
     * The order here (count, items, countTotal, hasMoreResults, limit, start) must match
     * writeToParcel exactly, because Parcel reads are positional. It differs from the declaration
     * order, so change both methods together.
     */
    protected NotificationRecipientSearchResponse(Parcel in) {
        super(in);
        count = (Integer)in.readValue(Integer.class.getClassLoader());
        // If null was written, createTypedArrayList returns null, overriding the empty-list
        // initializer.
        items = in.createTypedArrayList(NotificationRecipientResponse.CREATOR);
        countTotal = (Long)in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        limit = (Long)in.readValue(Long.class.getClassLoader());
        start = (Long)in.readValue(Long.class.getClassLoader());
    }

    /**
     * This is a shallow copy: items shares the original's list, so changes made to that list
     * through either response are seen by both.
     */
    public NotificationRecipientSearchResponse(NotificationRecipientSearchResponse original) {
        super(original);
        this.count = original.count;
        this.items = original.items;
        this.countTotal = original.countTotal;
        this.hasMoreResults = original.hasMoreResults;
        this.limit = original.limit;
        this.start = original.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data so that super(in) in the Parcel constructor reads its
        // own part first.
        dest.writeValue(count);
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
        dest.writeValue(hasMoreResults);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    /**
     * Public static CREATOR that Parcel looks up to rebuild this type. newArray backs typed arrays
     * of it.
     */
    public static final Parcelable.Creator<NotificationRecipientSearchResponse> CREATOR =
            new Parcelable.Creator<NotificationRecipientSearchResponse>() {
        @Override
        public NotificationRecipientSearchResponse createFromParcel(Parcel in) {
            return new NotificationRecipientSearchResponse(in);
        }

        @Override
        public NotificationRecipientSearchResponse[] newArray(int size) {
            return new NotificationRecipientSearchResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check rules out equality with instances of any subclass.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NotificationRecipientSearchResponse that = (
                NotificationRecipientSearchResponse) o;

        // Two null fields compare equal, while null against non-null makes the responses unequal.
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) :
                that.hasMoreResults != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;

    }

    @Override
    public int hashCode() {
        // Folds super.hashCode and each field with multiplier 31, with null counting as 0. For
        // example, super hash 1, count 3 and everything else null gives 31*1+3 = 34, then 34*31^5
        // = 973391134.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Separator strings come from the flipXorChars and xorDecode helpers. Null fields print as
        // "null", and the superclass's toString is appended last.
        final StringBuilder sb = new StringBuilder(PFLogListener.flipXorChars(""));
        sb.append(count);
        sb.append(WrappedAddress.xorDecode(""));
        sb.append(items);
        sb.append(PFLogListener.flipXorChars(""));
        sb.append(countTotal);
        sb.append(WrappedAddress.xorDecode(""));
        sb.append(hasMoreResults);
        sb.append(PFLogListener.flipXorChars(""));
        sb.append(limit);
        sb.append(WrappedAddress.xorDecode(""));
        sb.append(start);
        sb.append(PFLogListener.flipXorChars(""));
        sb.append(super.toString());
        return sb.toString();
    }

    public Integer getCount() {
        // Returns through the inherited internalGetCount helper. setCount stores its argument
        // unchanged, null included.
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

    public List<NotificationRecipientResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<NotificationRecipientResponse> items) {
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
     * Returns the flag through internalGetBoolean. The setter stores its argument as given, null
     * included.
     */
    public Boolean hasMoreResults() { return internalGetBoolean(hasMoreResults); }

    public void setHasMoreResults(Boolean hasMoreResults) { this.hasMoreResults = hasMoreResults; }
}
