package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single PackResponse returned by the server, with its type and messages.
 */
public class WrappedPackResponse extends WrappedResponse<PackResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 3400207669576461504L;

	public WrappedPackResponse() {
		super();
	}

	public WrappedPackResponse(final WrappedPackResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedPackResponse(final Parcel in) {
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

	public static final Creator<WrappedPackResponse> CREATOR = new Creator<WrappedPackResponse>() {
		@Override
		public WrappedPackResponse createFromParcel(final Parcel in) {
			return new WrappedPackResponse(in);
		}

		@Override
		public WrappedPackResponse[] newArray(final int size) {
			return new WrappedPackResponse[size];
		}
	};
}
