/*
 * Connection group kinds, parsed leniently from strings and parcelled by ordinal, with NULL as
 * default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ConnectionGroupType implements IAltazoEnum, Parcelable
{
	BLOCKED,
	CONTACT,
	FOLLOWERS,
	FOLLOWING,
	FRIENDS,
	NULL,
	PENDING,
	PRIVATE,
	REQUEST,
	TRUSTED;

	/**
	 * Returns Java null, not NULL, for a null name or one such as "friends" that differs in case.
	 */
	public static ConnectionGroupType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public ConnectionGroupType getDefaultValue(){
        return NULL;
    }
	
	@Override
	public ConnectionGroupType getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // FRIENDS writes 4 and NULL writes 5; the creator below turns those ints back through
        // values().
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<ConnectionGroupType> CREATOR = new Parcelable.Creator<ConnectionGroupType>(){
		public ConnectionGroupType createFromParcel(Parcel in){
            return ConnectionGroupType.values()[in.readInt()];
		}

		public ConnectionGroupType[] newArray(int size){
            return new ConnectionGroupType[size];
		}

	};
	
}
