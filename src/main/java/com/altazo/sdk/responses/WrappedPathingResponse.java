package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single PathingResponse returned by the server, with its type and messages.
 */
public class WrappedPathingResponse extends WrappedResponse<PathingResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 2401505589095427126L;

	public WrappedPathingResponse() {
		super();
	}

	public WrappedPathingResponse(final WrappedPathingResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedPathingResponse(final Parcel in) {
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

	public static final Creator<WrappedPathingResponse> CREATOR = new Creator<WrappedPathingResponse>() {
		@Override
		public WrappedPathingResponse createFromParcel(final Parcel in) {
			return new WrappedPathingResponse(in);
		}

		@Override
		public WrappedPathingResponse[] newArray(final int size) {
			return new WrappedPathingResponse[size];
		}
	};
}
