/*
 * Lists reward split kinds and parcels each by ordinal. NULL comes first at ordinal 0 and is
 * returned as both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum SplitRewardType implements IAltazoEnum, Parcelable
{
	NULL,
	EVEN,
	ALL,
	FIRST,
	RANDOM;
	
	@Override
	public SplitRewardType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public SplitRewardType getNullValue()
	{
		return NULL;
	}
	
	public static SplitRewardType valueOfOrNull( final String value )
	{
		try
		{
			return SplitRewardType.valueOf( value );
		}
		catch ( Exception ex )
		{
		}
		
		return null;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest , int flags )
	{
		// Because NULL is ordinal 0, a parcel holding 0 decodes to NULL. RANDOM goes out as 4 and
		// comes back as values()[4].
		dest.writeInt( this.ordinal() );
	}
	
	public static Parcelable.Creator<SplitRewardType> CREATOR = new Parcelable.Creator<SplitRewardType>() 
	{
		public SplitRewardType createFromParcel(Parcel in) 
		{
			return SplitRewardType.values()[in.readInt()];
		}
		
		public SplitRewardType[] newArray(int size)
		{
			return new SplitRewardType[size];
		}
	};
	
}
