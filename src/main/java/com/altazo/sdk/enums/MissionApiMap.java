/*
 * Enumerates mission fields and passes one through a Parcel as its ordinal, which CREATOR decodes
 * via values(), so both ends depend on one shared constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum MissionApiMap implements IAltazoEnum, Parcelable {
    ACTIVE, TITLE, DESCRIPTION, CREATED, UPDATED, MISSION_TYPE, OWNER_DISPLAY, START_DATE, END_DATE, STARTING_LIMIT, AVAILABLE_LIMIT, INVITE_COUNT, ACCEPTED_COUNT, NULL;

    public static Parcelable.Creator<MissionApiMap> CREATOR = new Parcelable.Creator<MissionApiMap>() {
        public MissionApiMap createFromParcel(Parcel in) {
            // NULL is last at ordinal 13; any int from 14 up, or any negative int, throws rather
            // than falling back to NULL.
            return MissionApiMap.values()[in.readInt()];
        }

        public MissionApiMap[] newArray(int size) {
            return new MissionApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public MissionApiMap getDefaultValue() {
        return NULL;
    }

    public MissionApiMap getNullValue() {
        return NULL;
    }

    public static MissionApiMap valueOfOrNull(String value){
        try {
            // Lookup is case-sensitive: "START_DATE" matches, while "start_date" or null returns
            // null rather than NULL.
            return MissionApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
