package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.enums.AccountType;
import java.io.Serializable;
import java.util.Objects;

/**
 * A connection between the logged-in account and another account, with the relation flags.
 */
public class ConnectionResponse extends AccountShortResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 7532370806530847499L;

	protected Long connectionId;
	protected String connectionPendingId;
	protected Long connectionAccountId;
	protected String connectionAccountType;
	protected String locationDescription;
	protected String aboutUs;
	protected Double latitude;
	protected Double longitude;
	protected String tags;
	protected Boolean friend;
	protected Boolean friendRequested;
	protected Boolean friendRequestPending;
	protected Boolean follower;
	protected Boolean followerPending;
	protected Boolean following;
	protected Boolean followingPending;
	protected Boolean blocked;
	protected Boolean trusted;
	protected Boolean contact;

	public ConnectionResponse() {
		super();
	}

	public ConnectionResponse(final ConnectionResponse source) {
		super(source);
		this.connectionId = source.connectionId;
		this.connectionPendingId = source.connectionPendingId;
		this.connectionAccountId = source.connectionAccountId;
		this.connectionAccountType = source.connectionAccountType;
		this.locationDescription = source.locationDescription;
		this.aboutUs = source.aboutUs;
		this.latitude = source.latitude;
		this.longitude = source.longitude;
		this.tags = source.tags;
		this.friend = source.friend;
		this.friendRequested = source.friendRequested;
		this.friendRequestPending = source.friendRequestPending;
		this.follower = source.follower;
		this.followerPending = source.followerPending;
		this.following = source.following;
		this.followingPending = source.followingPending;
		this.blocked = source.blocked;
		this.trusted = source.trusted;
		this.contact = source.contact;
	}

	@SuppressWarnings("unchecked")
	protected ConnectionResponse(final Parcel in) {
		super(in);
		this.connectionId = (Long) in.readValue(Long.class.getClassLoader());
		this.connectionPendingId = in.readString();
		this.connectionAccountId = (Long) in.readValue(Long.class.getClassLoader());
		this.connectionAccountType = in.readString();
		this.locationDescription = in.readString();
		this.aboutUs = in.readString();
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.tags = in.readString();
		this.friend = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.friendRequested = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.friendRequestPending = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.follower = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.followerPending = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.following = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.followingPending = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.trusted = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.contact = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.connectionId);
		dest.writeString(this.connectionPendingId);
		dest.writeValue(this.connectionAccountId);
		dest.writeString(this.connectionAccountType);
		dest.writeString(this.locationDescription);
		dest.writeString(this.aboutUs);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
		dest.writeString(this.tags);
		dest.writeValue(this.friend);
		dest.writeValue(this.friendRequested);
		dest.writeValue(this.friendRequestPending);
		dest.writeValue(this.follower);
		dest.writeValue(this.followerPending);
		dest.writeValue(this.following);
		dest.writeValue(this.followingPending);
		dest.writeValue(this.blocked);
		dest.writeValue(this.trusted);
		dest.writeValue(this.contact);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ConnectionResponse that = (ConnectionResponse) o;
		return Objects.equals(this.connectionId, that.connectionId)
				&& Objects.equals(this.connectionPendingId, that.connectionPendingId)
				&& Objects.equals(this.connectionAccountId, that.connectionAccountId)
				&& Objects.equals(this.connectionAccountType, that.connectionAccountType)
				&& Objects.equals(this.locationDescription, that.locationDescription)
				&& Objects.equals(this.aboutUs, that.aboutUs)
				&& Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude)
				&& Objects.equals(this.tags, that.tags)
				&& Objects.equals(this.friend, that.friend)
				&& Objects.equals(this.friendRequested, that.friendRequested)
				&& Objects.equals(this.friendRequestPending, that.friendRequestPending)
				&& Objects.equals(this.follower, that.follower)
				&& Objects.equals(this.followerPending, that.followerPending)
				&& Objects.equals(this.following, that.following)
				&& Objects.equals(this.followingPending, that.followingPending)
				&& Objects.equals(this.blocked, that.blocked)
				&& Objects.equals(this.trusted, that.trusted)
				&& Objects.equals(this.contact, that.contact);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.connectionId != null ? this.connectionId.hashCode() : 0);
		result = 31 * result + (this.connectionPendingId != null ? this.connectionPendingId.hashCode() : 0);
		result = 31 * result + (this.connectionAccountId != null ? this.connectionAccountId.hashCode() : 0);
		result = 31 * result + (this.connectionAccountType != null ? this.connectionAccountType.hashCode() : 0);
		result = 31 * result + (this.locationDescription != null ? this.locationDescription.hashCode() : 0);
		result = 31 * result + (this.aboutUs != null ? this.aboutUs.hashCode() : 0);
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
		result = 31 * result + (this.tags != null ? this.tags.hashCode() : 0);
		result = 31 * result + (this.friend != null ? this.friend.hashCode() : 0);
		result = 31 * result + (this.friendRequested != null ? this.friendRequested.hashCode() : 0);
		result = 31 * result + (this.friendRequestPending != null ? this.friendRequestPending.hashCode() : 0);
		result = 31 * result + (this.follower != null ? this.follower.hashCode() : 0);
		result = 31 * result + (this.followerPending != null ? this.followerPending.hashCode() : 0);
		result = 31 * result + (this.following != null ? this.following.hashCode() : 0);
		result = 31 * result + (this.followingPending != null ? this.followingPending.hashCode() : 0);
		result = 31 * result + (this.blocked != null ? this.blocked.hashCode() : 0);
		result = 31 * result + (this.trusted != null ? this.trusted.hashCode() : 0);
		result = 31 * result + (this.contact != null ? this.contact.hashCode() : 0);
		return result;
	}

	public Long getConnectionId() {
		return internalGetLong(this.connectionId);
	}

	public void setConnectionId(final Long connectionId) {
		this.connectionId = connectionId;
	}

	public String getConnectionPendingId() {
		return internalGetString(this.connectionPendingId);
	}

	public void setConnectionPendingId(final String connectionPendingId) {
		this.connectionPendingId = connectionPendingId;
	}

	public Long getConnectionAccountId() {
		return internalGetLong(this.connectionAccountId);
	}

	public void setConnectionAccountId(final Long connectionAccountId) {
		this.connectionAccountId = connectionAccountId;
	}

	public String getLocationDescription() {
		return internalGetString(this.locationDescription);
	}

	public void setLocationDescription(final String locationDescription) {
		this.locationDescription = locationDescription;
	}

	public String getAboutUs() {
		return internalGetString(this.aboutUs);
	}

	public void setAboutUs(final String aboutUs) {
		this.aboutUs = aboutUs;
	}

	public Double getLatitude() {
		return internalGetDouble(this.latitude);
	}

	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return internalGetDouble(this.longitude);
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public String getTags() {
		return internalGetString(this.tags);
	}

	public void setTags(final String tags) {
		this.tags = tags;
	}

	public Boolean isFriend() {
		return internalGetBoolean(this.friend);
	}

	public void setFriend(final Boolean friend) {
		this.friend = friend;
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

	public Boolean isFollower() {
		return internalGetBoolean(this.follower);
	}

	public void setFollower(final Boolean follower) {
		this.follower = follower;
	}

	public Boolean isFollowerPending() {
		return internalGetBoolean(this.followerPending);
	}

	public void setFollowerPending(final Boolean followerPending) {
		this.followerPending = followerPending;
	}

	public Boolean isFollowing() {
		return internalGetBoolean(this.following);
	}

	public void setFollowing(final Boolean following) {
		this.following = following;
	}

	public Boolean isFollowingPending() {
		return internalGetBoolean(this.followingPending);
	}

	public void setFollowingPending(final Boolean followingPending) {
		this.followingPending = followingPending;
	}

	public Boolean isBlocked() {
		return internalGetBoolean(this.blocked);
	}

	public void setBlocked(final Boolean blocked) {
		this.blocked = blocked;
	}

	public Boolean isTrusted() {
		return internalGetBoolean(this.trusted);
	}

	public void setTrusted(final Boolean trusted) {
		this.trusted = trusted;
	}

	public Boolean isContact() {
		return internalGetBoolean(this.contact);
	}

	public void setContact(final Boolean contact) {
		this.contact = contact;
	}

	public AccountType getConnectionAccountType() {
		return internalGetEnum(AccountType.valueOfOrNull(getConnectionAccountTypeString()), AccountType.NULL);
	}

	public void setConnectionAccountType(final String connectionAccountType) {
		this.connectionAccountType = connectionAccountType;
	}

	public String getConnectionAccountTypeString() {
		return internalGetString(this.connectionAccountType, AccountType.NULL.toString());
	}

	public String getConnectionAccountIdString() {
		return String.valueOf(getConnectionAccountId());
	}

	public static final Creator<ConnectionResponse> CREATOR = new Creator<ConnectionResponse>() {
		@Override
		public ConnectionResponse createFromParcel(final Parcel in) {
			return new ConnectionResponse(in);
		}

		@Override
		public ConnectionResponse[] newArray(final int size) {
			return new ConnectionResponse[size];
		}
	};
}
