/*
 * Field keys for retailer location data that parse from exact names, pass through a Parcel as
 * their ordinal and report NULL as default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Retailer location API map.
 */
public enum RetailerLocationApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    BILLABLE_ENTITY_ID,
    BILLABLE_ENTITY_NAME,
    CODE,
    CREATED,
    DELETED,
    ID,
    NAME,
    NULL,
    RESPONSIBLE_DISPLAY,
    SEARCH_TAGS,
    UPDATED;

    /**
     * Returns Java null, not NULL, for a null name or one that differs from every constant, even
     * only by case.
     */
    public static RetailerLocationApiMap valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RetailerLocationApiMap> CREATOR = new Creator<RetailerLocationApiMap>() {

        public RetailerLocationApiMap createFromParcel(Parcel parcel) {
            // Twelve constants hold ordinals 0 to 11; CODE is written as 3, so inserting a
            // constant before it changes what stored ints decode to.
            return RetailerLocationApiMap.values()[parcel.readInt()];
        }

        public RetailerLocationApiMap[] newArray(int size) {
            return new RetailerLocationApiMap[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public RetailerLocationApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public RetailerLocationApiMap getNullValue() {
        return NULL;
    }
}
