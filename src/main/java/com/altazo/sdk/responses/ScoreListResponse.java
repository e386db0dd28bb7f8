package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A list of ScoreResponse items.
 */
public class ScoreListResponse extends ListResponse<ScoreResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 7544183041317752409L;

	public ScoreListResponse() {
		super();
	}

	public ScoreListResponse(final ScoreListResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ScoreListResponse(final Parcel in) {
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

	public static final Creator<ScoreListResponse> CREATOR = new Creator<ScoreListResponse>() {
		@Override
		public ScoreListResponse createFromParcel(final Parcel in) {
			return new ScoreListResponse(in);
		}

		@Override
		public ScoreListResponse[] newArray(final int size) {
			return new ScoreListResponse[size];
		}
	};
}
