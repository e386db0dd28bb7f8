/*
 * Enumerates the permissionable entity types named here as IAltazoEnum constants. They are parsed
 * from exact names and parcelled by ordinal, with NULL as both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PermissionableType implements IAltazoEnum, Parcelable {
	ACCOUNT,
	ALBUM,
	ALBUM_CONTEST,
	COLLECTION, 
	GAMELEVEL,
	NULL,
	THEME_DESCRIPTOR,
	SCHEDULED_NOTIFICATION,
	TASK,
	TRIGGER;
	
	
	/**
	 * Returns null when valueOf rejects the name or when the name is null.
	 */
	public static PermissionableType valueOfOrNull(String name){
		
		try{
			
			return PermissionableType.valueOf(name);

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
    public PermissionableType getDefaultValue(){
        return NULL;
    }

    @Override
    public PermissionableType getNullValue(){ return NULL; }

    public static Parcelable.Creator<PermissionableType> CREATOR = new Parcelable.Creator<PermissionableType>() {
        public PermissionableType createFromParcel(Parcel in) {
            // The int read must fall in 0..9. For example, 7 yields SCHEDULED_NOTIFICATION, and
            // anything outside that range throws ArrayIndexOutOfBoundsException.
            return PermissionableType.values()[in.readInt()];
        }

        public PermissionableType[] newArray(int size) {
            return new PermissionableType[size];
        }
    };
}
