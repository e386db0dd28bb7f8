package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of UserPermissionsResponse items found by a search, with the paging details of the search.
 */
public class UserPermissionsSearchResponse extends SearchResponse<UserPermissionsResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 5058802135983666912L;

	public UserPermissionsSearchResponse() {
		super();
	}

	public UserPermissionsSearchResponse(final UserPermissionsSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected UserPermissionsSearchResponse(final Parcel in) {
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

	public static final Creator<UserPermissionsSearchResponse> CREATOR = new Creator<UserPermissionsSearchResponse>() {
		@Override
		public UserPermissionsSearchResponse createFromParcel(final Parcel in) {
			return new UserPermissionsSearchResponse(in);
		}

		@Override
		public UserPermissionsSearchResponse[] newArray(final int size) {
			return new UserPermissionsSearchResponse[size];
		}
	};
}
