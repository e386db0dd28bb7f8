/*
 * Enumerates client platforms as IAltazoEnum constants that parse from exact names and cross a
 * Parcel as ordinals. NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PlatformType implements IAltazoEnum, Parcelable {
	ANDROID,
	COCOS2D,
	FACEBOOK,
	HTML5,
	IOS,
	KINDLE,
	MAC,
	NULL,
	UNITY3D,
	WINDOWS,
	WINDOWSPHONE;
	
	
	/**
	 * Swallows the exception from an unknown or null name and returns null, not NULL.
	 */
	public static PlatformType valueOfOrNull(String name){
		
		try{
			
			return PlatformType.valueOf(name);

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
        // Writes the position in declaration order. UNITY3D, for example, becomes 8 because NULL
        // takes index 7.
        dest.writeInt(this.ordinal());
    }

    @Override
    public PlatformType getDefaultValue(){
        return NULL;
    }

    @Override
    public PlatformType getNullValue(){ return NULL; }


    public static Parcelable.Creator<PlatformType> CREATOR = new Parcelable.Creator<PlatformType>() {
        public PlatformType createFromParcel(Parcel in) {
            return PlatformType.values()[in.readInt()];
        }

        public PlatformType[] newArray(int size) {
            return new PlatformType[size];
        }
    };
}
