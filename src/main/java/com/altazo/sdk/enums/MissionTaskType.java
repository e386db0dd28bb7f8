/*
 * Enumerates task kinds within a mission and parcels each as its ordinal, which CREATOR decodes
 * through values(). The constants are alphabetical with NULL at 7, so a new kind inserted in order
 * shifts every later ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum MissionTaskType implements IAltazoEnum, Parcelable {
    AD, ANSWER, ASK, CUSTOM, GAME, GROUP, INVITE, NULL, OFFER, PHOTO, VOTE;

    public static Parcelable.Creator<MissionTaskType> CREATOR = new Parcelable.Creator<MissionTaskType>() {
        public MissionTaskType createFromParcel(Parcel in) {
            // 5 decodes to GROUP; ints outside 0 to 10 throw.
            return MissionTaskType.values()[in.readInt()];
        }

        public MissionTaskType[] newArray(int size) {
            return new MissionTaskType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public MissionTaskType getDefaultValue() {
        return NULL;
    }

    public MissionTaskType getNullValue() {
        return NULL;
    }

    public static MissionTaskType valueOfOrNull(String value){
        try {
            // Null or unmatched names yield null rather than NULL.
            return MissionTaskType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
