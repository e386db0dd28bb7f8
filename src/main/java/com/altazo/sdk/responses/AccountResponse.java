package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * An account with all its details.
 */
public class AccountResponse extends AccountShortResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -1320361388347309107L;

	public AccountResponse() {
		super();
	}

	public AccountResponse(final AccountResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected AccountResponse(final Parcel in) {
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

	public static final Creator<AccountResponse> CREATOR = new Creator<AccountResponse>() {
		@Override
		public AccountResponse createFromParcel(final Parcel in) {
			return new AccountResponse(in);
		}

		@Override
		public AccountResponse[] newArray(final int size) {
			return new AccountResponse[size];
		}
	};
}
