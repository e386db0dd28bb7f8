/*
 * Constants for API class names, parsed from strings by exact name and carried through a Parcel by
 * ordinal; NULL serves as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ClassNameApiMap implements IAltazoEnum, Parcelable
{
	ACCOUNT,
	ALBUM,
	APPLICATION,
	ALBUM_CONTEST,
	THEME_DESCRIPTOR,
	OFFER,
	OFFER_LOCATION,
	RETAILER,
	RETAILER_LOCATION,
	ASSET,
	COLLECTION,
	CONTEST,
	GAME_LEVEL,
	NOTE,
	NULL;

	@Override
	public ClassNameApiMap getDefaultValue(){
		return NULL;
	}
	
	@Override
	public ClassNameApiMap getNullValue(){
		return NULL;
	}

	/**
	 * Returns Java null, not NULL, when valueOf throws for an unknown or null name.
	 */
	public static ClassNameApiMap valueOfOrNull(String value){
		try{
			return valueOf(value);
		}catch (Exception ignore){
			return null;
		}
	}

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // The ordinal depends on declaration order, e.g. ACCOUNT is 0 and NULL is 14, so writer
        // and reader must share the same constant order.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<ClassNameApiMap> CREATOR = new Parcelable.Creator<ClassNameApiMap>(){
		public ClassNameApiMap createFromParcel(Parcel in){
            return ClassNameApiMap.values()[in.readInt()];
		}

		public ClassNameApiMap[] newArray(int size){
            return new ClassNameApiMap[size];
		}

	};
	
	
}
