package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AchievementResponse returned by the server, with its type and messages.
 */
public class WrappedAchievementResponse extends WrappedResponse<AchievementResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8199291696939775854L;

	public WrappedAchievementResponse() {
		super();
	}

	public WrappedAchievementResponse(final WrappedAchievementResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedAchievementResponse(final Parcel in) {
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

	public static final Creator<WrappedAchievementResponse> CREATOR = new Creator<WrappedAchievementResponse>() {
		@Override
		public WrappedAchievementResponse createFromParcel(final Parcel in) {
			return new WrappedAchievementResponse(in);
		}

		@Override
		public WrappedAchievementResponse[] newArray(final int size) {
			return new WrappedAchievementResponse[size];
		}
	};
}
