package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Units an offer's product is sold in.
 */
public enum UnitType implements IAltazoEnum, Parcelable {
    UNIT,
    WEIGHT,
    VOLUME,
    LENGTH,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static UnitType valueOfOrNull(String value) {
        try {
            return UnitType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public UnitType getDefaultValue() {
        return NULL;
    }

    @Override
    public UnitType getNullValue() {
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

    public static Creator<UnitType> CREATOR = new Creator<UnitType>() {
        public UnitType createFromParcel(Parcel source) {
            return UnitType.values()[source.readInt()];
        }

        public UnitType[] newArray(int size) {
            return new UnitType[size];
        }
    };
}
