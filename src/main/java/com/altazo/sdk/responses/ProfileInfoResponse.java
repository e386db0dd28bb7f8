package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceGender;
import java.io.Serializable;
import java.util.Objects;

/**
 * The profile details of an account: names, contact, avatar and location.
 */
public class ProfileInfoResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2636697757961699579L;

	protected Long accountId;
	protected String accountType;
	protected String display;
	protected String username;
	protected String locationDisplay;
	protected String aboutUs;
	protected AudienceGender gender;
	protected ContactResponse contact;
	protected AssetResponse profileAvatar;
	protected Double latitude;
	protected Double longitude;
	protected Boolean verifiedUser;
	protected Long personalAudienceId;
	protected String personalAudienceName;
	protected String tags;

	public ProfileInfoResponse() {
		super();
	}

	public ProfileInfoResponse(final ProfileInfoResponse source) {
		super(source);
		this.accountId = source.accountId;
		this.accountType = source.accountType;
		this.display = source.display;
		this.username = source.username;
		this.locationDisplay = source.locationDisplay;
		this.aboutUs = source.aboutUs;
		this.gender = source.gender;
		this.contact = source.contact;
		this.profileAvatar = source.profileAvatar;
		this.latitude = source.latitude;
		this.longitude = source.longitude;
		this.verifiedUser = source.verifiedUser;
		this.personalAudienceId = source.personalAudienceId;
		this.personalAudienceName = source.personalAudienceName;
		this.tags = source.tags;
	}

	@SuppressWarnings("unchecked")
	protected ProfileInfoResponse(final Parcel in) {
		super(in);
		this.accountId = (Long) in.readValue(Long.class.getClassLoader());
		this.accountType = in.readString();
		this.display = in.readString();
		this.username = in.readString();
		this.locationDisplay = in.readString();
		this.aboutUs = in.readString();
		this.gender = (AudienceGender) in.readValue(AudienceGender.class.getClassLoader());
		this.contact = in.readParcelable(ContactResponse.class.getClassLoader());
		this.profileAvatar = in.readParcelable(AssetResponse.class.getClassLoader());
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.personalAudienceId = (Long) in.readValue(Long.class.getClassLoader());
		this.personalAudienceName = in.readString();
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
		dest.writeString(this.username);
		dest.writeString(this.locationDisplay);
		dest.writeString(this.aboutUs);
		dest.writeValue(this.gender);
		dest.writeParcelable(this.contact, flags);
		dest.writeParcelable(this.profileAvatar, flags);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
		dest.writeValue(this.verifiedUser);
		dest.writeValue(this.personalAudienceId);
		dest.writeString(this.personalAudienceName);
		dest.writeString(this.tags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ProfileInfoResponse that = (ProfileInfoResponse) o;
		return Objects.equals(this.accountId, that.accountId)
				&& Objects.equals(this.accountType, that.accountType)
				&& Objects.equals(this.display, that.display)
				&& Objects.equals(this.username, that.username)
				&& Objects.equals(this.locationDisplay, that.locationDisplay)
				&& Objects.equals(this.aboutUs, that.aboutUs)
				&& Objects.equals(this.gender, that.gender)
				&& Objects.equals(this.contact, that.contact)
				&& Objects.equals(this.profileAvatar, that.profileAvatar)
				&& Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude)
				&& Objects.equals(this.verifiedUser, that.verifiedUser)
				&& Objects.equals(this.personalAudienceId, that.personalAudienceId)
				&& Objects.equals(this.personalAudienceName, that.personalAudienceName)
				&& Objects.equals(this.tags, that.tags);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
		result = 31 * result + (this.accountType != null ? this.accountType.hashCode() : 0);
		result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
		result = 31 * result + (this.username != null ? this.username.hashCode() : 0);
		result = 31 * result + (this.locationDisplay != null ? this.locationDisplay.hashCode() : 0);
		result = 31 * result + (this.aboutUs != null ? this.aboutUs.hashCode() : 0);
		result = 31 * result + (this.gender != null ? this.gender.hashCode() : 0);
		result = 31 * result + (this.contact != null ? this.contact.hashCode() : 0);
		result = 31 * result + (this.profileAvatar != null ? this.profileAvatar.hashCode() : 0);
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
		result = 31 * result + (this.verifiedUser != null ? this.verifiedUser.hashCode() : 0);
		result = 31 * result + (this.personalAudienceId != null ? this.personalAudienceId.hashCode() : 0);
		result = 31 * result + (this.personalAudienceName != null ? this.personalAudienceName.hashCode() : 0);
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

	public String getUsername() {
		return internalGetString(this.username);
	}

	public void setUsername(final String username) {
		this.username = username;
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

	public AudienceGender getGender() {
		return this.gender;
	}

	public void setGender(final AudienceGender gender) {
		this.gender = gender;
	}

	public ContactResponse getContact() {
		return internalGetCustomObj(this.contact, ContactResponse.class);
	}

	public void setContact(final ContactResponse contact) {
		this.contact = contact;
	}

	public AssetResponse getProfileAvatar() {
		return internalGetCustomObj(this.profileAvatar, AssetResponse.class);
	}

	public void setProfileAvatar(final AssetResponse profileAvatar) {
		this.profileAvatar = profileAvatar;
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

	public Boolean isVerifiedUser() {
		return internalGetBoolean(this.verifiedUser);
	}

	public void setVerifiedUser(final Boolean verifiedUser) {
		this.verifiedUser = verifiedUser;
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

	public void setAccountType(final AccountType accountType) {
		this.accountType = accountType != null ? accountType.name() : null;
	}

	public String getAccountTypeString() {
		return internalGetString(this.accountType, AccountType.NULL.toString());
	}

	public static final Creator<ProfileInfoResponse> CREATOR = new Creator<ProfileInfoResponse>() {
		@Override
		public ProfileInfoResponse createFromParcel(final Parcel in) {
			return new ProfileInfoResponse(in);
		}

		@Override
		public ProfileInfoResponse[] newArray(final int size) {
			return new ProfileInfoResponse[size];
		}
	};
}
