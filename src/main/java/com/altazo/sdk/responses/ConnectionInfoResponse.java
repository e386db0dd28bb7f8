package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * Counts of the connections of an account.
 */
public class ConnectionInfoResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -3997929836277613434L;

	protected Long friendCount;
	protected Long followerCount;
	protected Long followingCount;
	protected Boolean friend;
	protected Boolean follower;
	protected Boolean following;

	public ConnectionInfoResponse() {
		super();
	}

	public ConnectionInfoResponse(final ConnectionInfoResponse source) {
		super(source);
		this.friendCount = source.friendCount;
		this.followerCount = source.followerCount;
		this.followingCount = source.followingCount;
		this.friend = source.friend;
		this.follower = source.follower;
		this.following = source.following;
	}

	@SuppressWarnings("unchecked")
	protected ConnectionInfoResponse(final Parcel in) {
		super(in);
		this.friendCount = (Long) in.readValue(Long.class.getClassLoader());
		this.followerCount = (Long) in.readValue(Long.class.getClassLoader());
		this.followingCount = (Long) in.readValue(Long.class.getClassLoader());
		this.friend = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.follower = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.following = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.friendCount);
		dest.writeValue(this.followerCount);
		dest.writeValue(this.followingCount);
		dest.writeValue(this.friend);
		dest.writeValue(this.follower);
		dest.writeValue(this.following);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ConnectionInfoResponse that = (ConnectionInfoResponse) o;
		return Objects.equals(this.friendCount, that.friendCount)
				&& Objects.equals(this.followerCount, that.followerCount)
				&& Objects.equals(this.followingCount, that.followingCount)
				&& Objects.equals(this.friend, that.friend)
				&& Objects.equals(this.follower, that.follower)
				&& Objects.equals(this.following, that.following);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.friendCount != null ? this.friendCount.hashCode() : 0);
		result = 31 * result + (this.followerCount != null ? this.followerCount.hashCode() : 0);
		result = 31 * result + (this.followingCount != null ? this.followingCount.hashCode() : 0);
		result = 31 * result + (this.friend != null ? this.friend.hashCode() : 0);
		result = 31 * result + (this.follower != null ? this.follower.hashCode() : 0);
		result = 31 * result + (this.following != null ? this.following.hashCode() : 0);
		return result;
	}

	public Long getFriendCount() {
		return internalGetLong(this.friendCount);
	}

	public void setFriendCount(final Long friendCount) {
		this.friendCount = friendCount;
	}

	public Long getFollowerCount() {
		return internalGetLong(this.followerCount);
	}

	public void setFollowerCount(final Long followerCount) {
		this.followerCount = followerCount;
	}

	public Long getFollowingCount() {
		return internalGetLong(this.followingCount);
	}

	public void setFollowingCount(final Long followingCount) {
		this.followingCount = followingCount;
	}

	public Boolean isFriend() {
		return internalGetBoolean(this.friend);
	}

	public void setFriend(final Boolean friend) {
		this.friend = friend;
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

	public static final Creator<ConnectionInfoResponse> CREATOR = new Creator<ConnectionInfoResponse>() {
		@Override
		public ConnectionInfoResponse createFromParcel(final Parcel in) {
			return new ConnectionInfoResponse(in);
		}

		@Override
		public ConnectionInfoResponse[] newArray(final int size) {
			return new ConnectionInfoResponse[size];
		}
	};
}
