/*
 * Lists pack field names as constants that parse leniently and cross a Parcel as their ordinal.
 * NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PackApiMap implements IAltazoEnum, Parcelable {
	TITLE,
	DESCRIPTION,
	CREATED,
	UPDATED,

    NULL;

	/**
	 * Catches every exception from valueOf, so a null or unmatched name returns null.
	 */
	public static PackApiMap valueOfOrNull(String name){
		
		try{
			
			return PackApiMap.valueOf(name);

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
    public PackApiMap getDefaultValue(){
        return NULL;
    }

    @Override
    public PackApiMap getNullValue(){ return NULL; }


    public static Parcelable.Creator<PackApiMap> CREATOR = new Parcelable.Creator<PackApiMap>() {
        public PackApiMap createFromParcel(Parcel in) {
            // Indexes values() by the parcelled ordinal: 3 gives UPDATED and 4 gives NULL. Any
            // other value throws.
            return PackApiMap.values()[in.readInt()];
        }

        public PackApiMap[] newArray(int size) {
            return new PackApiMap[size];
        }
    };
}
