/*
 * Enumerates offer transaction fields and parcels each as its ordinal, which CREATOR resolves via
 * values(). Its 25 constants share many names with OfferApiMap but not their positions: DELETED is
 * 8 here and 7 there. An int written by one of the two must not be decoded with the other.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum OfferTransactionApiMap implements IAltazoEnum, Parcelable {
    ACTIVATED, ACTIVE, BILLABLE_ENTITY_ID, BILLABLE_ENTITY_NAME, COUPON_TYPE, CREATED, CUSTOMER_DISPLAY, CUSTOMER_ID, DELETED, DETAILS, EXPIRES, ID, NULL, OFFER_TYPE, OFFER_VISIBILITY, RESPONSIBLE_DISPLAY, RETAILER_ID, RETAILER_LOCATION_ID, RETAILER_LOCATION_NAME, RETAILER_NAME, SEARCH_TAGS, SPECIAL_OFFER_TYPE, SUBTITLE, TITLE, UPDATED;

    public static Parcelable.Creator<OfferTransactionApiMap> CREATOR = new Parcelable.Creator<OfferTransactionApiMap>() {
        public OfferTransactionApiMap createFromParcel(Parcel in) {
            // NULL is 12 and UPDATED is 24; ints outside 0 to 24 throw.
            return OfferTransactionApiMap.values()[in.readInt()];
        }

        public OfferTransactionApiMap[] newArray(int size) {
            return new OfferTransactionApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public OfferTransactionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public OfferTransactionApiMap getNullValue() {
        return NULL;
    }

    public static OfferTransactionApiMap valueOfOrNull(String value){
        try {
            // Exact, case-sensitive names only; null or unmatched input returns null rather than
            // NULL.
            return OfferTransactionApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
