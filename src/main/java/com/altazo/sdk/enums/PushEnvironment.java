/*
 * Selects a push environment, parsed by exact name and parcelled by ordinal, with NULL as both the
 * default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PushEnvironment implements IAltazoEnum, Parcelable {
	DEVELOPMENT,
	PRODUCTION,
	NULL;
	
	
	/**
	 * An unknown name, a lower-case spelling or null all return null instead of NULL.
	 */
	public static PushEnvironment valueOfOrNull(String name){
		
		try{
			
			return PushEnvironment.valueOf(name);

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
        // Writes 0 for DEVELOPMENT, 1 for PRODUCTION and 2 for NULL. createFromParcel relies on
        // this same order.
        dest.writeInt(this.ordinal());
    }

    @Override
    public PushEnvironment getDefaultValue(){
        return NULL;
    }
    @Override
    public PushEnvironment getNullValue(){ return NULL; }

    public static Parcelable.Creator<PushEnvironment> CREATOR = new Parcelable.Creator<PushEnvironment>() {
        public PushEnvironment createFromParcel(Parcel in) {
            return PushEnvironment.values()[in.readInt()];
        }

        public PushEnvironment[] newArray(int size) {
            return new PushEnvironment[size];
        }
    };
}
