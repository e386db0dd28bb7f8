/*
 * Names payment method fields for API maps, ending in a NULL sentinel, with name lookup that
 * returns null on failure and parceling by ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PaymentMethodApiMap
  implements IAltazoEnum, Parcelable
{
  ID, UPDATED, CREATED, BANK_NAME, PROVIDER, NULL;

  public static PaymentMethodApiMap valueOfOrNull(String img)
  {
    try {
      // Lookup is exact and case-sensitive: "BANK_NAME" gives BANK_NAME, while "bankName" or null
      // is caught and gives Java null rather than NULL.
      return valueOf(img);
    } catch (Exception e) {
    }
    return null;
  }

  public PaymentMethodApiMap getDefaultValue()
  {
    return NULL;
  }

  public PaymentMethodApiMap getNullValue() {
    return NULL;
  }

  public static Parcelable.Creator<PaymentMethodApiMap> CREATOR
    = new Parcelable.Creator<PaymentMethodApiMap>() {
    public PaymentMethodApiMap createFromParcel(Parcel in) {
      return values()[in.readInt()];
    }

    @Override
    public PaymentMethodApiMap[] newArray(int size) {
      return new PaymentMethodApiMap[size];
    }
  };

  public int describeContents()
  {
    // Zero, because the parcel holds only an int and no file descriptors.
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i)
  {
    parcel.writeInt(ordinal());
  }
}
