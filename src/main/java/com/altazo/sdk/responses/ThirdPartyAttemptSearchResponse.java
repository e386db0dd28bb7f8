package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class ThirdPartyAttemptSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -6295248836210933029L;

	public ThirdPartyAttemptSearchResponse() {
		super();
	}

	public ThirdPartyAttemptSearchResponse(final ThirdPartyAttemptSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ThirdPartyAttemptSearchResponse(final Parcel in) {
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

	public static final Creator<ThirdPartyAttemptSearchResponse> CREATOR = new Creator<ThirdPartyAttemptSearchResponse>() {
		@Override
		public ThirdPartyAttemptSearchResponse createFromParcel(final Parcel in) {
			return new ThirdPartyAttemptSearchResponse(in);
		}

		@Override
		public ThirdPartyAttemptSearchResponse[] newArray(final int size) {
			return new ThirdPartyAttemptSearchResponse[size];
		}
	};
}
