/*
 * Delivery channel constants, parsed leniently from strings and parcelled by ordinal, with NULL as
 * default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum Conduits implements IAltazoEnum, Parcelable
{
	APNS,
	EMAIL,
	GCM,
	MOBILE_NOTIFICATION,
	NULL,
	SAVE,
	SMS;

	/**
	 * Swallows any exception from valueOf and returns Java null instead of the NULL constant.
	 */
	public static Conduits valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
    public Conduits getDefaultValue(){
        return NULL;
    }
	
	@Override
    public Conduits getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<Conduits> CREATOR = new Parcelable.Creator<Conduits>(){
		public Conduits createFromParcel(Parcel in){
            // Reads the ordinal, e.g. 6 for SMS; a value outside 0 to 6 throws
            // ArrayIndexOutOfBoundsException.
            return Conduits.values()[in.readInt()];
		}

		public Conduits[] newArray(int size){
            return new Conduits[size];
		}

	};
	
}
