package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * How often a recurrence repeats.
 */
public enum Frequency implements IAltazoEnum, Parcelable {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static Frequency valueOfOrNull(String value) {
        try {
            return Frequency.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Frequency getDefaultValue() {
        return NULL;
    }

    @Override
    public Frequency getNullValue() {
        return NULL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static Creator<Frequency> CREATOR = new Creator<Frequency>() {
        public Frequency createFromParcel(Parcel source) {
            return Frequency.values()[source.readInt()];
        }

        public Frequency[] newArray(int size) {
            return new Frequency[size];
        }
    };
}
