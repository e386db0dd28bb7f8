package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of ThirdPartyCredentialResponse items found by a search, with the paging details of the search.
 */
public class ThirdPartyCredentialSearchResponse extends SearchResponse<ThirdPartyCredentialResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 3016219870381910901L;

	public ThirdPartyCredentialSearchResponse() {
		super();
	}

	public ThirdPartyCredentialSearchResponse(final ThirdPartyCredentialSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ThirdPartyCredentialSearchResponse(final Parcel in) {
		super(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
	}

	public static final Creator<ThirdPartyCredentialSearchResponse> CREATOR = new Creator<ThirdPartyCredentialSearchResponse>() {
		@Override
		public ThirdPartyCredentialSearchResponse createFromParcel(final Parcel in) {
			return new ThirdPartyCredentialSearchResponse(in);
		}

		@Override
		public ThirdPartyCredentialSearchResponse[] newArray(final int size) {
			return new ThirdPartyCredentialSearchResponse[size];
		}
	};
}
