/*
 * Retrieval modes that parse from exact names, pass through a Parcel as their ordinal and report
 * NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Retrieve type enumeration.
 */
public enum RetrieveType implements IAltazoEnum, Parcelable {
    GET_CHILDREN,
    GET_ALL,
    GET_ANCESTOR,
    NULL;

    /**
     * A null name or one not exactly matching a constant makes valueOf throw, and the result is
     * then Java null rather than NULL.
     */
    public static RetrieveType valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RetrieveType> CREATOR = new Creator<RetrieveType>() {

        public RetrieveType createFromParcel(Parcel parcel) {
            // GET_ALL goes out as 1 and comes back as values()[1].
            return RetrieveType.values()[parcel.readInt()];
        }

        public RetrieveType[] newArray(int size) {
            return new RetrieveType[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public RetrieveType getDefaultValue() {
        return NULL;
    }

    @Override
    public RetrieveType getNullValue() {
        return NULL;
    }
}
