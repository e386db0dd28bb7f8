/*
 * Progress states for a completable action, parsed from strings and parcelled by ordinal; its
 * default NONE differs from its null value NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CompletableActionType implements IAltazoEnum, Parcelable
{
	NONE,
	SEEN,
	ATTEMPTED,
	COMPLETED,
	NULL;

	/**
	 * Any exception from valueOf yields Java null.
	 */
	public static CompletableActionType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public CompletableActionType getDefaultValue(){
        // NONE, ordinal 0, is returned as default, so it never compares equal to getNullValue(),
        // which returns NULL.
        return NONE;
    }
	
	@Override
	public CompletableActionType getNullValue(){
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

	public static Parcelable.Creator<CompletableActionType> CREATOR = new Parcelable.Creator<CompletableActionType>(){
		public CompletableActionType createFromParcel(Parcel in){
            return CompletableActionType.values()[in.readInt()];
		}

		public CompletableActionType[] newArray(int size){
            return new CompletableActionType[size];
		}

	};

}
