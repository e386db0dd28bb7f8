package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single RetailerResponse returned by the server, with its type and messages.
 */
public class WrappedRetailerFullResponse extends WrappedResponse<RetailerResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 1598814234192432276L;

	public WrappedRetailerFullResponse() {
		super();
	}

	public WrappedRetailerFullResponse(final WrappedRetailerFullResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedRetailerFullResponse(final Parcel in) {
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

	public static final Creator<WrappedRetailerFullResponse> CREATOR = new Creator<WrappedRetailerFullResponse>() {
		@Override
		public WrappedRetailerFullResponse createFromParcel(final Parcel in) {
			return new WrappedRetailerFullResponse(in);
		}

		@Override
		public WrappedRetailerFullResponse[] newArray(final int size) {
			return new WrappedRetailerFullResponse[size];
		}
	};
}
