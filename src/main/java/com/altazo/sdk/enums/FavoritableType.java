package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Kinds of objects that can be made favorites.
 */
public enum FavoritableType implements IAltazoEnum, Parcelable {
    ALBUM,
    CATEGORY,
    OFFER,
    OFFER_LOCATION,
    RETAILER_LOCATION,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static FavoritableType valueOfOrNull(String value) {
        try {
            return FavoritableType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FavoritableType getDefaultValue() {
        return NULL;
    }

    @Override
    public FavoritableType getNullValue() {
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

    public static Creator<FavoritableType> CREATOR = new Creator<FavoritableType>() {
        public FavoritableType createFromParcel(Parcel source) {
            return FavoritableType.values()[source.readInt()];
        }

        public FavoritableType[] newArray(int size) {
            return new FavoritableType[size];
        }
    };
}
