package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedRatingResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8676638588408486809L;

	public WrappedRatingResponse() {
		super();
	}

	public WrappedRatingResponse(final WrappedRatingResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedRatingResponse(final Parcel in) {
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

	public static final Creator<WrappedRatingResponse> CREATOR = new Creator<WrappedRatingResponse>() {
		@Override
		public WrappedRatingResponse createFromParcel(final Parcel in) {
			return new WrappedRatingResponse(in);
		}

		@Override
		public WrappedRatingResponse[] newArray(final int size) {
			return new WrappedRatingResponse[size];
		}
	};
}
