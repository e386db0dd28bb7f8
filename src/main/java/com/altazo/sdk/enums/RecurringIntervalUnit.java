/*
 * Interval units for recurrence, parsed from exact names, parcelled as ordinals, with NULL as both
 * default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * FPM Recurring Interval Unit
 */
public enum RecurringIntervalUnit implements IAltazoEnum, Parcelable {
    MONTHS,
    DAYS,
    NULL;

    /**
     * Case matters: "DAYS" gives DAYS while "days" or a null name gives Java null, not NULL.
     */
    public static RecurringIntervalUnit valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RecurringIntervalUnit> CREATOR = new Creator<RecurringIntervalUnit>() {

        public RecurringIntervalUnit createFromParcel(Parcel parcel) {
            // MONTHS travels as 0, DAYS as 1 and NULL as 2; any other int throws when indexing
            // values().
            return RecurringIntervalUnit.values()[parcel.readInt()];
        }

        public RecurringIntervalUnit[] newArray(int size) {
            return new RecurringIntervalUnit[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public RecurringIntervalUnit getDefaultValue() {
        return NULL;
    }

    @Override
    public RecurringIntervalUnit getNullValue() {
        return NULL;
    }
}
