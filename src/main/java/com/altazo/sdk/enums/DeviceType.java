/*
 * Device type constants, parsed by exact name and parcelled by ordinal, with NULL as default and
 * null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum DeviceType implements IAltazoEnum, Parcelable
{
	DESKTOP,
	HANDHELD,
	NULL;
	
	/**
	 * Returns Java null, not NULL, when the name is null or does not match a constant exactly.
	 */
	public static DeviceType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}

	@Override
	public DeviceType getDefaultValue(){
        return NULL;
    }
	
	@Override
	public DeviceType getNullValue(){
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

	public static Parcelable.Creator<DeviceType> CREATOR = new Parcelable.Creator<DeviceType>(){
		public DeviceType createFromParcel(Parcel in){
            // Only 0 to 2 decode: 0 DESKTOP, 1 HANDHELD, 2 NULL.
            return DeviceType.values()[in.readInt()];
		}

		public DeviceType[] newArray(int size){
            return new DeviceType[size];
		}

	};
}
