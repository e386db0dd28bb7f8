package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of asset searches.
 */
public enum AssetApiMap implements IAltazoEnum, Parcelable {
    ID,
    CREATED,
    UPDATED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AssetApiMap valueOfOrNull(String value) {
        try {
            return AssetApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AssetApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssetApiMap getNullValue() {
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

    public static Creator<AssetApiMap> CREATOR = new Creator<AssetApiMap>() {
        public AssetApiMap createFromParcel(Parcel source) {
            return AssetApiMap.values()[source.readInt()];
        }

        public AssetApiMap[] newArray(int size) {
            return new AssetApiMap[size];
        }
    };
}
