/*
 * Enumerates pack kinds, parsed from names and parcelled by ordinal, with NULL as both the default
 * and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PackType implements IAltazoEnum, Parcelable {
	BUILTIN,
	DOWNLOAD,
	NULL,
	THEME,
	THRESHOLD,
	TUTORIAL;
	
	
	/**
	 * Returns null when name is null or does not exactly match a constant, as with "theme".
	 */
	public static PackType valueOfOrNull(String name){
		
		try{
			
			return PackType.valueOf(name);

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
    public PackType getDefaultValue(){
        return NULL;
    }
    @Override
    public PackType getNullValue(){ return NULL; }


    public static Parcelable.Creator<PackType> CREATOR = new Parcelable.Creator<PackType>() {
        public PackType createFromParcel(Parcel in) {
            // NULL sits at index 2, so THEME is written and read as 3. Inserting a constant
            // earlier would shift every later index.
            return PackType.values()[in.readInt()];
        }

        public PackType[] newArray(int size) {
            return new PackType[size];
        }
    };
}
