package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.enums.AchievementTierType;
import java.io.Serializable;
import java.util.Objects;

/**
 * One tier (level) of an achievement.
 */
public class AchievementTierResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 4337446567370404816L;

	protected Long achievementTierId;
	protected String title;
	protected String description;
	protected Long goalCount;
	protected AssetShortResponse icon;
	protected String metaData;
	protected AchievementTierType tierType;

	public AchievementTierResponse() {
		super();
	}

	public AchievementTierResponse(final AchievementTierResponse source) {
		super(source);
		this.achievementTierId = source.achievementTierId;
		this.title = source.title;
		this.description = source.description;
		this.goalCount = source.goalCount;
		this.icon = source.icon;
		this.metaData = source.metaData;
		this.tierType = source.tierType;
	}

	@SuppressWarnings("unchecked")
	protected AchievementTierResponse(final Parcel in) {
		super(in);
		this.achievementTierId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.description = in.readString();
		this.goalCount = (Long) in.readValue(Long.class.getClassLoader());
		this.icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
		this.metaData = in.readString();
		this.tierType = (AchievementTierType) in.readValue(AchievementTierType.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.achievementTierId);
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeValue(this.goalCount);
		dest.writeParcelable(this.icon, flags);
		dest.writeString(this.metaData);
		dest.writeValue(this.tierType);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AchievementTierResponse that = (AchievementTierResponse) o;
		return Objects.equals(this.achievementTierId, that.achievementTierId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.goalCount, that.goalCount)
				&& Objects.equals(this.icon, that.icon)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.tierType, that.tierType);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.achievementTierId != null ? this.achievementTierId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.goalCount != null ? this.goalCount.hashCode() : 0);
		result = 31 * result + (this.icon != null ? this.icon.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.tierType != null ? this.tierType.hashCode() : 0);
		return result;
	}

	public Long getAchievementTierId() {
		return internalGetLong(this.achievementTierId);
	}

	public void setAchievementTierId(final Long achievementTierId) {
		this.achievementTierId = achievementTierId;
	}

	public String getTitle() {
		return internalGetString(this.title);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getDescription() {
		return internalGetString(this.description);
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public Long getGoalCount() {
		return internalGetLong(this.goalCount);
	}

	public void setGoalCount(final Long goalCount) {
		this.goalCount = goalCount;
	}

	public AssetShortResponse getIcon() {
		return internalGetCustomObj(this.icon, AssetShortResponse.class);
	}

	public void setIcon(final AssetShortResponse icon) {
		this.icon = icon;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public AchievementTierType getTierType() {
		return this.tierType;
	}

	public void setTierType(final AchievementTierType tierType) {
		this.tierType = tierType;
	}

	public static final Creator<AchievementTierResponse> CREATOR = new Creator<AchievementTierResponse>() {
		@Override
		public AchievementTierResponse createFromParcel(final Parcel in) {
			return new AchievementTierResponse(in);
		}

		@Override
		public AchievementTierResponse[] newArray(final int size) {
			return new AchievementTierResponse[size];
		}
	};
}
