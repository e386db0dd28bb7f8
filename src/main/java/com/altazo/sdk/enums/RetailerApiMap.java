/*
 * Field keys for retailer data that parse from exact names, parcel as ordinals and use NULL as
 * both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Retailer API map.
 */
public enum RetailerApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    BILLABLE_ENTITY_ID,
    BILLABLE_ENTITY_NAME,
    CREATED,
    DELETED,
    ID,
    NAME,
    NULL,
    RESPONSIBLE_DISPLAY,
    SEARCH_TAGS,
    UPDATED;

    /**
     * Swallows the exception valueOf throws for a null or non-matching name and returns Java null
     * instead of NULL.
     */
    public static RetailerApiMap valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RetailerApiMap> CREATOR = new Creator<RetailerApiMap>() {

        public RetailerApiMap createFromParcel(Parcel parcel) {
            // The eleven constants hold ordinals 0 to 10; NAME, for instance, is written as 6 and
            // decoded as values()[6].
            return RetailerApiMap.values()[parcel.readInt()];
        }

        public RetailerApiMap[] newArray(int size) {
            return new RetailerApiMap[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public RetailerApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public RetailerApiMap getNullValue() {
        return NULL;
    }
}
