package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of ProfileResponse items found by a search, with the paging details of the search.
 */
public class ProfileSearchResponse extends SearchResponse<ProfileResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 5583471383074966019L;

	public ProfileSearchResponse() {
		super();
	}

	public ProfileSearchResponse(final ProfileSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ProfileSearchResponse(final Parcel in) {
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

	public static final Creator<ProfileSearchResponse> CREATOR = new Creator<ProfileSearchResponse>() {
		@Override
		public ProfileSearchResponse createFromParcel(final Parcel in) {
			return new ProfileSearchResponse(in);
		}

		@Override
		public ProfileSearchResponse[] newArray(final int size) {
			return new ProfileSearchResponse[size];
		}
	};
}
