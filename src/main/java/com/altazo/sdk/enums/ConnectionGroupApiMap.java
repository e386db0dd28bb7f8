/*
 * Field-name constants for connection groups, parsed by exact name and carried through a Parcel as
 * their ordinal; NULL, last at 11, is both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ConnectionGroupApiMap implements IAltazoEnum, Parcelable
{
	CREATED,
	UPDATED,
	ACTIVE,
	NAME,
	DESCRIPTION,
	CAN_VIEW_PROFILE_INFO,
	CAN_VIEW_GAME_INFO,
	CAN_VIEW_FRIEND_INFO,
	INVITE_CODE,
	OWNER_DISPLAY,
	OWNER_USERNAME,
	NULL;

	/**
	 * valueOf is exact and case-sensitive; its IllegalArgumentException for an unknown name and
	 * NullPointerException for null both become a Java null return.
	 */
	public static ConnectionGroupApiMap valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}

	@Override
	public ConnectionGroupApiMap getDefaultValue(){
        return NULL;
    }
	
	@Override
	public ConnectionGroupApiMap getNullValue(){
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

	public static Parcelable.Creator<ConnectionGroupApiMap> CREATOR = new Parcelable.Creator<ConnectionGroupApiMap>(){
		public ConnectionGroupApiMap createFromParcel(Parcel in){
            // Maps the int back through values(), e.g. 3 gives NAME.
            return ConnectionGroupApiMap.values()[in.readInt()];
		}

		public ConnectionGroupApiMap[] newArray(int size){
            return new ConnectionGroupApiMap[size];
		}

	};
	
}
