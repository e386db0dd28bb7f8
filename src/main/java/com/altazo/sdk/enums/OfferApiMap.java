/*
 * Enumerates offer fields and passes one through a Parcel as its ordinal, which CREATOR resolves
 * via values(). There are 26 constants, and adding one shifts the ints of all that follow, so the
 * writer and the reader must share the same list.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum OfferApiMap implements IAltazoEnum, Parcelable {
    ACTIVATED, ACTIVE, BILLABLE_ENTITY_ID, BILLABLE_ENTITY_NAME, COUPON_TYPE, CREATED, DISCOUNT_PRICE, DELETED, DETAILS, EXPIRES, FULL_PRICE, ID, NULL, OFFER_TYPE, OFFER_VISIBILITY, RESPONSIBLE_DISPLAY, RETAILER_ID, RETAILER_NAME, RETAILER_LOCATION_ID, RETAILER_LOCATION_NAME, SEARCH_TAGS, SPECIAL_OFFER_TYPE, SUBTITLE, TICKET_REWARD, TITLE, UPDATED;

    public static Parcelable.Creator<OfferApiMap> CREATOR = new Parcelable.Creator<OfferApiMap>() {
        public OfferApiMap createFromParcel(Parcel in) {
            // NULL is 12 and UPDATED is 25; ints outside 0 to 25 throw.
            return OfferApiMap.values()[in.readInt()];
        }

        public OfferApiMap[] newArray(int size) {
            return new OfferApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public OfferApiMap getDefaultValue() {
        return NULL;
    }

    public OfferApiMap getNullValue() {
        return NULL;
    }

    public static OfferApiMap valueOfOrNull(String value){
        try {
            // Exact names only; null or unmatched input returns null, not NULL.
            return OfferApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
