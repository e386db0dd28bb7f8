package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of LeaderboardResponse items found by a search, with the paging details of the search.
 */
public class LeaderboardSearchResponse extends SearchResponse<LeaderboardResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -8645620868630599932L;

	public LeaderboardSearchResponse() {
		super();
	}

	public LeaderboardSearchResponse(final LeaderboardSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected LeaderboardSearchResponse(final Parcel in) {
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

	public static final Creator<LeaderboardSearchResponse> CREATOR = new Creator<LeaderboardSearchResponse>() {
		@Override
		public LeaderboardSearchResponse createFromParcel(final Parcel in) {
			return new LeaderboardSearchResponse(in);
		}

		@Override
		public LeaderboardSearchResponse[] newArray(final int size) {
			return new LeaderboardSearchResponse[size];
		}
	};
}
