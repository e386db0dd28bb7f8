/*
 * Enumerates measurement systems and parcels each as its ordinal. NULL sits between the real
 * systems, so METRIC is 0, NULL is 1 and IMPERIAL is 2, and moving a constant remaps ints already
 * written.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum MeasurementSystem implements IAltazoEnum, Parcelable{
    METRIC, NULL, IMPERIAL;

    public static Parcelable.Creator<MeasurementSystem> CREATOR = new Parcelable.Creator<MeasurementSystem>() {
        @Override
        public MeasurementSystem createFromParcel(Parcel in) {
            // An int outside 0 to 2 throws rather than decoding to NULL.
            return MeasurementSystem.values()[in.readInt()];
        }

        @Override
        public MeasurementSystem[] newArray(int size) {
            return new MeasurementSystem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    /**
     * Unlike getNullValue, the default is a real system, METRIC, rather than NULL.
     */
    public MeasurementSystem getDefaultValue() {
        return METRIC;
    }

    @Override
    public MeasurementSystem getNullValue() {
        return NULL;
    }

    public static MeasurementSystem valueOfOrNull(String value){
        try {
            // Exact names only, so "metric" or a null argument yields null.
            return MeasurementSystem.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
