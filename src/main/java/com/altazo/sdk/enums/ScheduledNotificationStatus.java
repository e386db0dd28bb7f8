/*
 * Status values for scheduled notifications that parse from exact names, parcel as ordinals and
 * report NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Scheduled notification status enumeration.
 */
public enum ScheduledNotificationStatus implements IAltazoEnum, Parcelable {
    NEW,
    ERROR,
    COMPLETE,
    PROCESSING,
    NULL;

    /**
     * Case-sensitive: "COMPLETE" gives COMPLETE while "complete" or null gives Java null rather
     * than NULL, because the valueOf exception is caught.
     */
    public static ScheduledNotificationStatus valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<ScheduledNotificationStatus> CREATOR = new Creator<ScheduledNotificationStatus>() {

        public ScheduledNotificationStatus createFromParcel(Parcel parcel) {
            // NEW is written as 0 and PROCESSING as 3; ints outside 0 to 4 throw
            // ArrayIndexOutOfBoundsException.
            return ScheduledNotificationStatus.values()[parcel.readInt()];
        }

        public ScheduledNotificationStatus[] newArray(int size) {
            return new ScheduledNotificationStatus[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public ScheduledNotificationStatus getDefaultValue() {
        return NULL;
    }

    @Override
    public ScheduledNotificationStatus getNullValue() {
        return NULL;
    }
}
