/*
 * Holds one page of notification messages, with items, a count and a more-results flag, in the
 * same layout as NotificationMessageListResponse but as its own type with its own
 * serialVersionUID, CREATOR and toString separators. The Parcel form is the base fields followed
 * by hasMoreResults, count and items, and the Parcel constructor reads them back in that order.
 * equals accepts subclasses through instanceof, and hashCode mixes exactly the fields that equals
 * checks. Getters route each field through a base-class helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a list of responses for a query that returns notification messages.
 */
public class NotificationMessageRouteListResponse extends AltazoResponse implements Serializable,Parcelable {

    protected Boolean hasMoreResults;

    protected Integer count;

    /**
     * Starts as an empty ArrayList only in the no-arg constructor; after a copy, both objects
     * share one list.
     */
    protected List<NotificationMessageResponse> items;

    /**
     * Kept apart from the other list response's UID because Java serialization checks it per
     * class.
     */
    private static final long serialVersionUID = 618322643265371067L;

    @SuppressWarnings("unused")
    protected NotificationMessageRouteListResponse(Parcel in) {
        // Base fields first, mirroring super.writeToParcel at the start of writeToParcel.
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Pairs with writeTypedList and uses NotificationMessageResponse.CREATOR to rebuild each
        // element.
        items = in.createTypedArrayList(NotificationMessageResponse.CREATOR);
    }

    public NotificationMessageRouteListResponse () {
        items = new ArrayList<>();
    }

    /**
     * Shallow copy: items is the same list object as src.items.
     */
    public NotificationMessageRouteListResponse(NotificationMessageRouteListResponse src) {
        super(src);
        this.hasMoreResults = src.hasMoreResults;
        this.count = src.count;
        this.items = src.items;
    }

    @SuppressWarnings("unused")
    public static final Creator<NotificationMessageRouteListResponse> CREATOR = new Creator<NotificationMessageRouteListResponse>() {
        @Override
        public NotificationMessageRouteListResponse createFromParcel(Parcel in) {
            return new NotificationMessageRouteListResponse(in);
        }

        @Override
        public NotificationMessageRouteListResponse[] newArray(int size) {
            return new NotificationMessageRouteListResponse[size];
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
        // instanceof admits subclass instances, so a subclass comparison depends on that
        // subclass's equals.
        if (!(o instanceof NotificationMessageRouteListResponse)) return false;
        if (!super.equals(o)) return false;

        NotificationMessageRouteListResponse that = (NotificationMessageRouteListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null) return false;
        return items != null ? items.equals(that.items) : that.items == null;

    }

    @Override
    public int hashCode() {
        // For example, super hash 2, count 10, hasMoreResults true (Boolean hash 1231) and empty
        // items (hash 1) give 2*31+10=72, then 72*31+1231=3463, then 3463*31+1=107354.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Joins the three fields and the base toString, separated by strings from
        // FieldMapper.decode.
        return FieldMapper.decode("") + hasMoreResults + FieldMapper.decode("") + count +
                FieldMapper.decode("") + items + FieldMapper.decode("") +
                super.toString();
    }

    public Integer getCount() {
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<NotificationMessageResponse> getItems() {
        // Returns the list through internalGetList rather than the raw field.
        return internalGetList(items);
    }

    /**
     * Stores the caller's list itself, so later changes to it by the caller show here.
     */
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
