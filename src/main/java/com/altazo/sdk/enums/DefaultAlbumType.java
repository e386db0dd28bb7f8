/*
 * Album kind constants, parsed by exact name and parcelled by ordinal; NULL, not any DEFAULT_
 * constant, is both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum DefaultAlbumType implements IAltazoEnum, Parcelable
{
	DEFAULT_APP_ICON,
	DEFAULT_APP_LOGO,
	DEFAULT_PROFILE_AVATAR,
	NULL,
	PROFILE;

	/**
	 * Unknown or null names return Java null instead of throwing.
	 */
	public static DefaultAlbumType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public DefaultAlbumType getDefaultValue(){
        return NULL;
    }
	
	@Override
	public DefaultAlbumType getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // PROFILE is declared after NULL, so it writes 4 while NULL writes 3.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<DefaultAlbumType> CREATOR = new Parcelable.Creator<DefaultAlbumType>(){
		public DefaultAlbumType createFromParcel(Parcel in){
            // Uses the same declaration order to rebuild the constant.
            return DefaultAlbumType.values()[in.readInt()];
		}

		public DefaultAlbumType[] newArray(int size){
            return new DefaultAlbumType[size];
		}

	};

}
