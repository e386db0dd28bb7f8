package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single ConnectionResponse returned by the server, with its type and messages.
 */
public class WrappedConnectionResponse extends WrappedResponse<ConnectionResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -5950241410306989897L;

	public WrappedConnectionResponse() {
		super();
	}

	public WrappedConnectionResponse(final WrappedConnectionResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedConnectionResponse(final Parcel in) {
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

	public static final Creator<WrappedConnectionResponse> CREATOR = new Creator<WrappedConnectionResponse>() {
		@Override
		public WrappedConnectionResponse createFromParcel(final Parcel in) {
			return new WrappedConnectionResponse(in);
		}

		@Override
		public WrappedConnectionResponse[] newArray(final int size) {
			return new WrappedConnectionResponse[size];
		}
	};
}
