package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Who may see an object.
 */
public enum Visibility implements IAltazoEnum, Parcelable {
    PUBLIC,
    PRIVATE,
    FRIENDS,
    FOLLOWER,
    FOLLOWING,
    FRIENDS_FOLLOWER,
    FRIENDS_FOLLOWING,
    FOLLOWING_FOLLOWER,
    FRIENDS_FOLLOWER_FOLLOWING,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static Visibility valueOfOrNull(String value) {
        try {
            return Visibility.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Visibility getDefaultValue() {
        return NULL;
    }

    @Override
    public Visibility getNullValue() {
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

    public static Creator<Visibility> CREATOR = new Creator<Visibility>() {
        public Visibility createFromParcel(Parcel source) {
            return Visibility.values()[source.readInt()];
        }

        public Visibility[] newArray(int size) {
            return new Visibility[size];
        }
    };
}
