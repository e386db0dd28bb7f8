/*
 * Enumerates fields of an offer location and parcels each as its ordinal, which CREATOR resolves
 * via values(). Its 20 constants differ from OfferApiMap's, so ordinals cannot be swapped between
 * the two: NULL is 9 here but 12 there.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum OfferLocationApiMap implements IAltazoEnum, Parcelable{
    ACTIVATED, ACTIVE, BILLABLE_ENTITY_ID, BILLABLE_ENTITY_NAME, CREATED, DELETED, DETAILS, EXPIRES, ID, NULL, OFFER_TYPE, OFFER_VISIBILITY, RESPONSIBLE_DISPLAY, RETAILER_ID, RETAILER_LOCATION_ID, SEARCH_TAGS, SPECIAL_OFFER_TYPE, SUBTITLE, TITLE, UPDATED;

    public static Parcelable.Creator<OfferLocationApiMap> CREATOR = new Parcelable.Creator<OfferLocationApiMap>() {
        public OfferLocationApiMap createFromParcel(Parcel in) {
            // Valid ints run from 0 to 19; others throw rather than becoming NULL.
            return OfferLocationApiMap.values()[in.readInt()];
        }

        public OfferLocationApiMap[] newArray(int size) {
            return new OfferLocationApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public OfferLocationApiMap getDefaultValue() {
        return NULL;
    }

    public OfferLocationApiMap getNullValue() {
        return NULL;
    }

    public static OfferLocationApiMap valueOfOrNull(String value){
        try {
            // Null or unknown names give null.
            return OfferLocationApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
