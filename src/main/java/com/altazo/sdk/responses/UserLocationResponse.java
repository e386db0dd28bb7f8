package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.data.Permissions;
import com.altazo.sdk.enums.AccountType;
import java.io.Serializable;
import java.util.Objects;

/**
 * An account found near a location, with its distance and profile details.
 */
public class UserLocationResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -955429427057292269L;

	protected Long accountId;
	protected String accountType;
	protected String display;
	protected String locationDisplay;
	protected String aboutUs;
	protected Double latitude;
	protected Double longitude;
	protected String distanceFromMe;
	protected Long albumId;
	protected AssetShortResponse profileAvatar;
	protected Long personalAudienceId;
	protected String personalAudienceName;
	protected Boolean verifiedUser;
	protected ConnectionResponse connectionToMe;
	protected Permissions publicPermissions;
	protected String tags;

	public UserLocationResponse() {
		super();
	}

	public UserLocationResponse(final UserLocationResponse source) {
		super(source);
		this.accountId = source.accountId;
		this.accountType = source.accountType;
		this.display = source.display;
		this.locationDisplay = source.locationDisplay;
		this.aboutUs = source.aboutUs;
		this.latitude = source.latitude;
		this.longitude = source.longitude;
		this.distanceFromMe = source.distanceFromMe;
		this.albumId = source.albumId;
		this.profileAvatar = source.profileAvatar;
		this.personalAudienceId = source.personalAudienceId;
		this.personalAudienceName = source.personalAudienceName;
		this.verifiedUser = source.verifiedUser;
		this.connectionToMe = source.connectionToMe;
		this.publicPermissions = source.publicPermissions;
		this.tags = source.tags;
	}

	@SuppressWarnings("unchecked")
	protected UserLocationResponse(final Parcel in) {
		super(in);
		this.accountId = (Long) in.readValue(Long.class.getClassLoader());
		this.accountType = in.readString();
		this.display = in.readString();
		this.locationDisplay = in.readString();
		this.aboutUs = in.readString();
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.distanceFromMe = in.readString();
		this.albumId = (Long) in.readValue(Long.class.getClassLoader());
		this.profileAvatar = in.readParcelable(AssetShortResponse.class.getClassLoader());
		this.personalAudienceId = (Long) in.readValue(Long.class.getClassLoader());
		this.personalAudienceName = in.readString();
		this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.connectionToMe = in.readParcelable(ConnectionResponse.class.getClassLoader());
		this.publicPermissions = (Permissions) in.readValue(Permissions.class.getClassLoader());
		this.tags = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.accountId);
		dest.writeString(this.accountType);
		dest.writeString(this.display);
		dest.writeString(this.locationDisplay);
		dest.writeString(this.aboutUs);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
		dest.writeString(this.distanceFromMe);
		dest.writeValue(this.albumId);
		dest.writeParcelable(this.profileAvatar, flags);
		dest.writeValue(this.personalAudienceId);
		dest.writeString(this.personalAudienceName);
		dest.writeValue(this.verifiedUser);
		dest.writeParcelable(this.connectionToMe, flags);
		dest.writeValue(this.publicPermissions);
		dest.writeString(this.tags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final UserLocationResponse that = (UserLocationResponse) o;
		return Objects.equals(this.accountId, that.accountId)
				&& Objects.equals(this.accountType, that.accountType)
				&& Objects.equals(this.display, that.display)
				&& Objects.equals(this.locationDisplay, that.locationDisplay)
				&& Objects.equals(this.aboutUs, that.aboutUs)
				&& Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude)
				&& Objects.equals(this.distanceFromMe, that.distanceFromMe)
				&& Objects.equals(this.albumId, that.albumId)
				&& Objects.equals(this.profileAvatar, that.profileAvatar)
				&& Objects.equals(this.personalAudienceId, that.personalAudienceId)
				&& Objects.equals(this.personalAudienceName, that.personalAudienceName)
				&& Objects.equals(this.verifiedUser, that.verifiedUser)
				&& Objects.equals(this.connectionToMe, that.connectionToMe)
				&& Objects.equals(this.publicPermissions, that.publicPermissions)
				&& Objects.equals(this.tags, that.tags);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
		result = 31 * result + (this.accountType != null ? this.accountType.hashCode() : 0);
		result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
		result = 31 * result + (this.locationDisplay != null ? this.locationDisplay.hashCode() : 0);
		result = 31 * result + (this.aboutUs != null ? this.aboutUs.hashCode() : 0);
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
		result = 31 * result + (this.distanceFromMe != null ? this.distanceFromMe.hashCode() : 0);
		result = 31 * result + (this.albumId != null ? this.albumId.hashCode() : 0);
		result = 31 * result + (this.profileAvatar != null ? this.profileAvatar.hashCode() : 0);
		result = 31 * result + (this.personalAudienceId != null ? this.personalAudienceId.hashCode() : 0);
		result = 31 * result + (this.personalAudienceName != null ? this.personalAudienceName.hashCode() : 0);
		result = 31 * result + (this.verifiedUser != null ? this.verifiedUser.hashCode() : 0);
		result = 31 * result + (this.connectionToMe != null ? this.connectionToMe.hashCode() : 0);
		result = 31 * result + (this.publicPermissions != null ? this.publicPermissions.hashCode() : 0);
		result = 31 * result + (this.tags != null ? this.tags.hashCode() : 0);
		return result;
	}

	public Long getAccountId() {
		return internalGetLong(this.accountId);
	}

	public void setAccountId(final Long accountId) {
		this.accountId = accountId;
	}

	public String getDisplay() {
		return internalGetString(this.display);
	}

	public void setDisplay(final String display) {
		this.display = display;
	}

	public String getLocationDisplay() {
		return internalGetString(this.locationDisplay);
	}

	public void setLocationDisplay(final String locationDisplay) {
		this.locationDisplay = locationDisplay;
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

	public String getDistanceFromMe() {
		return internalGetString(this.distanceFromMe);
	}

	public void setDistanceFromMe(final String distanceFromMe) {
		this.distanceFromMe = distanceFromMe;
	}

	public Long getAlbumId() {
		return internalGetLong(this.albumId);
	}

	public void setAlbumId(final Long albumId) {
		this.albumId = albumId;
	}

	public AssetShortResponse getProfileAvatar() {
		return internalGetCustomObj(this.profileAvatar, AssetShortResponse.class);
	}

	public void setProfileAvatar(final AssetShortResponse profileAvatar) {
		this.profileAvatar = profileAvatar;
	}

	public Long getPersonalAudienceId() {
		return internalGetLong(this.personalAudienceId);
	}

	public void setPersonalAudienceId(final Long personalAudienceId) {
		this.personalAudienceId = personalAudienceId;
	}

	public String getPersonalAudienceName() {
		return internalGetString(this.personalAudienceName);
	}

	public void setPersonalAudienceName(final String personalAudienceName) {
		this.personalAudienceName = personalAudienceName;
	}

	public Boolean getVerifiedUser() {
		return internalGetBoolean(this.verifiedUser);
	}

	public void setVerifiedUser(final Boolean verifiedUser) {
		this.verifiedUser = verifiedUser;
	}

	public ConnectionResponse getConnectionToMe() {
		return internalGetCustomObj(this.connectionToMe, ConnectionResponse.class);
	}

	public void setConnectionToMe(final ConnectionResponse connectionToMe) {
		this.connectionToMe = connectionToMe;
	}

	public Permissions getPublicPermissions() {
		return this.publicPermissions;
	}

	public void setPublicPermissions(final Permissions publicPermissions) {
		this.publicPermissions = publicPermissions;
	}

	public String getTags() {
		return internalGetString(this.tags);
	}

	public void setTags(final String tags) {
		this.tags = tags;
	}

	public AccountType getAccountType() {
		AccountType type = AccountType.valueOfOrNull(getAccountTypeString());
		return internalGetEnum(type, AccountType.NULL);
	}

	public void setAccountType(final String accountType) {
		this.accountType = accountType;
	}

	public String getAccountTypeString() {
		return internalGetString(this.accountType, AccountType.NULL.toString());
	}

	public Boolean isVerifiedUser() {
		return getVerifiedUser();
	}

	public static final Creator<UserLocationResponse> CREATOR = new Creator<UserLocationResponse>() {
		@Override
		public UserLocationResponse createFromParcel(final Parcel in) {
			return new UserLocationResponse(in);
		}

		@Override
		public UserLocationResponse[] newArray(final int size) {
			return new UserLocationResponse[size];
		}
	};
}
