/*
 * Extends the profile response with a list of associated short accounts and a third-party
 * credential, and carries both across Android parcels after the inherited fields. A Parcel is read
 * back by position, so the parcel constructor and writeToParcel must handle the superclass fields
 * first and then the list and the credential in the same order. equals and hashCode add both
 * fields on top of the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.comparators.DistanceComparator;

import java.util.List;

/**
 * This class represents the a third party profile.
 *
 */
public class ThirdPartyProfileResponse extends ProfileResponse implements Parcelable {

	private static final long serialVersionUID = 4655112716496966417L;

	protected List<AccountShortResponse> associatedAccounts;
	protected ThirdPartyCredentialResponse thirdPartyCredential;

	public ThirdPartyProfileResponse() {
		super();
	}

	public ThirdPartyProfileResponse(ThirdPartyProfileResponse profileResponse) {
		super(profileResponse);
		
		// Copies references, not contents: the new object shares the same list and credential
		// instance, so changes made to the list through either object show up in both.
		associatedAccounts = profileResponse.associatedAccounts;
		thirdPartyCredential = profileResponse.thirdPartyCredential;
	}

	protected ThirdPartyProfileResponse(Parcel in) {
		super(in);

		// Reads in the order writeToParcel writes, list first and then credential; a list written
		// as null comes back as null.
		associatedAccounts = in.createTypedArrayList(AccountShortResponse.CREATOR);
		thirdPartyCredential = in.readParcelable(ThirdPartyCredentialResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeTypedList(associatedAccounts);
		dest.writeParcelable(thirdPartyCredential, flags);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means a subclass instance never equals a
		// ThirdPartyProfileResponse, even when every field matches.
		if (getClass() != obj.getClass())
			return false;
		if (!super.equals(obj))
			return false;
		ThirdPartyProfileResponse other = (ThirdPartyProfileResponse) obj;
		if (associatedAccounts == null) {
			if (other.associatedAccounts != null)
				return false;
		} else if (!associatedAccounts.equals(other.associatedAccounts))
			return false;
		if (thirdPartyCredential == null) {
			if (other.thirdPartyCredential != null)
				return false;
		} else if (!thirdPartyCredential.equals(other.thirdPartyCredential))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Output gives associatedAccounts, then the credential, then the superclass text, each
		// preceded by what the decode helper calls return.
		return DistanceComparator.decode("") +
				associatedAccounts +
				PFMessageInputStream.flipXorChars("") +
				thirdPartyCredential +
				DistanceComparator.decode("") +
				super.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Null fields contribute 0; e.g. with a superclass hash of 1, a null list and a null
		// credential, the result is 31*(31*1+0)+0 = 961.
		result = prime * result + ((associatedAccounts == null) ? 0 : associatedAccounts.hashCode());
		result = prime * result + ((thirdPartyCredential == null) ? 0 : thirdPartyCredential.hashCode());
		return result;
	}

	/**
	 * @return the associatedAccounts
	 */
	public List<AccountShortResponse> getAssociatedAccounts() {
		return internalGetList(associatedAccounts);
	}

	/**
	 * @param associatedAccounts the associatedAccounts to set
	 */
	public void setAssociatedAccounts(List<AccountShortResponse> associatedAccounts) {
		this.associatedAccounts = associatedAccounts;
	}

	/**
	 * @return the thirdPartyCredential
	 */
	public ThirdPartyCredentialResponse getThirdPartyCredential() {
		return internalGetCustomObj(thirdPartyCredential, com.altazo.sdk.responses.ThirdPartyCredentialResponse.class);
	}

	/**
	 * @param thirdPartyCredential the thirdPartyCredential to set
	 */
	public void setThirdPartyCredential(ThirdPartyCredentialResponse thirdPartyCredential) {
		this.thirdPartyCredential = thirdPartyCredential;
	}

	/**
	 * Android finds this public static field by name to rebuild instances, and createFromParcel
	 * delegates to the parcel constructor so the read order lives in one place.
	 */
	public static final Parcelable.Creator<ThirdPartyProfileResponse> CREATOR = new Parcelable.Creator<ThirdPartyProfileResponse>() {
		@Override
		public ThirdPartyProfileResponse createFromParcel(Parcel in) {
			return new ThirdPartyProfileResponse(in);
		}

		@Override
		public ThirdPartyProfileResponse[] newArray(int size) {
			return new ThirdPartyProfileResponse[size];
		}
	};
}
