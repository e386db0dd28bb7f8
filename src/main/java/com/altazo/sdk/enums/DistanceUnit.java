package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Units of distance.
 */
public enum DistanceUnit implements IAltazoEnum, Parcelable {
    MILES,
    KILOMETERS,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static DistanceUnit valueOfOrNull(String value) {
        try {
            return DistanceUnit.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public DistanceUnit getDefaultValue() {
        return NULL;
    }

    @Override
    public DistanceUnit getNullValue() {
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

    public static Creator<DistanceUnit> CREATOR = new Creator<DistanceUnit>() {
        public DistanceUnit createFromParcel(Parcel source) {
            return DistanceUnit.values()[source.readInt()];
        }

        public DistanceUnit[] newArray(int size) {
            return new DistanceUnit[size];
        }
    };
}
