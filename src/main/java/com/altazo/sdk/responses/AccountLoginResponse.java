package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The answer to a login or account creation: the account and its session details.
 */
public class AccountLoginResponse extends AccountShortResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -5482141273297107061L;

	protected List<AccountShortResponse> associatedAccounts;

	public AccountLoginResponse() {
		super();
	}

	public AccountLoginResponse(final AccountLoginResponse source) {
		super(source);
		this.associatedAccounts = source.associatedAccounts;
	}

	@SuppressWarnings("unchecked")
	protected AccountLoginResponse(final Parcel in) {
		super(in);
		this.associatedAccounts = in.createTypedArrayList(AccountShortResponse.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.associatedAccounts);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AccountLoginResponse that = (AccountLoginResponse) o;
		return Objects.equals(this.associatedAccounts, that.associatedAccounts);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.associatedAccounts != null ? this.associatedAccounts.hashCode() : 0);
		return result;
	}

	public List<AccountShortResponse> getAssociatedAccounts() {
		return internalGetList(this.associatedAccounts);
	}

	public void setAssociatedAccounts(final List<AccountShortResponse> associatedAccounts) {
		this.associatedAccounts = associatedAccounts;
	}

	public static final Creator<AccountLoginResponse> CREATOR = new Creator<AccountLoginResponse>() {
		@Override
		public AccountLoginResponse createFromParcel(final Parcel in) {
			return new AccountLoginResponse(in);
		}

		@Override
		public AccountLoginResponse[] newArray(final int size) {
			return new AccountLoginResponse[size];
		}
	};
}
