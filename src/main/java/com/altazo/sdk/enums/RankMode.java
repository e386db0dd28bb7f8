/*
 * Rank modes that convert from their exact names, pass through an Android Parcel as their ordinal,
 * and report NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Rank mode enumeration
 */
public enum RankMode implements IAltazoEnum, Parcelable {
    CUSTOM,
    FRIENDS,
    GLOBAL,
    LOCAL,
    NULL,
    SEARCH;

    /**
     * Returns Java null rather than the NULL constant when the name is null or matches no constant
     * exactly, since valueOf throws in both cases.
     */
    public static RankMode valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }
    public static Creator<RankMode> CREATOR = new Creator<RankMode>() {

        public RankMode createFromParcel(Parcel parcel) {
            return RankMode.values()[parcel.readInt()];
        }

        public RankMode[] newArray(int size) {
            return new RankMode[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public RankMode getDefaultValue() {
        return NULL;
    }

    @Override
    public RankMode getNullValue() {
        return NULL;
    }
}
