package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A list of AchievementProgressResponse items.
 */
public class AchievementProgressListResponse extends ListResponse<AchievementProgressResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 2546042112706324684L;

	public AchievementProgressListResponse() {
		super();
	}

	public AchievementProgressListResponse(final AchievementProgressListResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected AchievementProgressListResponse(final Parcel in) {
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

	public static final Creator<AchievementProgressListResponse> CREATOR = new Creator<AchievementProgressListResponse>() {
		@Override
		public AchievementProgressListResponse createFromParcel(final Parcel in) {
			return new AchievementProgressListResponse(in);
		}

		@Override
		public AchievementProgressListResponse[] newArray(final int size) {
			return new AchievementProgressListResponse[size];
		}
	};
}
