package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Response groups of filter searches.
 */
public enum FilterResponseGroup implements IAltazoEnum, Parcelable {
    ALL,
    MINE,
    GLOBAL,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static FilterResponseGroup valueOfOrNull(String value) {
        try {
            return FilterResponseGroup.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FilterResponseGroup getDefaultValue() {
        return NULL;
    }

    @Override
    public FilterResponseGroup getNullValue() {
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

    public static Creator<FilterResponseGroup> CREATOR = new Creator<FilterResponseGroup>() {
        public FilterResponseGroup createFromParcel(Parcel source) {
            return FilterResponseGroup.values()[source.readInt()];
        }

        public FilterResponseGroup[] newArray(int size) {
            return new FilterResponseGroup[size];
        }
    };
}
