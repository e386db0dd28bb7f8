package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The short form of an achievement.
 */
public class AchievementShortResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -3411000352010168215L;

	protected Long achievementId;
	protected String title;
	protected String description;
	protected String achievementType;
	protected String rankType;
	protected String incrementRule;
	protected String metaData;
	protected AssetShortResponse icon;

	public AchievementShortResponse() {
		super();
	}

	public AchievementShortResponse(final AchievementShortResponse source) {
		super(source);
		this.achievementId = source.achievementId;
		this.title = source.title;
		this.description = source.description;
		this.achievementType = source.achievementType;
		this.rankType = source.rankType;
		this.incrementRule = source.incrementRule;
		this.metaData = source.metaData;
		this.icon = source.icon;
	}

	@SuppressWarnings("unchecked")
	protected AchievementShortResponse(final Parcel in) {
		super(in);
		this.achievementId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.description = in.readString();
		this.achievementType = in.readString();
		this.rankType = in.readString();
		this.incrementRule = in.readString();
		this.metaData = in.readString();
		this.icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.achievementId);
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.achievementType);
		dest.writeString(this.rankType);
		dest.writeString(this.incrementRule);
		dest.writeString(this.metaData);
		dest.writeParcelable(this.icon, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AchievementShortResponse that = (AchievementShortResponse) o;
		return Objects.equals(this.achievementId, that.achievementId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.achievementType, that.achievementType)
				&& Objects.equals(this.rankType, that.rankType)
				&& Objects.equals(this.incrementRule, that.incrementRule)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.icon, that.icon);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.achievementId != null ? this.achievementId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.achievementType != null ? this.achievementType.hashCode() : 0);
		result = 31 * result + (this.rankType != null ? this.rankType.hashCode() : 0);
		result = 31 * result + (this.incrementRule != null ? this.incrementRule.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.icon != null ? this.icon.hashCode() : 0);
		return result;
	}

	public Long getAchievementId() {
		return internalGetLong(this.achievementId);
	}

	public void setAchievementId(final Long achievementId) {
		this.achievementId = achievementId;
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

	public String getAchievementType() {
		return internalGetString(this.achievementType);
	}

	public void setAchievementType(final String achievementType) {
		this.achievementType = achievementType;
	}

	public String getRankType() {
		return internalGetString(this.rankType);
	}

	public void setRankType(final String rankType) {
		this.rankType = rankType;
	}

	public String getIncrementRule() {
		return internalGetString(this.incrementRule);
	}

	public void setIncrementRule(final String incrementRule) {
		this.incrementRule = incrementRule;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public AssetShortResponse getIcon() {
		return internalGetCustomObj(this.icon, AssetShortResponse.class);
	}

	public void setIcon(final AssetShortResponse icon) {
		this.icon = icon;
	}

	public static final Creator<AchievementShortResponse> CREATOR = new Creator<AchievementShortResponse>() {
		@Override
		public AchievementShortResponse createFromParcel(final Parcel in) {
			return new AchievementShortResponse(in);
		}

		@Override
		public AchievementShortResponse[] newArray(final int size) {
			return new AchievementShortResponse[size];
		}
	};
}
