package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of user permission searches.
 */
public enum UserPermissionsApiMap implements IAltazoEnum, Parcelable {
    ID,
    CREATED,
    UPDATED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static UserPermissionsApiMap valueOfOrNull(String value) {
        try {
            return UserPermissionsApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public UserPermissionsApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public UserPermissionsApiMap getNullValue() {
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

    public static Creator<UserPermissionsApiMap> CREATOR = new Creator<UserPermissionsApiMap>() {
        public UserPermissionsApiMap createFromParcel(Parcel source) {
            return UserPermissionsApiMap.values()[source.readInt()];
        }

        public UserPermissionsApiMap[] newArray(int size) {
            return new UserPermissionsApiMap[size];
        }
    };
}
