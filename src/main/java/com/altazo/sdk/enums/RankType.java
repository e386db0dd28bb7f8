/*
 * Rank types that convert from exact names, are parcelled as their ordinal, and report NULL as
 * both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Rank type enumeration
 */
public enum RankType implements IAltazoEnum, Parcelable {
    ACTIONS,
    BADGE_POINTS,
    CREATIONS,
    DOWNLOADS,
    INVITATIONS,
    NULL,
    POINTS,
    REDEEMED,
    TOURNAMENTS,
    VOTES;

    public static RankType valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RankType> CREATOR = new Creator<RankType>() {

        public RankType createFromParcel(Parcel parcel) {
            // Indexes values() with the int from writeToParcel: POINTS is written as 6 and read
            // back as values()[6], so inserting or reordering constants changes what stored
            // ordinals decode to.
            return RankType.values()[parcel.readInt()];
        }

        public RankType[] newArray(int size) {
            return new RankType[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public RankType getDefaultValue() {
        return NULL;
    }

    @Override
    public RankType getNullValue() {
        return NULL;
    }
}
