/*
 * Carries one page of connections with follower, friend and item counts, a total count and a flag
 * for further results, extending AltazoResponse's fields. Each getter wraps its field in a new
 * AtomicReference and passes it to an inherited internalGet* helper, so no getter can change the
 * field itself. The Parcel constructor and writeToParcel must agree on field order after the
 * superclass part. equals and hashCode compare by value over the same six fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ConnectionListResponse extends AltazoResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 8184795263976007196L;

    public ConnectionListResponse() {
    }

    public ConnectionListResponse(ConnectionListResponse original) {
        super(original);

        // The list is assigned by reference, so the copy and the original share one List, and
        // changes to its contents show through both.
        connections = original.connections;
        followingCount = original.followingCount;
        friendCount = original.friendCount;
        hasMoreResults = original.hasMoreResults;
        itemCount = original.itemCount;
        countTotal = original.countTotal;
    }

    protected List<ConnectionResponse> connections;
    protected Integer followingCount;
    protected Integer friendCount;
    protected Integer itemCount;
    protected Boolean hasMoreResults;
    @Since(3.14)
    protected Long countTotal;

    public List<ConnectionResponse> getConnections() {
        // A fresh AtomicReference is built from the field's current value on every call, so
        // whatever the helper stores in it does not reach the connections field.
        return internalGetList(new AtomicReference<>(connections));
    }

    public void setConnections(final List<ConnectionResponse> connections) {
        this.connections = connections;
    }

    public Long getCountTotal() {
        return internalGetCountLong(new AtomicReference<>(countTotal));
    }

    public void setCountTotal(final Long countTotal) {
        this.countTotal = countTotal;
    }

    public Integer getFollowingCount() {
        return internalGetCountInt(new AtomicReference<>(followingCount));
    }

    public void setFollowingCount(final Integer followingCount) {
        this.followingCount = followingCount;
    }

    public Integer getFriendCount() {
        return internalGetCountInt(new AtomicReference<>(friendCount));
    }

    public void setFriendCount(final Integer friendCount) {
        this.friendCount = friendCount;
    }

    public Integer getItemCount() {
        return internalGetCountInt(new AtomicReference<>(itemCount));
    }

    public void setItemCount(final Integer itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Named without a get or is prefix, so JavaBeans-style introspection does not see it as the
     * getter for hasMoreResults.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(new AtomicReference<>(hasMoreResults));
    }

    public void setHasMoreResults(final Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // getClass() comparison, unlike instanceof, means a subclass instance never equals a
        // ConnectionListResponse.
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        final ConnectionListResponse that = (ConnectionListResponse) o;

        // List.equals compares elements pairwise in order, so the same connections in a different
        // order make the responses unequal.
        if (connections != null ? !connections.equals(that.connections) : that.connections != null)
            return false;
        if (followingCount != null ? !followingCount.equals(that.followingCount) : that.followingCount != null)
            return false;
        if (friendCount != null ? !friendCount.equals(that.friendCount) : that.friendCount != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null)
            return false;
        return (countTotal != null ? countTotal.equals(that.countTotal) : that.countTotal == null);

    }

    @Override
    public String toString() {
        // Field values are interleaved with text from the decode helpers in a fixed order, with
        // the superclass's string appended last.
        return new StringBuilder()
                .append(WrappedAddress.xorDecode(""))
                .append(connections)
                .append(PFLogListener.flipXorChars(""))
                .append(followingCount)
                .append(WrappedAddress.xorDecode(""))
                .append(friendCount)
                .append(PFLogListener.flipXorChars(""))
                .append(hasMoreResults)
                .append(WrappedAddress.xorDecode(""))
                .append(itemCount)
                .append(PFLogListener.flipXorChars(""))
                .append(countTotal)
                .append(WrappedAddress.xorDecode(""))
                .append(super.toString())
                .toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // List.hashCode depends on every element and its position, so hashing walks the whole page
        // each time.
        result = 31 * result + (connections != null ? connections.hashCode() : 0);
        result = 31 * result + (followingCount != null ? followingCount.hashCode() : 0);
        result = 31 * result + (friendCount != null ? friendCount.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and each ConnectionResponse's own parcel data
        // without class names, and a null list is written as -1 and read back as null.
        dest.writeTypedList(this.connections);
        // The boxed counts and flag go through writeValue so null is preserved. This order
        // (followingCount, friendCount, hasMoreResults, itemCount, countTotal) differs from the
        // declaration order but matches the reads, so a new field must go at the same position on
        // both sides.
        dest.writeValue(this.followingCount);
        dest.writeValue(this.friendCount);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.itemCount);
        dest.writeValue(this.countTotal);
    }

    protected ConnectionListResponse(final Parcel in) {
        super(in);
        // Each element is rebuilt with ConnectionResponse.CREATOR, so every list element written
        // must be a ConnectionResponse that this CREATOR can read back.
        this.connections = in.createTypedArrayList(ConnectionResponse.CREATOR);
        this.followingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.friendCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.itemCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Lets Android recreate the response and arrays of it from a Parcel through the protected
     * Parcel constructor.
     */
    public static final Creator<ConnectionListResponse> CREATOR = new Creator<ConnectionListResponse>() {
        @Override
        public ConnectionListResponse createFromParcel(final Parcel source) {
            return new ConnectionListResponse(source);
        }

        @Override
        public ConnectionListResponse[] newArray(final int size) {
            return new ConnectionListResponse[size];
        }
    };
}
