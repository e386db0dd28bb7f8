/*
 * Lists rank field names, grouped as score periods, time totals, counts, streaks, rank type,
 * application and owner, as IAltazoEnum constants. They parse from exact names, travel through a
 * Parcel as ordinals, and fall back to NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum RankApiMap implements IAltazoEnum, Parcelable {
	TOTAL,
  	WEEKLY,
  	DAILY,
  	MONTHLY,
  	TOP,
  	LOWEST,
  	
  	TOTAL_TIME,
  	WEEKLY_TIME,
  	MONTHLY_TIME,
  	DAILY_TIME,
  	
  	TOTAL_COUNT,
  	WEEKLY_COUNT,
  	MONTHLY_COUNT,
  	DAILY_COUNT,
  	
  	STREAK_COUNT,
  	STREAK_BEST_COUNT,
  	
  	RANK_TYPE,
  	
  	APPLICATION_ID,
  	
  	OWNER_DISPLAY,
  	OWNER_ID,
  	
  	NULL;
	
	
	/**
	 * Catches the exception valueOf throws for an unknown or null name and returns null, not NULL.
	 */
	public static RankApiMap valueOfOrNull(String name){
		
		try{
			
			return RankApiMap.valueOf(name);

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
        // Only the position is written, for example STREAK_COUNT as 14, so inserting a constant
        // earlier changes the numbers of the ones after it.
        dest.writeInt(this.ordinal());
    }

    @Override
    public RankApiMap getDefaultValue(){
        return NULL;
    }

    @Override
    public RankApiMap getNullValue(){ return NULL; }

    public static Parcelable.Creator<RankApiMap> CREATOR = new Parcelable.Creator<RankApiMap>() {
        public RankApiMap createFromParcel(Parcel in) {
            // Valid ordinals are 0..20. For example, 20 decodes as NULL and 16 as RANK_TYPE.
            return RankApiMap.values()[in.readInt()];
        }

        public RankApiMap[] newArray(int size) {
            return new RankApiMap[size];
        }
    };

}
