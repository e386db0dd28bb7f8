/*
 * Names API map keys, here only ID, plus a NULL sentinel, and parcels each constant as its
 * ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum LikeApiMap
  implements IAltazoEnum, Parcelable
{
  ID, NULL;

  public static LikeApiMap valueOfOrNull(String img)
  {
    try {
      return valueOf(img);
    } catch (Exception e) {
    }
    return null;
  }

  public LikeApiMap getDefaultValue()
  {
    return NULL;
  }

  public LikeApiMap getNullValue() {
    return NULL;
  }

  public static Parcelable.Creator<LikeApiMap> CREATOR
    = new Parcelable.Creator<LikeApiMap>() {
    public LikeApiMap createFromParcel(Parcel in) {
      return values()[in.readInt()];
    }

    @Override
    public LikeApiMap[] newArray(int size) {
      return new LikeApiMap[size];
    }
  };

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i)
  {
    // The ordinal ties parcels to the order of the constants: ID is 0 and NULL is 1, so reordering
    // or inserting constants changes what createFromParcel rebuilds.
    parcel.writeInt(ordinal());
  }
}
