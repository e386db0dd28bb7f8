/*
 * Field keys for rating index data that parse from exact names, pass through a Parcel as their
 * ordinal and report NULL as default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * FPM Rating index API map fields enumeration
 */
public enum RatingIndexApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    AVERAGE,
    CATEGORY_DISPLAY,
    CATEGORY_ID,
    CATEGORY_NAME,
    CATEGORY_SHORT_NAME,
    COUNT,
    CREATED,
    DELETED,
    ID,
    NULL,
    RATABLE_DISPLAY,
    RATABLE_ID,
    RATABLE_TYPE,
    SEARCH_TAGS,
    SUMMATION,
    UPDATED,
    VALUE;

    /**
     * Returns Java null, not NULL, for unknown, misspelled or null names, because the exception
     * from valueOf is caught and discarded.
     */
    public static RatingIndexApiMap valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RatingIndexApiMap> CREATOR = new Creator<RatingIndexApiMap>() {
        @Override
        public RatingIndexApiMap createFromParcel(Parcel source) {
            // The eighteen constants hold ordinals 0 to 17; for example COUNT is written as 6 and
            // decoded as values()[6].
            return RatingIndexApiMap.values()[source.readInt()];
        }

        @Override
        public RatingIndexApiMap[] newArray(int size) {
            return new RatingIndexApiMap[size];
        }
    };

    @Override
    public RatingIndexApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public RatingIndexApiMap getNullValue() {
        return NULL;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }
}
