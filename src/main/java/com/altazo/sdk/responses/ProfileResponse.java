package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The profile of an account as the server returns it, with the profile details and the app details.
 */
public class ProfileResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 1387010195568088798L;

	protected ProfileInfoResponse profileInfo;
	protected AppInfoResponse appInfo;
	protected String audienceIds;
	protected Boolean metFlagThreshold;
	protected Boolean validated;
	protected Boolean blocked;
	protected Boolean friend;
	protected Long loginAccountId;
	protected ConnectionInfoResponse friendInfo;
	protected Boolean follower;
	protected Boolean following;
	protected Boolean friendRequested;
	protected Boolean friendRequestPending;

	public ProfileResponse() {
		super();
	}

	public ProfileResponse(final ProfileResponse source) {
		super(source);
		this.profileInfo = source.profileInfo;
		this.appInfo = source.appInfo;
		this.audienceIds = source.audienceIds;
		this.metFlagThreshold = source.metFlagThreshold;
		this.validated = source.validated;
		this.blocked = source.blocked;
		this.friend = source.friend;
		this.loginAccountId = source.loginAccountId;
		this.friendInfo = source.friendInfo;
		this.follower = source.follower;
		this.following = source.following;
		this.friendRequested = source.friendRequested;
		this.friendRequestPending = source.friendRequestPending;
	}

	@SuppressWarnings("unchecked")
	protected ProfileResponse(final Parcel in) {
		super(in);
		this.profileInfo = in.readParcelable(ProfileInfoResponse.class.getClassLoader());
		this.appInfo = in.readParcelable(AppInfoResponse.class.getClassLoader());
		this.audienceIds = in.readString();
		this.metFlagThreshold = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.validated = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.friend = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.loginAccountId = (Long) in.readValue(Long.class.getClassLoader());
		this.friendInfo = in.readParcelable(ConnectionInfoResponse.class.getClassLoader());
		this.follower = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.following = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.friendRequested = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.friendRequestPending = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.profileInfo, flags);
		dest.writeParcelable(this.appInfo, flags);
		dest.writeString(this.audienceIds);
		dest.writeValue(this.metFlagThreshold);
		dest.writeValue(this.validated);
		dest.writeValue(this.blocked);
		dest.writeValue(this.friend);
		dest.writeValue(this.loginAccountId);
		dest.writeParcelable(this.friendInfo, flags);
		dest.writeValue(this.follower);
		dest.writeValue(this.following);
		dest.writeValue(this.friendRequested);
		dest.writeValue(this.friendRequestPending);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ProfileResponse that = (ProfileResponse) o;
		return Objects.equals(this.profileInfo, that.profileInfo)
				&& Objects.equals(this.appInfo, that.appInfo)
				&& Objects.equals(this.audienceIds, that.audienceIds)
				&& Objects.equals(this.metFlagThreshold, that.metFlagThreshold)
				&& Objects.equals(this.validated, that.validated)
				&& Objects.equals(this.blocked, that.blocked)
				&& Objects.equals(this.friend, that.friend)
				&& Objects.equals(this.loginAccountId, that.loginAccountId)
				&& Objects.equals(this.friendInfo, that.friendInfo)
				&& Objects.equals(this.follower, that.follower)
				&& Objects.equals(this.following, that.following)
				&& Objects.equals(this.friendRequested, that.friendRequested)
				&& Objects.equals(this.friendRequestPending, that.friendRequestPending);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.profileInfo != null ? this.profileInfo.hashCode() : 0);
		result = 31 * result + (this.appInfo != null ? this.appInfo.hashCode() : 0);
		result = 31 * result + (this.audienceIds != null ? this.audienceIds.hashCode() : 0);
		result = 31 * result + (this.metFlagThreshold != null ? this.metFlagThreshold.hashCode() : 0);
		result = 31 * result + (this.validated != null ? this.validated.hashCode() : 0);
		result = 31 * result + (this.blocked != null ? this.blocked.hashCode() : 0);
		result = 31 * result + (this.friend != null ? this.friend.hashCode() : 0);
		result = 31 * result + (this.loginAccountId != null ? this.loginAccountId.hashCode() : 0);
		result = 31 * result + (this.friendInfo != null ? this.friendInfo.hashCode() : 0);
		result = 31 * result + (this.follower != null ? this.follower.hashCode() : 0);
		result = 31 * result + (this.following != null ? this.following.hashCode() : 0);
		result = 31 * result + (this.friendRequested != null ? this.friendRequested.hashCode() : 0);
		result = 31 * result + (this.friendRequestPending != null ? this.friendRequestPending.hashCode() : 0);
		return result;
	}

	public ProfileInfoResponse getProfileInfo() {
		return internalGetCustomObj(this.profileInfo, ProfileInfoResponse.class);
	}

	public void setProfileInfo(final ProfileInfoResponse profileInfo) {
		this.profileInfo = profileInfo;
	}

	public AppInfoResponse getAppInfo() {
		return internalGetCustomObj(this.appInfo, AppInfoResponse.class);
	}

	public void setAppInfo(final AppInfoResponse appInfo) {
		this.appInfo = appInfo;
	}

	public String getAudienceIds() {
		return internalGetString(this.audienceIds);
	}

	public void setAudienceIds(final String audienceIds) {
		this.audienceIds = audienceIds;
	}

	public Boolean isMetFlagThreshold() {
		return internalGetBoolean(this.metFlagThreshold);
	}

	public void setMetFlagThreshold(final Boolean metFlagThreshold) {
		this.metFlagThreshold = metFlagThreshold;
	}

	public Boolean isValidated() {
		return internalGetBoolean(this.validated);
	}

	public void setValidated(final Boolean validated) {
		this.validated = validated;
	}

	public Boolean isBlocked() {
		return internalGetBoolean(this.blocked);
	}

	public void setBlocked(final Boolean blocked) {
		this.blocked = blocked;
	}

	public Boolean isFriend() {
		return internalGetBoolean(this.friend);
	}

	public void setFriend(final Boolean friend) {
		this.friend = friend;
	}

	public ConnectionInfoResponse getFriendInfo() {
		return internalGetCustomObj(this.friendInfo, ConnectionInfoResponse.class);
	}

	public void setFriendInfo(final ConnectionInfoResponse friendInfo) {
		this.friendInfo = friendInfo;
	}

	public Boolean isFollower() {
		return internalGetBoolean(this.follower);
	}

	public void setFollower(final Boolean follower) {
		this.follower = follower;
	}

	public Boolean isFollowing() {
		return internalGetBoolean(this.following);
	}

	public void setFollowing(final Boolean following) {
		this.following = following;
	}

	public Boolean isFriendRequested() {
		return internalGetBoolean(this.friendRequested);
	}

	public void setFriendRequested(final Boolean friendRequested) {
		this.friendRequested = friendRequested;
	}

	public Boolean isFriendRequestPending() {
		return internalGetBoolean(this.friendRequestPending);
	}

	public void setFriendRequestPending(final Boolean friendRequestPending) {
		this.friendRequestPending = friendRequestPending;
	}

	public Long getLoginAccountId() {
		return internalGetLong(this.loginAccountId);
	}

	public void setLoginAccountId(final Long loginAccountId) {
		this.loginAccountId = loginAccountId;
	}

	public static final Creator<ProfileResponse> CREATOR = new Creator<ProfileResponse>() {
		@Override
		public ProfileResponse createFromParcel(final Parcel in) {
			return new ProfileResponse(in);
		}

		@Override
		public ProfileResponse[] newArray(final int size) {
			return new ProfileResponse[size];
		}
	};
}
