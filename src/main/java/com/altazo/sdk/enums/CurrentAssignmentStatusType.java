/*
 * Assignment status constants, parsed by exact name and sent through a Parcel as their ordinal,
 * with NULL rather than NEW as default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CurrentAssignmentStatusType implements IAltazoEnum, Parcelable
{
	NEW,
	IN_PROGRESS,
	SUBSCRIBED,
	ARCHIVED,
	NULL;

	/**
	 * Any exception from valueOf, including the one for a null name, gives Java null.
	 */
	public static CurrentAssignmentStatusType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public CurrentAssignmentStatusType getDefaultValue(){
        return NULL;
    }
	
	@Override
	public CurrentAssignmentStatusType getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // IN_PROGRESS writes 1 and NULL writes 4; reordering constants would change which value a
        // stored int decodes to.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<CurrentAssignmentStatusType> CREATOR = new Parcelable.Creator<CurrentAssignmentStatusType>(){
		public CurrentAssignmentStatusType createFromParcel(Parcel in){
            return CurrentAssignmentStatusType.values()[in.readInt()];
		}

		public CurrentAssignmentStatusType[] newArray(int size){
            return new CurrentAssignmentStatusType[size];
		}

	};


}
