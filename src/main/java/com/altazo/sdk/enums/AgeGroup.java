package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Age groups of an audience.
 */
public enum AgeGroup implements IAltazoEnum, Parcelable {
    AGE_0_17,
    AGE_18_24,
    AGE_25_34,
    AGE_35_54,
    AGE_55_PLUS,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AgeGroup valueOfOrNull(String value) {
        try {
            return AgeGroup.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AgeGroup getDefaultValue() {
        return NULL;
    }

    @Override
    public AgeGroup getNullValue() {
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

    public static Creator<AgeGroup> CREATOR = new Creator<AgeGroup>() {
        public AgeGroup createFromParcel(Parcel source) {
            return AgeGroup.values()[source.readInt()];
        }

        public AgeGroup[] newArray(int size) {
            return new AgeGroup[size];
        }
    };
}
