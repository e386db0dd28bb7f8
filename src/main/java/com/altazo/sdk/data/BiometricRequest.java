/*
 * Bundles one face image and a list of fingerprint images into a single request built on
 * AltazoDataObject. The getters go through the inherited internalGet helpers, while the setters
 * store the given references directly. Parcel transport writes superclass state, then the face,
 * then the fingerprint list, and the Parcel constructor reads them back in the same order.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.comparators.DistanceComparator;

import java.util.List;

public class BiometricRequest extends AltazoDataObject {
	private static final long serialVersionUID = -6797725341464631939L;
	protected BiometricImage face;
	protected List<FingerprintBiometricImage> fingerprints;
	
	/** Empty, default constructor. */
	public BiometricRequest() {}

	/**
	 * Shallow copy: the new request shares the same face object and fingerprint list, so changes
	 * made to that list show up in both requests.
	 */
	public BiometricRequest(BiometricRequest o) {
		super(o);
        this.face = o.face;
        this.fingerprints = o.fingerprints;
	}

	protected BiometricRequest(Parcel in) {
		super(in);
        // readParcelable pairs with writeParcelable, which stores the concrete class name, so a
        // face that is a BiometricImage subclass is recreated as that subclass.
        this.face = in.readParcelable(BiometricImage.class.getClassLoader());
        // Every element is rebuilt through FingerprintBiometricImage.CREATOR, because
        // writeTypedList stores no class for each item. A list written out as null comes back as
        // null.
        this.fingerprints = in.createTypedArrayList(FingerprintBiometricImage.CREATOR);
	}

	public BiometricImage getFace() {
		return internalGetCustomObj(this.face, BiometricImage.class);
	}

	public void setFace(BiometricImage face) {
		this.face = face;
	}

	public List<FingerprintBiometricImage> getFingerprints() {
		return internalGetList(this.fingerprints);
	}

	public void setFingerprints(List<FingerprintBiometricImage> fingerprints) {
		this.fingerprints = fingerprints;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BiometricRequest)) return false;
		if (!super.equals(o)) return false;

		BiometricRequest that = (BiometricRequest) o;

		if (this.face != null ? !this.face.equals(that.face) : that.face != null) return false;
		// Lists compare element by element in order, so the same fingerprints in a different order
		// make two requests unequal.
		return this.fingerprints != null ? this.fingerprints.equals(that.fingerprints) : that.fingerprints == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
        result = 31 * result + (this.face != null ? this.face.hashCode() : 0);
        result = 31 * result + (this.fingerprints != null ? this.fingerprints.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append(DistanceComparator.decodeString("")).append(this.face).append(PFPortableData.decodeString(""))
				.append(this.fingerprints).append(DistanceComparator.decodeString(""))
				.append(super.toString())
				.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.face, flags);
        dest.writeTypedList(this.fingerprints);
	}

	public static final Parcelable.Creator<BiometricRequest> CREATOR = new Parcelable.Creator<BiometricRequest>() {
		@Override
		public BiometricRequest createFromParcel(Parcel in) {
			return new BiometricRequest(in);
		}

		@Override
		public BiometricRequest[] newArray(int size) {
			return new BiometricRequest[size];
		}
	};
}
