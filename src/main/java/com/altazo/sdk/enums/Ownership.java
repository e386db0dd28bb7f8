/*
 * Enumerates ownership and sharing scopes as an IAltazoEnum. Constants are parsed by exact name
 * and parcelled by ordinal, and NULL covers both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum Ownership implements IAltazoEnum, Parcelable {
	
    MINE,
    ADMIN,
    SHARED,
    CONTACT,
    FRIENDS,
    FOLLOWER,
    FOLLOWING,
    PUBLIC,
    PRIVATE,
    ALL_PUBLIC,
    ALL,
	LIKED,
	FAVORITED,
    FEATURED,
    PENDING,
    APPROVED,
    REJECTED,
    OR_CATEGORIES,            
    NULL;
    
	/**
	 * Yields null, not NULL, whenever valueOf throws for an unknown or null name.
	 */
	public static Ownership valueOfOrNull(String name){
		
		try{
			
			return Ownership.valueOf(name);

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
    public Ownership getDefaultValue(){
        return NULL;
    }
    @Override
    public Ownership getNullValue(){ return NULL; }

    public static Parcelable.Creator<Ownership> CREATOR = new Parcelable.Creator<Ownership>() {
        public Ownership createFromParcel(Parcel in) {
            // With 19 constants, valid ordinals run from 0 to 18. For example, 11 reads back as
            // LIKED and 18 as NULL.
            return Ownership.values()[in.readInt()];
        }

        public Ownership[] newArray(int size) {
            return new Ownership[size];
        }
    };
	
}
