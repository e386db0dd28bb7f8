package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A leaderboard: how a rank type is ranked and shown.
 */
public class LeaderboardResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 1873549186211207615L;

	protected Long leaderboardId;
	protected String title;
	protected String description;
	protected String rankType;
	protected String rankMode;
	protected String sortType;
	protected Integer limitation;
	protected Boolean active;
	protected AssetShortResponse iconAsset;
	protected AssetShortResponse bannerAsset;
	protected String metaData;

	public LeaderboardResponse() {
		super();
	}

	public LeaderboardResponse(final LeaderboardResponse source) {
		super(source);
		this.leaderboardId = source.leaderboardId;
		this.title = source.title;
		this.description = source.description;
		this.rankType = source.rankType;
		this.rankMode = source.rankMode;
		this.sortType = source.sortType;
		this.limitation = source.limitation;
		this.active = source.active;
		this.iconAsset = source.iconAsset;
		this.bannerAsset = source.bannerAsset;
		this.metaData = source.metaData;
	}

	@SuppressWarnings("unchecked")
	protected LeaderboardResponse(final Parcel in) {
		super(in);
		this.leaderboardId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.description = in.readString();
		this.rankType = in.readString();
		this.rankMode = in.readString();
		this.sortType = in.readString();
		this.limitation = (Integer) in.readValue(Integer.class.getClassLoader());
		this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.iconAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
		this.bannerAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
		this.metaData = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.leaderboardId);
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.rankType);
		dest.writeString(this.rankMode);
		dest.writeString(this.sortType);
		dest.writeValue(this.limitation);
		dest.writeValue(this.active);
		dest.writeParcelable(this.iconAsset, flags);
		dest.writeParcelable(this.bannerAsset, flags);
		dest.writeString(this.metaData);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final LeaderboardResponse that = (LeaderboardResponse) o;
		return Objects.equals(this.leaderboardId, that.leaderboardId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.rankType, that.rankType)
				&& Objects.equals(this.rankMode, that.rankMode)
				&& Objects.equals(this.sortType, that.sortType)
				&& Objects.equals(this.limitation, that.limitation)
				&& Objects.equals(this.active, that.active)
				&& Objects.equals(this.iconAsset, that.iconAsset)
				&& Objects.equals(this.bannerAsset, that.bannerAsset)
				&& Objects.equals(this.metaData, that.metaData);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.leaderboardId != null ? this.leaderboardId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.rankType != null ? this.rankType.hashCode() : 0);
		result = 31 * result + (this.rankMode != null ? this.rankMode.hashCode() : 0);
		result = 31 * result + (this.sortType != null ? this.sortType.hashCode() : 0);
		result = 31 * result + (this.limitation != null ? this.limitation.hashCode() : 0);
		result = 31 * result + (this.active != null ? this.active.hashCode() : 0);
		result = 31 * result + (this.iconAsset != null ? this.iconAsset.hashCode() : 0);
		result = 31 * result + (this.bannerAsset != null ? this.bannerAsset.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		return result;
	}

	public Long getLeaderboardId() {
		return internalGetLong(this.leaderboardId);
	}

	public void setLeaderboardId(final Long leaderboardId) {
		this.leaderboardId = leaderboardId;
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

	public String getRankType() {
		return internalGetString(this.rankType);
	}

	public void setRankType(final String rankType) {
		this.rankType = rankType;
	}

	public String getRankMode() {
		return internalGetString(this.rankMode);
	}

	public void setRankMode(final String rankMode) {
		this.rankMode = rankMode;
	}

	public String getSortType() {
		return internalGetString(this.sortType);
	}

	public void setSortType(final String sortType) {
		this.sortType = sortType;
	}

	public Integer getLimitation() {
		return internalGetInteger(this.limitation);
	}

	public void setLimitation(final Integer limitation) {
		this.limitation = limitation;
	}

	public Boolean isActive() {
		return internalGetBoolean(this.active);
	}

	public void setActive(final Boolean active) {
		this.active = active;
	}

	public AssetShortResponse getIconAsset() {
		return internalGetCustomObj(this.iconAsset, AssetShortResponse.class);
	}

	public void setIconAsset(final AssetShortResponse iconAsset) {
		this.iconAsset = iconAsset;
	}

	public AssetShortResponse getBannerAsset() {
		return internalGetCustomObj(this.bannerAsset, AssetShortResponse.class);
	}

	public void setBannerAsset(final AssetShortResponse bannerAsset) {
		this.bannerAsset = bannerAsset;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public static final Creator<LeaderboardResponse> CREATOR = new Creator<LeaderboardResponse>() {
		@Override
		public LeaderboardResponse createFromParcel(final Parcel in) {
			return new LeaderboardResponse(in);
		}

		@Override
		public LeaderboardResponse[] newArray(final int size) {
			return new LeaderboardResponse[size];
		}
	};
}
