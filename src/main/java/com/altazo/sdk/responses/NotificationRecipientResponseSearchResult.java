/*
 * Holds one page of notification-recipient search results (a total match count, the page's
 * entities, a more-results flag, and the page's limit and start offset) and carries it through
 * Android Parcels and Java serialization. The Parcel constructor and writeToParcel handle the
 * fields in one fixed order after the superclass's own data, so the two must stay in step. equals
 * and hashCode cover every field plus the superclass state. The getters pass each value through
 * inherited internalGet helpers rather than returning the field directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.List;

public class NotificationRecipientResponseSearchResult extends AltazoDataObject
        implements Parcelable, Serializable {
    /**
     * Keeping this value fixed lets streams serialized earlier keep deserializing. Changing it
     * makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1584805997093764419L;

    protected Long countTotal;
    protected List<NotificationRecipientResponse> entities;
    protected Boolean hasMoreResults;
    protected Long limit;
    protected Long start;

    public NotificationRecipientResponseSearchResult() {

    }

    /**
     * This is a shallow copy: entities ends up referencing the same list as the original, so
     * adding or removing elements through either object is visible in both. The boxed Long and
     * Boolean values are immutable, so sharing them has no such effect.
     */
    public NotificationRecipientResponseSearchResult(NotificationRecipientResponseSearchResult original) {
        super(original);
        this.countTotal = original.countTotal;
        this.entities = original.entities;
        this.hasMoreResults = original.hasMoreResults;
        this.limit = original.limit;
        this.start = original.start;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, after super(in) has consumed
     * the superclass's part. Reordering either side shifts every later read onto the wrong field.
     * readValue restores nulls, so a field written as null comes back null.
     */
    protected NotificationRecipientResponseSearchResult(Parcel in) {
        super(in);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        // createTypedArrayList rebuilds each element through
        // NotificationRecipientResponse.CREATOR. It returns null when writeTypedList was given
        // null.
        entities = in.createTypedArrayList(NotificationRecipientResponse.CREATOR);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no CONTENTS_FILE_DESCRIPTOR bit is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(countTotal);
        dest.writeTypedList(entities);
        dest.writeValue(hasMoreResults);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    /**
     * Parcelable requires this public static CREATOR, which is looked up by name when unparcelling
     * this type. newArray backs typed arrays of it.
     */
    public static final Parcelable.Creator<NotificationRecipientResponseSearchResult> CREATOR =
            new Parcelable.Creator<NotificationRecipientResponseSearchResult>() {
                @Override
                public NotificationRecipientResponseSearchResult createFromParcel(Parcel in) {
                    return new NotificationRecipientResponseSearchResult(in);
                }

                @Override
                public NotificationRecipientResponseSearchResult[] newArray(int size) {
                    return new NotificationRecipientResponseSearchResult[size];
                }
            };

    @Override
    public int hashCode() {
        // Folds the superclass hash and each field with multiplier 31, with null fields
        // contributing 0. For example, with super hash h, countTotal 2 and every other field null,
        // the result is (h*31+2)*31^4, wrapping silently on int overflow.
        int result = super.hashCode();
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (entities != null ? entities.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NotificationRecipientResponseSearchResult that =
                (NotificationRecipientResponseSearchResult) o;

        // Each field check treats two nulls as equal and null against non-null as unequal.
        // entities is compared element by element, in order, via List.equals.
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (entities != null ? !entities.equals(that.entities) : that.entities != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) :
                that.hasMoreResults != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;

    }

    @Override
    public String toString() {
        // Appends each field between separator strings from the decodeString helpers. Null fields
        // print as "null", entities prints through the list's toString, and the superclass's
        // toString ends the text.
        final StringBuilder sb = new StringBuilder(UNumber.decodeString(""));
        sb.append(countTotal);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(entities);
        sb.append(UNumber.decodeString(""));
        sb.append(hasMoreResults);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(limit);
        sb.append(UNumber.decodeString(""));
        sb.append(start);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    public Long getCountTotal() {
        // Returns through the inherited internalGetCount helper instead of the raw field. The
        // matching setter stores whatever it is given, null included.
        return internalGetCount(countTotal);
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<NotificationRecipientResponse> getEntities() {
        return internalGetList(entities);
    }

    public void setEntities(List<NotificationRecipientResponse> entities) {
        this.entities = entities;
    }

    public Boolean getHasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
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
}
