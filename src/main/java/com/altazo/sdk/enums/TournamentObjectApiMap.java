/*
 * Lists tournament object fields and parcels each by ordinal. getDefaultValue returns
 * PLAYER_SCORE_COUNT while getNullValue returns NULL, so the two are not interchangeable here.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum TournamentObjectApiMap implements IAltazoEnum, Parcelable
{
	ID,
	PLAYER_SCORE_COUNT,
	NULL;
	
	@Override
	public TournamentObjectApiMap getDefaultValue()
	{
		return PLAYER_SCORE_COUNT;
	}
	
	@Override
	public TournamentObjectApiMap getNullValue()
	{
		return NULL;
	}
	
	public static TournamentObjectApiMap valueOfOrNull( final String value )
	{
		try
		{
			return TournamentObjectApiMap.valueOf( value );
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
	
	public static Parcelable.Creator<TournamentObjectApiMap> CREATOR = new Parcelable.Creator<TournamentObjectApiMap>() 
	{
		public TournamentObjectApiMap createFromParcel(Parcel in) 
		{
			// ID decodes from 0, PLAYER_SCORE_COUNT from 1 and NULL from 2. Any other int throws
			// ArrayIndexOutOfBoundsException.
			return TournamentObjectApiMap.values()[in.readInt()];
		}
		
		public TournamentObjectApiMap[] newArray(int size)
		{
			return new TournamentObjectApiMap[size];
		}
	};
	
}
