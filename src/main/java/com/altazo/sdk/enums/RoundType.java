/*
 * Round stages each carrying a fixed int separate from its ordinal; they parse from exact names,
 * parcel by ordinal and report NULL as default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Round type enumeration.
 */
public enum RoundType implements IAltazoEnum, Parcelable {
    SUBMISSION(1),
    ELIMINATION(2),
    SEMIFINAL(3),
    FINAL(4),
    END(5),
    NULL(-1);

    /**
     * Ordinal plus one for SUBMISSION through END, and -1 for NULL, whose ordinal is 5.
     */
    private final int value;

    RoundType(int value) {
        this.value = value;
    }

    public static RoundType valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RoundType> CREATOR = new Creator<RoundType>() {

        public RoundType createFromParcel(Parcel parcel) {
            return RoundType.values()[parcel.readInt()];
        }

        public RoundType[] newArray(int size) {
            return new RoundType[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        // Writes the ordinal, not value: FINAL goes out as 3 while getValue gives 4.
        parcel.writeInt(ordinal());
    }

    @Override
    public RoundType getDefaultValue() {
        return NULL;
    }

    @Override
    public RoundType getNullValue() {
        return NULL;
    }

    public int getValue() {
        return value;
    }
}
