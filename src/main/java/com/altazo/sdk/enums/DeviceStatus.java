/*
 * Device status constants, parsed by exact name and parcelled by ordinal, with NULL as default and
 * null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum DeviceStatus implements IAltazoEnum, Parcelable
{
	RUNNING,
	WARNING,
	DOWN,
	NULL;

	/**
	 * Any exception from valueOf, as for "running" or null, gives Java null.
	 */
	public static DeviceStatus valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public DeviceStatus getDefaultValue(){
        return NULL;
    }
	
	@Override
	public DeviceStatus getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // RUNNING writes 0 and DOWN writes 2; the creator reads them back through values().
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<DeviceStatus> CREATOR = new Parcelable.Creator<DeviceStatus>(){
		public DeviceStatus createFromParcel(Parcel in){
            return DeviceStatus.values()[in.readInt()];
		}

		public DeviceStatus[] newArray(int size){
            return new DeviceStatus[size];
		}

	};

}
