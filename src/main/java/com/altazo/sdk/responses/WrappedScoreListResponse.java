package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single ScoreListResponse returned by the server, with its type and messages.
 */
public class WrappedScoreListResponse extends WrappedResponse<ScoreListResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 6278802683468531746L;

	public WrappedScoreListResponse() {
		super();
	}

	public WrappedScoreListResponse(final WrappedScoreListResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedScoreListResponse(final Parcel in) {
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

	public static final Creator<WrappedScoreListResponse> CREATOR = new Creator<WrappedScoreListResponse>() {
		@Override
		public WrappedScoreListResponse createFromParcel(final Parcel in) {
			return new WrappedScoreListResponse(in);
		}

		@Override
		public WrappedScoreListResponse[] newArray(final int size) {
			return new WrappedScoreListResponse[size];
		}
	};
}
