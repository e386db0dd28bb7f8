package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Types of custom fields.
 */
public enum FieldTypes implements IAltazoEnum, Parcelable {
    STRING,
    INTEGER,
    LONG,
    DOUBLE,
    BOOLEAN,
    DATE,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static FieldTypes valueOfOrNull(String value) {
        try {
            return FieldTypes.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FieldTypes getDefaultValue() {
        return NULL;
    }

    @Override
    public FieldTypes getNullValue() {
        return NULL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static Creator<FieldTypes> CREATOR = new Creator<FieldTypes>() {
        public FieldTypes createFromParcel(Parcel source) {
            return FieldTypes.values()[source.readInt()];
        }

        public FieldTypes[] newArray(int size) {
            return new FieldTypes[size];
        }
    };
}
