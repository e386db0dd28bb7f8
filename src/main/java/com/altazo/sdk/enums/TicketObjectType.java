/*
 * Lists ticket object kinds, alphabetical up to TICKETS with CUSTOM after it, and parcels each by
 * ordinal. NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum TicketObjectType implements IAltazoEnum, Parcelable
{
	APPLICATION,
	ASSET,
	GAME,
	GAME_LEVEL,
	GAME_OBJECT,
	MISSION,
	NULL,
	PACK,
	PROFILE,
	TICKETS,
	CUSTOM;
	
	@Override
	public TicketObjectType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public TicketObjectType getNullValue()
	{
		return NULL;
	}
	
	public static TicketObjectType valueOfOrNull( final String value )
	{
		try
		{
			return TicketObjectType.valueOf( value );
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
	
	public static Parcelable.Creator<TicketObjectType> CREATOR = new Parcelable.Creator<TicketObjectType>() 
	{
		public TicketObjectType createFromParcel(Parcel in) 
		{
			// CUSTOM decodes from 10 and NULL from 6, so decoding depends on writer and reader
			// sharing this exact constant order.
			return TicketObjectType.values()[in.readInt()];
		}
		
		public TicketObjectType[] newArray(int size)
		{
			return new TicketObjectType[size];
		}
	};
	
}
