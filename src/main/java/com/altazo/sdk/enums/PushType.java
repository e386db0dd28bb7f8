/*
 * Enumerates push delivery services as IAltazoEnum constants that parse from names and travel
 * through a Parcel as ordinals. NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PushType implements IAltazoEnum, Parcelable {
	APNS,
	APNS_DEV,
	GCM,
	BAIDU,
	XGPUSH,
	JPUSH,
	NULL;
	
	
	/**
	 * Returns null for a null or unmatched name.
	 */
	public static PushType valueOfOrNull(String name){
		
		try{
			
			return PushType.valueOf(name);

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
    public PushType getDefaultValue(){
        return NULL;
    }
    @Override
    public PushType getNullValue(){ return NULL; }


    public static Parcelable.Creator<PushType> CREATOR = new Parcelable.Creator<PushType>() {
        public PushType createFromParcel(Parcel in) {
            // Reads an ordinal in 0..6, where 6 is NULL. Any other value throws
            // ArrayIndexOutOfBoundsException.
            return PushType.values()[in.readInt()];
        }

        public PushType[] newArray(int size) {
            return new PushType[size];
        }
    };
}
