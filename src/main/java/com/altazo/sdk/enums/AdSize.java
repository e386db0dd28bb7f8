package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Ad placement sizes.
 */
public enum AdSize implements IAltazoEnum, Parcelable {
    BANNER,
    LEADERBOARD,
    SKYSCRAPER,
    INTERSTITIAL,
    CUSTOM,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AdSize valueOfOrNull(String value) {
        try {
            return AdSize.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AdSize getDefaultValue() {
        return NULL;
    }

    @Override
    public AdSize getNullValue() {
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

    public static Creator<AdSize> CREATOR = new Creator<AdSize>() {
        public AdSize createFromParcel(Parcel source) {
            return AdSize.values()[source.readInt()];
        }

        public AdSize[] newArray(int size) {
            return new AdSize[size];
        }
    };
}
