/*
 * Response groups looked up by exact name, sent through a Parcel as their ordinal, and reporting
 * NULL as default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Altazo API response group
 */
public enum ResponseGroup implements IAltazoEnum, Parcelable {
    MISSION,
    MISSION_ACTIVE,
    MISSION_ADS,
    MISSION_DEFAULT,
    MISSION_DEFAULT_DATA,
    MISSION_DEFAULT_LEVELS_COMMUNITY,
    MISSION_DEFAULT_LEVELS_SAVED,
    MISSION_DEFAULT_PACKS_INCLUDED,
    MISSION_INVITED,
    MISSION_INVITED_DATA,
    MISSION_INVITED_PACKS_INCLUDED,
    NULL,
    PROFILE,
    PROFILE_DATA,
    PROFILE_FRIENDS;

    /**
     * Returns Java null rather than NULL when valueOf throws, which happens for a null name or one
     * not matching a constant exactly.
     */
    public static ResponseGroup valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<ResponseGroup> CREATOR = new Creator<ResponseGroup>() {

        public ResponseGroup createFromParcel(Parcel parcel) {
            // Ordinals run 0 to 14; NULL sits at 11 and PROFILE at 12, so adding a constant before
            // them shifts what older parcelled ints decode to.
            return ResponseGroup.values()[parcel.readInt()];
        }

        public ResponseGroup[] newArray(int size) {
            return new ResponseGroup[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public ResponseGroup getDefaultValue() {
        return NULL;
    }

    @Override
    public ResponseGroup getNullValue() {
        return NULL;
    }
}
