/*
 * Roles that parse from exact names, parcel as ordinals and report NULL as both default and null
 * value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Role enumeration.
 */
public enum Role implements IAltazoEnum, Parcelable {
    DEVELOPER,
    MEMBER,
    NULL,
    RETAILER;

    /**
     * Returns Java null rather than NULL for a null, unknown or lowercase name such as "member".
     */
    public static Role valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<Role> CREATOR = new Creator<Role>() {

        public Role createFromParcel(Parcel parcel) {
            // RETAILER is written as 3; values()[3] restores it only while constant order stays
            // unchanged.
            return Role.values()[parcel.readInt()];
        }

        public Role[] newArray(int size) {
            return new Role[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public Role getDefaultValue() {
        return NULL;
    }

    @Override
    public Role getNullValue() {
        return NULL;
    }
}
