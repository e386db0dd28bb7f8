package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of application searches.
 */
public enum ApplicationApiMap implements IAltazoEnum, Parcelable {
    NAME,
    CREATED,
    UPDATED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static ApplicationApiMap valueOfOrNull(String value) {
        try {
            return ApplicationApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ApplicationApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ApplicationApiMap getNullValue() {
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

    public static Creator<ApplicationApiMap> CREATOR = new Creator<ApplicationApiMap>() {
        public ApplicationApiMap createFromParcel(Parcel source) {
            return ApplicationApiMap.values()[source.readInt()];
        }

        public ApplicationApiMap[] newArray(int size) {
            return new ApplicationApiMap[size];
        }
    };
}
