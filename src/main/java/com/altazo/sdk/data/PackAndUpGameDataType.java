/*
 * Extends GameDataType with one extra string, highestAppVersion, and carries it through Parcel,
 * Java serialization, Gson, equality and hashing on top of the inherited fields. writeToParcel
 * appends the string after the parent's data. The Parcel constructor, reached through CREATOR,
 * reads it back from the same position.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.api.FieldDetails;

import java.io.Serializable;

/**
 * Description: represent a data container for PackandUP game
 */
public class PackAndUpGameDataType extends GameDataType implements Serializable, Parcelable {
    private static final long serialVersionUID = 6644052602419986153L;

    public static final Parcelable.Creator<PackAndUpGameDataType> CREATOR = new Parcelable.Creator<PackAndUpGameDataType>() {
        @Override
        public PackAndUpGameDataType createFromParcel(Parcel source) {
            return new PackAndUpGameDataType(source);
        }

        @Override
        public PackAndUpGameDataType[] newArray(int size) {
            return new PackAndUpGameDataType[size];
        }
    };
    @Since(1.2)
    protected String highestAppVersion;

    public PackAndUpGameDataType() {
        super();
    }

    public PackAndUpGameDataType(PackAndUpGameDataType other) {
        super(other);
        // Only the one field declared here is copied; the parent's copy constructor handles the
        // rest.
        this.highestAppVersion = other.highestAppVersion;
    }

    protected PackAndUpGameDataType(Parcel in) {
        // super(in) must consume the parent's data first, so that the string read here lines up
        // with what writeToParcel appended.
        super(in);
        this.highestAppVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.highestAppVersion);
    }

    @Override
    public String toString() {
        // Puts a label in front of the value, closes it with a quote, then appends a separator and
        // the parent's toString.
        return new StringBuilder().insert(0, FieldDetails.g(""))
                .append(highestAppVersion).append('\'').append(PortableDataWriter.g("")).append(super.toString())
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackAndUpGameDataType)) return false;
        if (!super.equals(o)) return false;

        PackAndUpGameDataType that = (PackAndUpGameDataType) o;

        // Two nulls count as equal, and a single null does not match.
        return !(highestAppVersion != null ? !highestAppVersion.equals(that.highestAppVersion) : that.highestAppVersion != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the string into the parent hash with the factor 31, using 0 for null, consistent
        // with equals.
        result = 31 * result + (highestAppVersion != null ? highestAppVersion.hashCode() : 0);
        return result;
    }

    public String getHighestAppVersion() {
        // Hands the raw field to the inherited internalGetString helper.
        return internalGetString(highestAppVersion);
    }

    public void setHighestAppVersion(String highestAppVersion) {
        this.highestAppVersion = highestAppVersion;
    }
}
