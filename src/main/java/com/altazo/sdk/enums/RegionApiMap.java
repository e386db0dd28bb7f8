/*
 * Names region fields for API maps with a NULL sentinel, looked up by name with null on failure,
 * and parceled by ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum RegionApiMap
  implements IAltazoEnum, Parcelable
{
  ID, UPDATED, NAME, DISTANCE, NULL;

  public static RegionApiMap valueOfOrNull(String s)
  {
    try {
      // valueOf throws for an unknown name or for null, and the catch turns both into Java null,
      // so "DISTANCE" gives DISTANCE but "distance" gives null.
      return valueOf(s);
    } catch (Exception e) {
    }
    return null;
  }

  public RegionApiMap getDefaultValue()
  {
    return NULL;
  }

  public RegionApiMap getNullValue() {
    return NULL;
  }

  public static Parcelable.Creator<RegionApiMap> CREATOR
    = new Parcelable.Creator<RegionApiMap>() {
    public RegionApiMap createFromParcel(Parcel in) {
      return values()[in.readInt()];
    }

    @Override
    public RegionApiMap[] newArray(int size) {
      return new RegionApiMap[size];
    }
  };

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i)
  {
    parcel.writeInt(ordinal());
  }
}
