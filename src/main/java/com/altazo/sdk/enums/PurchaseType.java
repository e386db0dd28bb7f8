/*
 * Enumerates purchase channels, parsed by exact name and parcelled as ordinals, with NULL as both
 * the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PurchaseType implements IAltazoEnum, Parcelable {
	AMAZON,
	FREE,
	GOOGLE,
	IOS,
	MAC,
	NULL,
	ALTAZO,
	WP8;
	
	
	/**
	 * Yields null whenever valueOf throws, which covers unknown names and a null name.
	 */
	public static PurchaseType valueOfOrNull(String name){
		
		try{
			
			return PurchaseType.valueOf(name);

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
    public PurchaseType getDefaultValue(){
        return NULL;
    }
    @Override
    public PurchaseType getNullValue(){ return NULL; }


    public static Parcelable.Creator<PurchaseType> CREATOR = new Parcelable.Creator<PurchaseType>() {
        public PurchaseType createFromParcel(Parcel in) {
            // NULL is index 5 and WP8 is 7. Any int outside 0..7 throws
            // ArrayIndexOutOfBoundsException.
            return PurchaseType.values()[in.readInt()];
        }

        public PurchaseType[] newArray(int size) {
            return new PurchaseType[size];
        }
    };
}
