package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single ScoreResponse returned by the server, with its type and messages.
 */
public class WrappedScoreResponse extends WrappedResponse<ScoreResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 1568340914673770763L;

	public WrappedScoreResponse() {
		super();
	}

	public WrappedScoreResponse(final WrappedScoreResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedScoreResponse(final Parcel in) {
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

	public static final Creator<WrappedScoreResponse> CREATOR = new Creator<WrappedScoreResponse>() {
		@Override
		public WrappedScoreResponse createFromParcel(final Parcel in) {
			return new WrappedScoreResponse(in);
		}

		@Override
		public WrappedScoreResponse[] newArray(final int size) {
			return new WrappedScoreResponse[size];
		}
	};
}
