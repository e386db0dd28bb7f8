package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A list of UserPermissionsResponse items.
 */
public class UserPermissionsListResponse extends ListResponse<UserPermissionsResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 6218680932951494750L;

	public UserPermissionsListResponse() {
		super();
	}

	public UserPermissionsListResponse(final UserPermissionsListResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected UserPermissionsListResponse(final Parcel in) {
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

	public static final Creator<UserPermissionsListResponse> CREATOR = new Creator<UserPermissionsListResponse>() {
		@Override
		public UserPermissionsListResponse createFromParcel(final Parcel in) {
			return new UserPermissionsListResponse(in);
		}

		@Override
		public UserPermissionsListResponse[] newArray(final int size) {
			return new UserPermissionsListResponse[size];
		}
	};
}
