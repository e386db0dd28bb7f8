package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of global config searches.
 */
public enum GlobalConfigApiMap implements IAltazoEnum, Parcelable {
    NAME,
    CREATED,
    UPDATED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static GlobalConfigApiMap valueOfOrNull(String value) {
        try {
            return GlobalConfigApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GlobalConfigApiMap getDefaultValue() {
        return NAME;
    }

    @Override
    public GlobalConfigApiMap getNullValue() {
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

    public static Creator<GlobalConfigApiMap> CREATOR = new Creator<GlobalConfigApiMap>() {
        public GlobalConfigApiMap createFromParcel(Parcel source) {
            return GlobalConfigApiMap.values()[source.readInt()];
        }

        public GlobalConfigApiMap[] newArray(int size) {
            return new GlobalConfigApiMap[size];
        }
    };
}
