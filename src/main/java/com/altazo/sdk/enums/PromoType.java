/*
 * Enumerates promotion kinds, parsed from names and parcelled by ordinal, with NULL as both the
 * default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PromoType implements IAltazoEnum, Parcelable {
	PERCENTAGE,
	CREDIT,
	GROUP, 
	DAYS,
	NULL;
	
	
	/**
	 * Any exception from valueOf, including one caused by a null name, is turned into a null
	 * return.
	 */
	public static PromoType valueOfOrNull(String name){
		
		try{
			
			return PromoType.valueOf(name);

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

    @Override
    public PromoType getDefaultValue(){
        return NULL;
    }

    @Override
    public PromoType getNullValue(){ return NULL; }


    public static Parcelable.Creator<PromoType> CREATOR = new Parcelable.Creator<PromoType>() {
        public PromoType createFromParcel(Parcel in) {
            // Decodes 0 through 4 in declaration order, so 3 is DAYS. Other ints throw
            // ArrayIndexOutOfBoundsException.
            return PromoType.values()[in.readInt()];
        }

        public PromoType[] newArray(int size) {
            return new PromoType[size];
        }
    };
	
}
