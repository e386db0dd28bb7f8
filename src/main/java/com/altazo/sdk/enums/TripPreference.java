package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Route preferences of a trip.
 */
public enum TripPreference implements IAltazoEnum, Parcelable {
    FASTEST,
    SHORTEST,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static TripPreference valueOfOrNull(String value) {
        try {
            return TripPreference.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public TripPreference getDefaultValue() {
        return NULL;
    }

    @Override
    public TripPreference getNullValue() {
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

    public static Creator<TripPreference> CREATOR = new Creator<TripPreference>() {
        public TripPreference createFromParcel(Parcel source) {
            return TripPreference.values()[source.readInt()];
        }

        public TripPreference[] newArray(int size) {
            return new TripPreference[size];
        }
    };
}
