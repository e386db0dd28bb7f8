/*
 * Enumerates profile data sections and connection groups as IAltazoEnum constants, grouped as
 * profile, settings, apps, connections and audiences. Values are parsed by exact name, parcelled
 * by ordinal, and default to NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ProfileFilters implements IAltazoEnum, Parcelable {
	
	PROFILE,
    PROFILE_CONTACT,
    PROFILE_PERSONAL,
    PROFILE_POSTAL_LOCATION,
    
    SETTINGS,
    
    APPS,
    APPS_STATS,
    APPS_TICKETS,
    APPS_PURCHASES,
    APPS_ACHIEVEMENTS,
    
    CONNECTIONS,
    /**
     * CONNECTIONS_EVERYONE still holds ordinal 11. Removing it would shift the parcelled index of
     * every later constant.
     */
    @Deprecated
    CONNECTIONS_EVERYONE,
    CONNECTIONS_FRIENDS_GROUP,
    CONNECTIONS_FOLLOWERS_GROUP,
    CONNECTIONS_FOLLOWING_GROUP,
    CONNECTIONS_PRIVATE_GROUP,
    
    AUDIENCES,
    AUDIENCE_IDS,
    
    NULL;

	/**
	 * Returns null rather than NULL when the name is null or matches no constant exactly.
	 */
	public static ProfileFilters valueOfOrNull(String name){
		
		try{
			
			return ProfileFilters.valueOf(name);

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
    public ProfileFilters getDefaultValue(){
        return NULL;
    }
    @Override
    public ProfileFilters getNullValue(){ return NULL; }

    public static Parcelable.Creator<ProfileFilters> CREATOR = new Parcelable.Creator<ProfileFilters>() {
        public ProfileFilters createFromParcel(Parcel in) {
            // Valid ordinals run from 0 to 18. For example, 12 decodes as
            // CONNECTIONS_FRIENDS_GROUP.
            return ProfileFilters.values()[in.readInt()];
        }

        public ProfileFilters[] newArray(int size) {
            return new ProfileFilters[size];
        }
    };
}
