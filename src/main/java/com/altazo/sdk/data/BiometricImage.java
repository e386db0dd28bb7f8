/*
 * Holds one biometric sample as a string payload plus an optional capture position, on top of the
 * shared fields of AltazoDataObject. It can be copied, compared, hashed and sent through an
 * Android Parcel. The Parcel constructor must read values in exactly the order writeToParcel
 * writes them, with superclass state first.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.enums.BiometricPosition;

public class BiometricImage extends AltazoDataObject {
	private static final long serialVersionUID = -4803571524252163209L;
	protected String data;

	protected BiometricPosition position;
	
	/** Empty, default constructor. */
	public BiometricImage() {}

	/**
	 * Copies the superclass state, then the payload and the position. Strings and enum values are
	 * immutable, so sharing them is enough.
	 */
	public BiometricImage(BiometricImage o) {
		super(o);
        this.data = o.data;
        this.position = o.position;
	}

	protected BiometricImage(Parcel in) {
		super(in);
        this.data = in.readString();
        int tmpPosition = in.readInt();
        // A value of -1 marks a null position. Any other value is an ordinal, so ordinal 2 comes
        // back as values()[2]. Reordering the BiometricPosition constants changes what stored
        // parcels decode to.
        this.position = tmpPosition == -1 ? null : BiometricPosition.values()[tmpPosition];
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append(AltazoKeys.decodeString("")).append(this.data).append('\'')
				.append(DataReader.decodeString("")).append(this.position)
				.append(AltazoKeys.decodeString(""))
				.append(super.toString())
				.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BiometricImage)) return false;
		if (!super.equals(o)) return false;

		BiometricImage that = (BiometricImage) o;

		if (this.data != null ? !this.data.equals(that.data) : that.data != null) return false;
		return this.position == that.position;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
        // Mixes in the same fields that equals compares, with null counting as 0, so equal objects
        // get equal hashes.
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        result = 31 * result + (this.position != null ? this.position.hashCode() : 0);
		return result;
	}

	public BiometricPosition getPosition() {
		// The field itself may be null, and callers get the result of internalGetEnum with UNKNOWN
		// passed as the fallback.
		return internalGetEnum(this.position, BiometricPosition.UNKNOWN);
	}

	public void setPosition(BiometricPosition position) {
		this.position = position;
	}

	public String getData() {
		return internalGetString(this.data);
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.data);
        dest.writeInt(this.position == null ? -1 : this.position.ordinal());
	}

	public static final Parcelable.Creator<BiometricImage> CREATOR = new Parcelable.Creator<BiometricImage>() {
		@Override
		public BiometricImage createFromParcel(Parcel in) {
			return new BiometricImage(in);
		}

		@Override
		public BiometricImage[] newArray(int size) {
			return new BiometricImage[size];
		}
	};
}
