/*
 * Response include options that parse from exact names, parcel as their ordinal and report NULL as
 * both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Altazo API response includes.
 */
public enum ResponseIncludes implements IAltazoEnum, Parcelable {
    RETAILER,
    ASSETS,
    OFFERS,
    CATEGORIES,
    FILTERS,
    QRCODE,
    NULL;

    /**
     * A null, unknown or wrongly cased name makes valueOf throw; the catch turns that into Java
     * null, not NULL.
     */
    public static ResponseIncludes valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<ResponseIncludes> CREATOR = new Creator<ResponseIncludes>() {

        public ResponseIncludes createFromParcel(Parcel parcel) {
            // RETAILER is written as 0 and NULL as 6; ints outside 0 to 6 throw
            // ArrayIndexOutOfBoundsException.
            return ResponseIncludes.values()[parcel.readInt()];
        }

        public ResponseIncludes[] newArray(int size) {
            return new ResponseIncludes[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public ResponseIncludes getDefaultValue() {
        return NULL;
    }

    @Override
    public ResponseIncludes getNullValue() {
        return NULL;
    }
}
