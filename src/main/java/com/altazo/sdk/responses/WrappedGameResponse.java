package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single GameResponse returned by the server, with its type and messages.
 */
public class WrappedGameResponse extends WrappedResponse<GameResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -1590330696236892189L;

	public WrappedGameResponse() {
		super();
	}

	public WrappedGameResponse(final WrappedGameResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedGameResponse(final Parcel in) {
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

	public static final Creator<WrappedGameResponse> CREATOR = new Creator<WrappedGameResponse>() {
		@Override
		public WrappedGameResponse createFromParcel(final Parcel in) {
			return new WrappedGameResponse(in);
		}

		@Override
		public WrappedGameResponse[] newArray(final int size) {
			return new WrappedGameResponse[size];
		}
	};
}
