/*
 * Cron type constants, parsed by exact name and parcelled by ordinal, with NULL as default and
 * null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CronType implements IAltazoEnum, Parcelable
{
	CRON4J,
	QUARTZ,
	UNIX,
	SPRING,
	NULL;

	/**
	 * Exceptions from valueOf for unknown or null names turn into a Java null return.
	 */
	public static CronType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public CronType getDefaultValue(){
        return NULL;
    }
	
	@Override
	public CronType getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // QUARTZ writes 1 and NULL, declared last, writes 4.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<CronType> CREATOR = new Parcelable.Creator<CronType>(){
		public CronType createFromParcel(Parcel in){
            // Reads the same ordinal back through values().
            return CronType.values()[in.readInt()];
		}

		public CronType[] newArray(int size){
            return new CronType[size];
		}

	};

}
