/*
 * Data source constants, parsed by exact name and parcelled by ordinal, with NULL as default and
 * null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum DataSourceType implements Parcelable, IAltazoEnum
{
	WRITE,
    ANALYTIC,
	READ1,
	NULL;

	/**
	 * The name must match exactly, so "READ1" parses while "read1" or null returns Java null.
	 */
	public static DataSourceType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public DataSourceType getDefaultValue(){
        return NULL;
    }
	
	@Override
	public DataSourceType getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // READ1 is ordinal 2, so it is written as 2, not 1.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<DataSourceType> CREATOR = new Parcelable.Creator<DataSourceType>(){
		public DataSourceType createFromParcel(Parcel in){
            // Reads the ordinal back; only 0 to 3 are valid.
            return DataSourceType.values()[in.readInt()];
		}

		public DataSourceType[] newArray(int size){
            return new DataSourceType[size];
		}

	};

}
