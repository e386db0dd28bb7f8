/*
 * Connection-related constants, parsed by exact name and sent through a Parcel as their ordinal;
 * NULL is both default and null value and sits in alphabetical order at ordinal 11.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ConnectionApiMap implements IAltazoEnum, Parcelable
{
	ACCOUNT_DISPLAY,
	ACCOUNT_USERNAME,
	BLOCKED,
	CONTACT,
	DISPLAY,
	EXCLUDE_THIRD_PARTY,
	FOLLOWER,
	FOLLOWER_REQUEST,
	FOLLOWING,
	FOLLOWING_REQUEST,
	FRIENDS,
	NULL,
	PARTNER,
	PENDING,
	REQUESTED,
	TRUSTED,
	VIEWER;

	/**
	 * Unknown or null names give Java null rather than NULL.
	 */
	public static ConnectionApiMap valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}

	@Override
	public ConnectionApiMap getDefaultValue(){
        return NULL;
    }
	
	@Override
	public ConnectionApiMap getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // Adding a constant before VIEWER shifts later ordinals, so parcels must be written and
        // read with the same constant list.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<ConnectionApiMap> CREATOR = new Parcelable.Creator<ConnectionApiMap>(){
		public ConnectionApiMap createFromParcel(Parcel in){
            return ConnectionApiMap.values()[in.readInt()];
		}

		public ConnectionApiMap[] newArray(int size){
            return new ConnectionApiMap[size];
		}

	};
	
}
