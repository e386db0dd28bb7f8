package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single RetailerLocationResponse returned by the server, with its type and messages.
 */
public class WrappedRetailerLocationResponse extends WrappedResponse<RetailerLocationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 3902744767555862032L;

	public WrappedRetailerLocationResponse() {
		super();
	}

	public WrappedRetailerLocationResponse(final WrappedRetailerLocationResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedRetailerLocationResponse(final Parcel in) {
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

	public static final Creator<WrappedRetailerLocationResponse> CREATOR = new Creator<WrappedRetailerLocationResponse>() {
		@Override
		public WrappedRetailerLocationResponse createFromParcel(final Parcel in) {
			return new WrappedRetailerLocationResponse(in);
		}

		@Override
		public WrappedRetailerLocationResponse[] newArray(final int size) {
			return new WrappedRetailerLocationResponse[size];
		}
	};
}
