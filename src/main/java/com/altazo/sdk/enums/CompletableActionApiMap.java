/*
 * Field-name constants for completable actions, parsed from strings by exact name and carried
 * through a Parcel by ordinal, with NULL as default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CompletableActionApiMap implements IAltazoEnum, Parcelable
{
	ID,
	CREATED,
	UPDATED,
	NULL;

	/**
	 * valueOf throws for a name like "id" that differs in case as well as for null; both cases
	 * return Java null here.
	 */
	public static CompletableActionApiMap valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public CompletableActionApiMap getDefaultValue(){
        return NULL;
    }
	
	@Override
	public CompletableActionApiMap getNullValue(){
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

	public static Parcelable.Creator<CompletableActionApiMap> CREATOR = new Parcelable.Creator<CompletableActionApiMap>(){
		public CompletableActionApiMap createFromParcel(Parcel in){
            // Indexes values() by the int written by writeToParcel, e.g. 2 gives UPDATED; any int
            // outside 0 to 3 throws.
            return CompletableActionApiMap.values()[in.readInt()];
		}

		public CompletableActionApiMap[] newArray(int size){
            return new CompletableActionApiMap[size];
		}

	};

}
