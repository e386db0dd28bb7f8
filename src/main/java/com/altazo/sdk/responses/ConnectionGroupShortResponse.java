/*
 * Holds a short description of a connection group (its id, group type, name and thumbnail URL) on
 * top of the fields inherited from AltazoResponse, and supports Java serialization, Android
 * Parcels and value comparison. Getters pass each raw field through an inherited internalGet*
 * helper instead of returning it directly. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, each after the superclass's own part. equals and hashCode
 * cover the same four fields plus whatever the superclass compares.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.enums.ConnectionGroupType;

import java.io.Serializable;

public class ConnectionGroupShortResponse extends AltazoResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 6527844973468089952L;

    public ConnectionGroupShortResponse() {
    }

    /**
     * Field-by-field copy: String and Long are immutable and the enum is a constant, so the copy
     * shares nothing that can change under it.
     */
    public ConnectionGroupShortResponse(ConnectionGroupShortResponse original) {
        super(original);

        groupType = original.groupType;
        connectionGroupId = original.connectionGroupId;
        name = original.name;
        thumbnailURL = original.thumbnailURL;
    }

    protected Long connectionGroupId;
    protected ConnectionGroupType groupType;
    protected String name;
    protected String thumbnailURL;

    public Long getConnectionGroupId() {
        return internalGetId(connectionGroupId);
    }

    /**
     * Takes a primitive long, so a value set here is never null, though the boxed field is still
     * null when it was never assigned.
     */
    public void setConnectionGroupId(final long connectionGroupId) {
        this.connectionGroupId = connectionGroupId;
    }

    public ConnectionGroupType getGroupType() {
        // Hands the raw field together with ConnectionGroupType.NULL to the inherited helper, so
        // what a caller sees for an unset type is decided there.
        return internalGetEnum(groupType, ConnectionGroupType.NULL);
    }

    public void setGroupType(final ConnectionGroupType groupType) {
        this.groupType = groupType;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getThumbnailURL() {
        return internalGetString(thumbnailURL);
    }

    public void setThumbnailURL(final String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // Uses instanceof rather than getClass(), so a subclass instance can compare equal when
        // the fields checked here and in the superclass match.
        if (!(o instanceof ConnectionGroupShortResponse))
            return false;
        if (!super.equals(o))
            return false;

        final ConnectionGroupShortResponse that = (ConnectionGroupShortResponse) o;

        if (connectionGroupId != null ? !connectionGroupId.equals(that.connectionGroupId) : that.connectionGroupId != null)
            return false;
        // Enum constants are singletons, so a reference comparison is enough and also covers null
        // on either side.
        if (groupType != that.groupType)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        return (thumbnailURL != null ? thumbnailURL.equals(that.thumbnailURL) : that.thumbnailURL == null);

    }

    @Override
    public String toString() {
        // Interleaves the field values with text from the decode helpers, closes name and
        // thumbnailURL with a single quote, and puts the superclass's string last.
        return new StringBuilder()
                .append(ApiManager.xorDecode(""))
                .append(groupType)
                .append(FieldDetails.decodeString(""))
                .append(connectionGroupId)
                .append(ApiManager.xorDecode(""))
                .append(name)
                .append('\'')
                .append(FieldDetails.decodeString(""))
                .append(thumbnailURL)
                .append('\'')
                .append(ApiManager.xorDecode(""))
                .append(super.toString())
                .toString();
    }

    @Override
    public int hashCode() {
        // Mixes the fields equals compares, in the same order, with the usual multiply-by-31 step,
        // and a null field contributes 0, keeping the hash consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (connectionGroupId != null ? connectionGroupId.hashCode() : 0);
        result = 31 * result + (groupType != null ? groupType.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (thumbnailURL != null ? thumbnailURL.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The enum travels as its ordinal, with -1 standing for null, and the reader maps it back
        // through values(), so both ends need ConnectionGroupType's constants in the same order.
        dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
        // writeValue keeps the Long boxed, so a null id survives the round trip.
        dest.writeValue(this.connectionGroupId);
        dest.writeString(this.name);
        dest.writeString(this.thumbnailURL);
    }

    protected ConnectionGroupShortResponse(final Parcel in) {
        // The superclass reads its part first, mirroring writeToParcel, which writes the
        // superclass part before these fields.
        super(in);
        final int tmpGroupType = in.readInt();
        this.groupType = tmpGroupType == -1 ? null : ConnectionGroupType.values()[tmpGroupType];
        this.connectionGroupId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.thumbnailURL = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel, and
     * createFromParcel goes through the protected Parcel constructor.
     */
    public static final Creator<ConnectionGroupShortResponse> CREATOR = new Creator<ConnectionGroupShortResponse>() {
        @Override
        public ConnectionGroupShortResponse createFromParcel(final Parcel source) {
            return new ConnectionGroupShortResponse(source);
        }

        @Override
        public ConnectionGroupShortResponse[] newArray(final int size) {
            return new ConnectionGroupShortResponse[size];
        }
    };
}
