package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * How trilateration samples are processed.
 */
public enum TrilatProcessingType implements IAltazoEnum, Parcelable {
    FINGERPRINT,
    TRILATERATION,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static TrilatProcessingType valueOfOrNull(String value) {
        try {
            return TrilatProcessingType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public TrilatProcessingType getDefaultValue() {
        return FINGERPRINT;
    }

    @Override
    public TrilatProcessingType getNullValue() {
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

    public static Creator<TrilatProcessingType> CREATOR = new Creator<TrilatProcessingType>() {
        public TrilatProcessingType createFromParcel(Parcel source) {
            return TrilatProcessingType.values()[source.readInt()];
        }

        public TrilatProcessingType[] newArray(int size) {
            return new TrilatProcessingType[size];
        }
    };
}
