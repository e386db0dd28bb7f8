package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AchievementTierFullResponse returned by the server, with its type and messages.
 */
public class WrappedAchievementTierFullResponse extends WrappedResponse<AchievementTierFullResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 1164641536759957999L;

	public WrappedAchievementTierFullResponse() {
		super();
	}

	public WrappedAchievementTierFullResponse(final WrappedAchievementTierFullResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedAchievementTierFullResponse(final Parcel in) {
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

	public static final Creator<WrappedAchievementTierFullResponse> CREATOR = new Creator<WrappedAchievementTierFullResponse>() {
		@Override
		public WrappedAchievementTierFullResponse createFromParcel(final Parcel in) {
			return new WrappedAchievementTierFullResponse(in);
		}

		@Override
		public WrappedAchievementTierFullResponse[] newArray(final int size) {
			return new WrappedAchievementTierFullResponse[size];
		}
	};
}
