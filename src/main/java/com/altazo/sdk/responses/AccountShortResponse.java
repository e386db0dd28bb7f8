package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceGender;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The short form of an account: the details shown wherever a user is listed.
 */
public class AccountShortResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 1126847926404610461L;

	protected Long accountId;
	protected String accountType;
	protected String display;
	protected String locationDisplay;
	protected String username;
	protected String businessName;
	protected AudienceGender gender;
	protected String contactEmail;
	protected String profileImage;
	protected Boolean verifiedUser;
	protected Long personalAudienceId;
	protected String personalAudienceName;
	protected List<CategoryResponse> categories;

	public AccountShortResponse() {
		super();
	}

	public AccountShortResponse(final AccountShortResponse source) {
		super(source);
		this.accountId = source.accountId;
		this.accountType = source.accountType;
		this.display = source.display;
		this.locationDisplay = source.locationDisplay;
		this.username = source.username;
		this.businessName = source.businessName;
		this.gender = source.gender;
		this.contactEmail = source.contactEmail;
		this.profileImage = source.profileImage;
		this.verifiedUser = source.verifiedUser;
		this.personalAudienceId = source.personalAudienceId;
		this.personalAudienceName = source.personalAudienceName;
		this.categories = source.categories;
	}

	@SuppressWarnings("unchecked")
	protected AccountShortResponse(final Parcel in) {
		super(in);
		this.accountId = (Long) in.readValue(Long.class.getClassLoader());
		this.accountType = in.readString();
		this.display = in.readString();
		this.locationDisplay = in.readString();
		this.username = in.readString();
		this.businessName = in.readString();
		this.gender = (AudienceGender) in.readValue(AudienceGender.class.getClassLoader());
		this.contactEmail = in.readString();
		this.profileImage = in.readString();
		this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.personalAudienceId = (Long) in.readValue(Long.class.getClassLoader());
		this.personalAudienceName = in.readString();
		this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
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
		dest.writeString(this.username);
		dest.writeString(this.businessName);
		dest.writeValue(this.gender);
		dest.writeString(this.contactEmail);
		dest.writeString(this.profileImage);
		dest.writeValue(this.verifiedUser);
		dest.writeValue(this.personalAudienceId);
		dest.writeString(this.personalAudienceName);
		dest.writeTypedList(this.categories);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AccountShortResponse that = (AccountShortResponse) o;
		return Objects.equals(this.accountId, that.accountId)
				&& Objects.equals(this.accountType, that.accountType)
				&& Objects.equals(this.display, that.display)
				&& Objects.equals(this.locationDisplay, that.locationDisplay)
				&& Objects.equals(this.username, that.username)
				&& Objects.equals(this.businessName, that.businessName)
				&& Objects.equals(this.gender, that.gender)
				&& Objects.equals(this.contactEmail, that.contactEmail)
				&& Objects.equals(this.profileImage, that.profileImage)
				&& Objects.equals(this.verifiedUser, that.verifiedUser)
				&& Objects.equals(this.personalAudienceId, that.personalAudienceId)
				&& Objects.equals(this.personalAudienceName, that.personalAudienceName)
				&& Objects.equals(this.categories, that.categories);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
		result = 31 * result + (this.accountType != null ? this.accountType.hashCode() : 0);
		result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
		result = 31 * result + (this.locationDisplay != null ? this.locationDisplay.hashCode() : 0);
		result = 31 * result + (this.username != null ? this.username.hashCode() : 0);
		result = 31 * result + (this.businessName != null ? this.businessName.hashCode() : 0);
		result = 31 * result + (this.gender != null ? this.gender.hashCode() : 0);
		result = 31 * result + (this.contactEmail != null ? this.contactEmail.hashCode() : 0);
		result = 31 * result + (this.profileImage != null ? this.profileImage.hashCode() : 0);
		result = 31 * result + (this.verifiedUser != null ? this.verifiedUser.hashCode() : 0);
		result = 31 * result + (this.personalAudienceId != null ? this.personalAudienceId.hashCode() : 0);
		result = 31 * result + (this.personalAudienceName != null ? this.personalAudienceName.hashCode() : 0);
		result = 31 * result + (this.categories != null ? this.categories.hashCode() : 0);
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

	public String getUsername() {
		return internalGetString(this.username);
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public String getBusinessName() {
		return internalGetString(this.businessName);
	}

	public void setBusinessName(final String businessName) {
		this.businessName = businessName;
	}

	public AudienceGender getGender() {
		return this.gender;
	}

	public void setGender(final AudienceGender gender) {
		this.gender = gender;
	}

	public String getContactEmail() {
		return internalGetString(this.contactEmail);
	}

	public void setContactEmail(final String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getProfileImage() {
		return internalGetString(this.profileImage);
	}

	public void setProfileImage(final String profileImage) {
		this.profileImage = profileImage;
	}

	public Boolean getVerifiedUser() {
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

	public Boolean isVerifiedUser() {
		return getVerifiedUser();
	}

	public List<CategoryResponse> getCategories() {
		return internalGetList(this.categories);
	}

	public void setCategories(final List<CategoryResponse> categories) {
		this.categories = categories;
	}

	public static final Creator<AccountShortResponse> CREATOR = new Creator<AccountShortResponse>() {
		@Override
		public AccountShortResponse createFromParcel(final Parcel in) {
			return new AccountShortResponse(in);
		}

		@Override
		public AccountShortResponse[] newArray(final int size) {
			return new AccountShortResponse[size];
		}
	};
}
