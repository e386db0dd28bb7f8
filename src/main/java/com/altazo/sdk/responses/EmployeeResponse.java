package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * An employee: an account that works for an employer account.
 */
public class EmployeeResponse extends AccountShortResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -7336836890542149928L;

	protected AccountShortResponse employer;

	public EmployeeResponse() {
		super();
	}

	public EmployeeResponse(final EmployeeResponse source) {
		super(source);
		this.employer = source.employer;
	}

	@SuppressWarnings("unchecked")
	protected EmployeeResponse(final Parcel in) {
		super(in);
		this.employer = in.readParcelable(AccountShortResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.employer, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final EmployeeResponse that = (EmployeeResponse) o;
		return Objects.equals(this.employer, that.employer);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.employer != null ? this.employer.hashCode() : 0);
		return result;
	}

	public AccountShortResponse getEmployer() {
		return internalGetCustomObj(this.employer, AccountShortResponse.class);
	}

	public void setEmployer(final AccountShortResponse employer) {
		this.employer = employer;
	}

	public static final Creator<EmployeeResponse> CREATOR = new Creator<EmployeeResponse>() {
		@Override
		public EmployeeResponse createFromParcel(final Parcel in) {
			return new EmployeeResponse(in);
		}

		@Override
		public EmployeeResponse[] newArray(final int size) {
			return new EmployeeResponse[size];
		}
	};
}
