package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of UserLocationListResponse items found by a search, with the paging details of the search.
 */
public class UserLocationSearchResponse extends SearchResponse<UserLocationListResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 4326937844454817651L;

	public UserLocationSearchResponse() {
		super();
	}

	public UserLocationSearchResponse(final UserLocationSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected UserLocationSearchResponse(final Parcel in) {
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

	public java.util.List<UserLocationListResponse> getUserLocations() {
		return getItems();
	}

	public static final Creator<UserLocationSearchResponse> CREATOR = new Creator<UserLocationSearchResponse>() {
		@Override
		public UserLocationSearchResponse createFromParcel(final Parcel in) {
			return new UserLocationSearchResponse(in);
		}

		@Override
		public UserLocationSearchResponse[] newArray(final int size) {
			return new UserLocationSearchResponse[size];
		}
	};
}
