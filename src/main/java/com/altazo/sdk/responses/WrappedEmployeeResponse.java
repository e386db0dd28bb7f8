package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single EmployeeResponse returned by the server, with its type and messages.
 */
public class WrappedEmployeeResponse extends WrappedResponse<EmployeeResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 2651924680123492380L;

	public WrappedEmployeeResponse() {
		super();
	}

	public WrappedEmployeeResponse(final WrappedEmployeeResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedEmployeeResponse(final Parcel in) {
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

	public static final Creator<WrappedEmployeeResponse> CREATOR = new Creator<WrappedEmployeeResponse>() {
		@Override
		public WrappedEmployeeResponse createFromParcel(final Parcel in) {
			return new WrappedEmployeeResponse(in);
		}

		@Override
		public WrappedEmployeeResponse[] newArray(final int size) {
			return new WrappedEmployeeResponse[size];
		}
	};
}
