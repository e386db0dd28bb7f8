/*
 * Lists kinds of payment info with a NULL sentinel. getDefaultValue and getNullValue both answer
 * NULL, and parcels store the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PaymentInfoType
  implements IAltazoEnum, Parcelable
{
  CREDIT_CARD, BANK_ACCOUNT, CRYPTO, NULL;

  public static PaymentInfoType valueOfOrNull(String s)
  {
    try {
      return valueOf(s);
    } catch (Exception e) {
    }
    return null;
  }

  public PaymentInfoType getDefaultValue()
  {
    return NULL;
  }

  public PaymentInfoType getNullValue() {
    return NULL;
  }

  public static Parcelable.Creator<PaymentInfoType> CREATOR
    = new Parcelable.Creator<PaymentInfoType>() {
    public PaymentInfoType createFromParcel(Parcel in) {
      // Indexes values() by the stored int, so CRYPTO written as 2 comes back as CRYPTO, and an
      // int outside 0 to 3 throws ArrayIndexOutOfBoundsException.
      return values()[in.readInt()];
    }

    @Override
    public PaymentInfoType[] newArray(int size) {
      return new PaymentInfoType[size];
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
