/*
 * Field keys for rating data that parse from their exact names, parcel as ordinals, and report
 * NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Rating api map fields enumeration
 */
public enum RatingApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    CATEGORY_DISPLAY,
    CATEGORY_ID,
    CATEGORY_NAME,
    CATEGORY_SHORT_NAME,
    CREATED,
    DELETED,
    ID,
    NULL,
    OWNER_DISPLAY,
    RATABLE_DISPLAY,
    RATABLE_ID,
    RATABLE_TYPE,
    SEARCH_TAGS,
    UPDATED,
    VALUE;

    /**
     * Any exception from valueOf, such as a name in the wrong case or a null argument, is
     * swallowed and Java null is returned instead of NULL.
     */
    public static RatingApiMap valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RatingApiMap> CREATOR = new Creator<RatingApiMap>() {

        public RatingApiMap createFromParcel(Parcel parcel) {
            // An int outside 0 to 15 throws ArrayIndexOutOfBoundsException here, since the sixteen
            // constants occupy ordinals 0 to 15.
            return RatingApiMap.values()[parcel.readInt()];
        }

        public RatingApiMap[] newArray(int size) {
            return new RatingApiMap[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public RatingApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public RatingApiMap getNullValue() {
        return NULL;
    }
}
