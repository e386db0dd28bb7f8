/*
 * Distinguishes offer-backed order items from custom ones, parses them from names and parcels them
 * by ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum OrderItemType implements IAltazoEnum, Parcelable {
	OFFER,
	CUSTOM,
	NULL;
	
	
	public static OrderItemType valueOfOrNull(String name){
		
		try{
			
			return OrderItemType.valueOf(name);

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
        dest.writeInt(this.ordinal());
    }

    /**
     * Unlike getNullValue, the default is CUSTOM, so an unset type resolves to a custom item
     * rather than to NULL.
     */
    @Override
    public OrderItemType getDefaultValue(){
        return CUSTOM;
    }
    @Override
    public OrderItemType getNullValue(){
        return NULL;
    }

    public static Parcelable.Creator<OrderItemType> CREATOR = new Parcelable.Creator<OrderItemType>() {
        public OrderItemType createFromParcel(Parcel in) {
            // Maps 0 to OFFER, 1 to CUSTOM and 2 to NULL. Any other int throws
            // ArrayIndexOutOfBoundsException.
            return OrderItemType.values()[in.readInt()];
        }

        public OrderItemType[] newArray(int size) {
            return new OrderItemType[size];
        }
    };
}
