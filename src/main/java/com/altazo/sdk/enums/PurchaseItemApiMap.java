/*
 * Lists purchase-item field names as IAltazoEnum constants that parse leniently and cross a Parcel
 * as their ordinal. NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PurchaseItemApiMap implements IAltazoEnum, Parcelable {
	ACTIVE,
	APPLICATION_ID,
	APPLICATION_NAME,
	ASSETABLE,
  	CREATED,
  	DELETED,
  	DESCRIPTION,
  	GIFTABLE,
  	ID,
  	NAME,
  	NULL,
  	PRICE,
  	PURCHASE_CODE,
  	PURCHASE_LIMIT,
  	PURCHASE_TYPE,
  	SEARCH_TAGS,
  	SERIVCE_ACTION,
  	TICKETS,
  	UPDATED;

    /**
     * Returns null, not NULL, for a null name or one that matches no constant exactly. For
     * example, "SERVICE_ACTION" fails because the constant is spelled SERIVCE_ACTION.
     */
    public static PurchaseItemApiMap valueOfOrNull(String name){

        try{

            return PurchaseItemApiMap.valueOf(name);

        }catch(Exception ex){
            return null;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // NULL sits at ordinal 10, so PRICE is written as 11 and UPDATED as 18.
        dest.writeInt(this.ordinal());
    }

    @Override
    public PurchaseItemApiMap getDefaultValue(){
        return NULL;
    }

    @Override
    public PurchaseItemApiMap getNullValue(){ return NULL; }

    public static Parcelable.Creator<PurchaseItemApiMap> CREATOR = new Parcelable.Creator<PurchaseItemApiMap>() {
        public PurchaseItemApiMap createFromParcel(Parcel in) {
            // The int must lie in 0..18, matching the 19 declared constants.
            return PurchaseItemApiMap.values()[in.readInt()];
        }

        public PurchaseItemApiMap[] newArray(int size) {
            return new PurchaseItemApiMap[size];
        }
    };
}
