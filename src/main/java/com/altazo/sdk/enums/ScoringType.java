/*
 * Two scoring targets plus NULL, which is returned as both the default and the null value. Each
 * value crosses a Parcel as its ordinal and is rebuilt by indexing values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ScoringType implements IAltazoEnum, Parcelable
{
	GAME_LEVEL,
	GAME_OBJECT,
	NULL;
	
	@Override
	public ScoringType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public ScoringType getNullValue()
	{
		return NULL;
	}
	
	public static ScoringType valueOfOrNull( final String value )
	{
		try
		{
			return ScoringType.valueOf( value );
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
		dest.writeInt( this.ordinal() );
	}
	
	public static Parcelable.Creator<ScoringType> CREATOR = new Parcelable.Creator<ScoringType>() 
	{
		public ScoringType createFromParcel(Parcel in) 
		{
			// Reads back the ordinal written by writeToParcel. Any int outside 0 to 2 throws
			// ArrayIndexOutOfBoundsException.
			return ScoringType.values()[in.readInt()];
		}
		
		public ScoringType[] newArray(int size)
		{
			return new ScoringType[size];
		}
	};
	
}
