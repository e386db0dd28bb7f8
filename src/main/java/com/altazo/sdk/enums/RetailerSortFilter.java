/*
 * Sort orders for retailers that parse from exact names, parcel as ordinals, and default to
 * RETAILER_LOCATION_NAME while using NULL as the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort filter for retailers
 */
public enum RetailerSortFilter implements IAltazoEnum, Parcelable {
    DISTANCE,
    RETAILER_NAME,
    RETAILER_LOCATION_NAME,
    NULL;

    /**
     * Returns Java null, not NULL, when valueOf throws for a null or non-matching name.
     */
    public static RetailerSortFilter valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<RetailerSortFilter> CREATOR = new Creator<RetailerSortFilter>() {

        public RetailerSortFilter createFromParcel(Parcel parcel) {
            return RetailerSortFilter.values()[parcel.readInt()];
        }

        public RetailerSortFilter[] newArray(int size) {
            return new RetailerSortFilter[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public RetailerSortFilter getDefaultValue() {
        // Unlike getNullValue, the default is a real sort order rather than NULL; DISTANCE holds
        // ordinal 0 but is not the default.
        return RETAILER_LOCATION_NAME;
    }

    @Override
    public RetailerSortFilter getNullValue() {
        return NULL;
    }
}
