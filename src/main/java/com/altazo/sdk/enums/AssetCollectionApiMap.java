/*
 * Field names of an asset collection as enum constants, with NULL as both the default and the null
 * value. Each constant travels between Android components as its ordinal int, and CREATOR rebuilds
 * it from that int.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AssetCollectionApiMap implements IAltazoEnum, Parcelable {
    CREATED,
    DESCRIPTION,
    DISLIKES,
    END_DATE,
    LIKES,
    NULL,
    OWNER_DISPLAY,
    START_DATE,
    TITLE;
    
    public static AssetCollectionApiMap valueOfOrNull(String value){
        try{
            return AssetCollectionApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AssetCollectionApiMap getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AssetCollectionApiMap getNullValue() {
        return NULL;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
    
    /**
     * Decodes by index into values(), so the order of the constants is the wire format.
     * DESCRIPTION goes out as 1 and comes back as values()[1], and reordering would change what
     * parcels written before the change decode to.
     */
    public static Creator<AssetCollectionApiMap> CREATOR = new Creator<AssetCollectionApiMap>() {
        public AssetCollectionApiMap createFromParcel(Parcel source) {
            return AssetCollectionApiMap.values()[source.readInt()];
        }
        
        public AssetCollectionApiMap[] newArray(int size) {
            return new AssetCollectionApiMap[size];
        }
    };
    
}
