/*
 * Lists score types and parcels each one as its ordinal. Unlike most enums here, the default is
 * WALLET, while the null value stays NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ScoreType implements IAltazoEnum, Parcelable
{
	WALLET,
	CLICKS,
	BLENDED,
	NULL;
	
	@Override
	public ScoreType getDefaultValue()
	{
		return WALLET;
	}
	
	@Override
	public ScoreType getNullValue()
	{
		return NULL;
	}
	
	public static ScoreType valueOfOrNull( final String value )
	{
		try
		{
			return ScoreType.valueOf( value );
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
		// Only the ordinal is written, so BLENDED travels as 2 and is rebuilt as values()[2].
		// Inserting a constant before it would change what existing parcels decode to.
		dest.writeInt( this.ordinal() );
	}
	
	public static Parcelable.Creator<ScoreType> CREATOR = new Parcelable.Creator<ScoreType>() 
	{
		public ScoreType createFromParcel(Parcel in) 
		{
			return ScoreType.values()[in.readInt()];
		}
		
		public ScoreType[] newArray(int size)
		{
			return new ScoreType[size];
		}
	};
	
}
