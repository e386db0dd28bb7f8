package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Kinds of ad creatives.
 */
public enum CreativeType implements IAltazoEnum, Parcelable {
    LEADERBOARD,
    CUSTOM1,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static CreativeType valueOfOrNull(String value) {
        try {
            return CreativeType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public CreativeType getDefaultValue() {
        return NULL;
    }

    @Override
    public CreativeType getNullValue() {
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

    public static Creator<CreativeType> CREATOR = new Creator<CreativeType>() {
        public CreativeType createFromParcel(Parcel source) {
            return CreativeType.values()[source.readInt()];
        }

        public CreativeType[] newArray(int size) {
            return new CreativeType[size];
        }
    };
}
