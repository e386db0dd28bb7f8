/*
 * Enumerates mission kinds and transfers one across a Parcel as its ordinal, which CREATOR
 * resolves via values(); NULL comes first, so it is written as 0 and PUBLIC as 1.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum MissionType implements IAltazoEnum, Parcelable {
    NULL, PUBLIC, SHARED, TOURNAMENT, POOLPLAY, MULTISTAGE;


    public static Parcelable.Creator<MissionType> CREATOR = new Parcelable.Creator<MissionType>() {
        public MissionType createFromParcel(Parcel in) {
            // Ints outside 0 to 5 throw instead of mapping to NULL.
            return MissionType.values()[in.readInt()];
        }

        public MissionType[] newArray(int size) {
            return new MissionType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public MissionType getDefaultValue() {
        return NULL;
    }

    public MissionType getNullValue() {
        return NULL;
    }

    public static MissionType valueOfOrNull(String value){
        try {
            // Null or unknown names give null, not NULL.
            return MissionType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
