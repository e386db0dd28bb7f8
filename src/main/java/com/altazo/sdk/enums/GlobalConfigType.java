/*
 * Lists the value kinds a config entry can take and sends each across a Parcel as its ordinal int,
 * which CREATOR turns back by indexing values(); reordering constants changes what already written
 * ints mean.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum GlobalConfigType implements IAltazoEnum, Parcelable {
    FLOAT, DOUBLE, INTEGER, LONG, BOOLEAN, STRING, NULL;

    public static Parcelable.Creator<GlobalConfigType> CREATOR = new Parcelable.Creator<GlobalConfigType>() {
        public GlobalConfigType createFromParcel(Parcel in) {
            // With this order 3 decodes to LONG; an int outside 0 to 6 throws instead of falling
            // back to NULL.
            return GlobalConfigType.values()[in.readInt()];
        }

        public GlobalConfigType[] newArray(int size) {
            return new GlobalConfigType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public GlobalConfigType getDefaultValue() {
        return NULL;
    }

    public GlobalConfigType getNullValue() {
        return NULL;
    }

    public static GlobalConfigType valueOfOrNull(String value){
        try {
            // Lookup is case-sensitive, so "STRING" matches while "string", an unknown name or a
            // null argument yields Java null, not NULL.
            return GlobalConfigType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
