/*
 * API response formats that parse from exact names, parcel as ordinals and report NULL as both
 * default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Altazo API response format.
 */
public enum ResponseFormat implements IAltazoEnum, Parcelable {
    HTML,
    JSON,
    NULL,
    XML,
    CSV;

    /**
     * Any failure in valueOf, including a null or lowercase name like "json", yields Java null
     * rather than the NULL constant.
     */
    public static ResponseFormat valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<ResponseFormat> CREATOR = new Creator<ResponseFormat>() {

        public ResponseFormat createFromParcel(Parcel parcel) {
            // JSON is written as 1 and read back as values()[1].
            return ResponseFormat.values()[parcel.readInt()];
        }

        public ResponseFormat[] newArray(int size) {
            return new ResponseFormat[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public ResponseFormat getDefaultValue() {
        return NULL;
    }

    @Override
    public ResponseFormat getNullValue() {
        return NULL;
    }
}
