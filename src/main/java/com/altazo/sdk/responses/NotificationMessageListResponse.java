/*
 * Holds one page of notification messages: the message items, a count and a flag saying whether
 * more results follow. Instances cross Android component boundaries as Parcelables, and the Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, after the base
 * class's own fields. The copy constructor, equals and hashCode cover the same three fields on top
 * of the base class. The getters pass each field through a base-class helper rather than returning
 * it directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of notification messages, with a count and a flag telling whether more results exist.
 */
public class NotificationMessageListResponse extends AltazoResponse implements Serializable,Parcelable {

    /**
     * Null until it is set or read from a Parcel; writeValue and readValue carry a null through
     * unchanged.
     */
    protected Boolean hasMoreResults;

    protected Integer count;

    /**
     * Only the no-arg constructor starts this as an empty ArrayList; the Parcel constructor builds
     * a fresh list and the copy constructor reuses the source's list.
     */
    protected List<NotificationMessageResponse> items;

    /**
     * Java serialization rejects a stream whose UID differs, so change this only when the
     * serialized form changes incompatibly.
     */
    private static final long serialVersionUID = 8047269656574060535L;

    @SuppressWarnings("unused")
    protected NotificationMessageListResponse(Parcel in) {
        // Base fields come first because writeToParcel calls super.writeToParcel first; reading in
        // any other order would shift every value.
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds the list that writeTypedList wrote, using the element CREATOR for each
        // NotificationMessageResponse.
        items = in.createTypedArrayList(NotificationMessageResponse.CREATOR);
    }

    public NotificationMessageListResponse () {
        items = new ArrayList<>();
    }

    /**
     * Shallow copy: items points to the same list as src.items, so changes to that list show in
     * both objects.
     */
    public NotificationMessageListResponse (NotificationMessageListResponse src) {
        super(src);
        this.hasMoreResults = src.hasMoreResults;
        this.count = src.count;
        this.items = src.items;
    }

    /**
     * Android finds this public static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Creator<NotificationMessageListResponse> CREATOR = new Creator<NotificationMessageListResponse>() {
        @Override
        public NotificationMessageListResponse createFromParcel(Parcel in) {
            return new NotificationMessageListResponse(in);
        }

        @Override
        public NotificationMessageListResponse[] newArray(int size) {
            return new NotificationMessageListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        dest.writeTypedList(items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance pass, unlike NotificationMessageResponse.equals,
        // which compares exact classes.
        if (!(o instanceof NotificationMessageListResponse)) return false;
        if (!super.equals(o)) return false;

        NotificationMessageListResponse that = (NotificationMessageListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null) return false;
        return items != null ? items.equals(that.items) : that.items == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares. For example, super hash 7, count 3,
        // hasMoreResults null and empty items (hash 1) give 7*31+3=220, then 220*31+0=6820, then
        // 6820*31+1=211421.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return DistanceComparator.decode("") + hasMoreResults + PFLogListener.decode("") + count +
                DistanceComparator.decode("") + items + PFLogListener.decode("") +
                super.toString();
    }

    public Integer getCount() {
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<NotificationMessageResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<NotificationMessageResponse> items) {
        this.items = items;
    }

    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
