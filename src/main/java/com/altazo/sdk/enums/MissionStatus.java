/*
 * Enumerates mission progress states and moves one through a Parcel as its ordinal, which CREATOR
 * maps back using values(); the two sides must agree on the constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum MissionStatus implements IAltazoEnum, Parcelable {
    NOT_STARTED, STARTED, TIE_BREAKER, PROCESSING, ENDED, NULL;

    public static Parcelable.Creator<MissionStatus> CREATOR = new Parcelable.Creator<MissionStatus>() {
        public MissionStatus createFromParcel(Parcel in) {
            // NOT_STARTED is 0 and NULL is 5; other ints throw.
            return MissionStatus.values()[in.readInt()];
        }

        public MissionStatus[] newArray(int size) {
            return new MissionStatus[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    /**
     * The default is NOT_STARTED, so a caller asking for a default gets a real state, while
     * getNullValue still gives NULL.
     */
    public MissionStatus getDefaultValue() {
        return NOT_STARTED;
    }

    public MissionStatus getNullValue() {
        return NULL;
    }

    public static MissionStatus valueOfOrNull(String value){
        try {
            // Unknown or null names return null.
            return MissionStatus.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
