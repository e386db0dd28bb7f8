package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A leaderboard with all its details.
 */
public class LeaderboardFullResponse extends LeaderboardResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 6199077637550581145L;

	public LeaderboardFullResponse() {
		super();
	}

	public LeaderboardFullResponse(final LeaderboardFullResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected LeaderboardFullResponse(final Parcel in) {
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

	public static final Creator<LeaderboardFullResponse> CREATOR = new Creator<LeaderboardFullResponse>() {
		@Override
		public LeaderboardFullResponse createFromParcel(final Parcel in) {
			return new LeaderboardFullResponse(in);
		}

		@Override
		public LeaderboardFullResponse[] newArray(final int size) {
			return new LeaderboardFullResponse[size];
		}
	};
}
