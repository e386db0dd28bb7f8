package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AchievementResponse items found by a search, with the paging details of the search.
 */
public class AchievementSearchResponse extends SearchResponse<AchievementResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 3854465495130578845L;

	public AchievementSearchResponse() {
		super();
	}

	public AchievementSearchResponse(final AchievementSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected AchievementSearchResponse(final Parcel in) {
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

	public static final Creator<AchievementSearchResponse> CREATOR = new Creator<AchievementSearchResponse>() {
		@Override
		public AchievementSearchResponse createFromParcel(final Parcel in) {
			return new AchievementSearchResponse(in);
		}

		@Override
		public AchievementSearchResponse[] newArray(final int size) {
			return new AchievementSearchResponse[size];
		}
	};
}
