package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of account searches.
 */
public enum AccountApiMap implements IAltazoEnum, Parcelable {
    ID,
    DISPLAY,
    CREATED,
    UPDATED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AccountApiMap valueOfOrNull(String value) {
        try {
            return AccountApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AccountApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AccountApiMap getNullValue() {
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

    public static Creator<AccountApiMap> CREATOR = new Creator<AccountApiMap>() {
        public AccountApiMap createFromParcel(Parcel source) {
            return AccountApiMap.values()[source.readInt()];
        }

        public AccountApiMap[] newArray(int size) {
            return new AccountApiMap[size];
        }
    };
}
