package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of filter searches.
 */
public enum FilterApiMap implements IAltazoEnum, Parcelable {
    ID,
    NAME,
    DISPLAY,
    CREATED,
    UPDATED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static FilterApiMap valueOfOrNull(String value) {
        try {
            return FilterApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FilterApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public FilterApiMap getNullValue() {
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

    public static Creator<FilterApiMap> CREATOR = new Creator<FilterApiMap>() {
        public FilterApiMap createFromParcel(Parcel source) {
            return FilterApiMap.values()[source.readInt()];
        }

        public FilterApiMap[] newArray(int size) {
            return new FilterApiMap[size];
        }
    };
}
