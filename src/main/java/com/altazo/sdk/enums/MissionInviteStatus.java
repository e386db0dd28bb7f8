/*
 * Enumerates the states of a mission invite and parcels each as its ordinal, which CREATOR reads
 * back through values(). The declared order fixes the wire value, for example ACCEPTED is 3, so
 * reordering breaks ints already written.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum MissionInviteStatus implements IAltazoEnum, Parcelable{
    AVAILABLE, PENDING, UPDATED, ACCEPTED, ACTIVE, BUY_BACK, FAILED, QUIT, COMPLETED, PENDING_REVIEW, REJECTED, NULL;

    public static Parcelable.Creator<MissionInviteStatus> CREATOR = new Parcelable.Creator<MissionInviteStatus>() {
        public MissionInviteStatus createFromParcel(Parcel in) {
            // Valid ints run from 0 to 11, with 11 being NULL; any other int throws.
            return MissionInviteStatus.values()[in.readInt()];
        }

        public MissionInviteStatus[] newArray(int size) {
            return new MissionInviteStatus[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public MissionInviteStatus getDefaultValue() {
        return NULL;
    }

    public MissionInviteStatus getNullValue() {
        return NULL;
    }

    public static MissionInviteStatus valueOfOrNull(String value){
        try {
            // Null or unmatched names yield null instead of NULL.
            return MissionInviteStatus.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
