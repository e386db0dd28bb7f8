/*
 * Compass heading constants with NULL declared first, parsed by exact name and parcelled by
 * ordinal; NULL is both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CompassHeading implements IAltazoEnum, Parcelable
{
	NULL,
	N,
	NNW,
	NW,
	WNW,
	W,
	WSW,
	SW,
	SSW,
	S,
	SSE,
	SE,
	ESE,
	E,
	NNE,
	NE;

	/**
	 * An unmatched or null name gives Java null rather than the NULL constant.
	 */
	public static CompassHeading valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public CompassHeading getDefaultValue(){
        return NULL;
    }
	
	@Override
	public CompassHeading getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // NULL writes 0 and N writes 1; createFromParcel indexes values() with the same int.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<CompassHeading> CREATOR = new Parcelable.Creator<CompassHeading>(){
		public CompassHeading createFromParcel(Parcel in){
            return CompassHeading.values()[in.readInt()];
		}

		public CompassHeading[] newArray(int size){
            return new CompassHeading[size];
		}

	};

}
