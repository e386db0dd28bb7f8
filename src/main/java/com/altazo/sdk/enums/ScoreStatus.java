/*
 * Lists score states and moves them through Android Parcels by ordinal. NULL is both the default
 * and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ScoreStatus implements IAltazoEnum, Parcelable
{
	COMPLETED,
	NULL,
	OWNER_CREDIT,
	SUMMATION,
	TOURNAMENT;
	
	@Override
	public ScoreStatus getDefaultValue()
	{
		return NULL;
	}
	
	public static ScoreStatus valueOfOrNull( final String value )
	{
		try
		{
			// Any exception from valueOf is caught, whether from an unknown name, a different
			// letter case or a null string. The method then returns Java null, not the NULL
			// constant.
			return ScoreStatus.valueOf( value );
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
	
	public static Parcelable.Creator<ScoreStatus> CREATOR = new Parcelable.Creator<ScoreStatus>() 
	{
		public ScoreStatus createFromParcel(Parcel in) 
		{
			return ScoreStatus.values()[in.readInt()];
		}
		
		public ScoreStatus[] newArray(int size)
		{
			return new ScoreStatus[size];
		}
	};

	@Override
	public ScoreStatus getNullValue() {
		return ScoreStatus.NULL;
	}
	
}
