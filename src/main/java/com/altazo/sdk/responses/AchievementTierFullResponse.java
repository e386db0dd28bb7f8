package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * An achievement tier together with its achievement.
 */
public class AchievementTierFullResponse extends AchievementTierResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -8606673322251918668L;

	protected AchievementResponse achievement;

	public AchievementTierFullResponse() {
		super();
	}

	public AchievementTierFullResponse(final AchievementTierFullResponse source) {
		super(source);
		this.achievement = source.achievement;
	}

	@SuppressWarnings("unchecked")
	protected AchievementTierFullResponse(final Parcel in) {
		super(in);
		this.achievement = in.readParcelable(AchievementResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.achievement, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AchievementTierFullResponse that = (AchievementTierFullResponse) o;
		return Objects.equals(this.achievement, that.achievement);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.achievement != null ? this.achievement.hashCode() : 0);
		return result;
	}

	public AchievementResponse getAchievement() {
		return internalGetCustomObj(this.achievement, AchievementResponse.class);
	}

	public void setAchievement(final AchievementResponse achievement) {
		this.achievement = achievement;
	}

	public static final Creator<AchievementTierFullResponse> CREATOR = new Creator<AchievementTierFullResponse>() {
		@Override
		public AchievementTierFullResponse createFromParcel(final Parcel in) {
			return new AchievementTierFullResponse(in);
		}

		@Override
		public AchievementTierFullResponse[] newArray(final int size) {
			return new AchievementTierFullResponse[size];
		}
	};
}
