package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The credential of an account on a third party network.
 */
public class ThirdPartyCredentialResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -5491854100671122438L;

	protected Long thirdPartyCredentialId;
	protected String thirdPartyId;
	protected String thirdPartyName;
	protected String thirdPartyToken;
	protected String thirdPartyRefreshToken;
	protected String metaData;
	protected AccountShortResponse owner;

	public ThirdPartyCredentialResponse() {
		super();
	}

	public ThirdPartyCredentialResponse(final ThirdPartyCredentialResponse source) {
		super(source);
		this.thirdPartyCredentialId = source.thirdPartyCredentialId;
		this.thirdPartyId = source.thirdPartyId;
		this.thirdPartyName = source.thirdPartyName;
		this.thirdPartyToken = source.thirdPartyToken;
		this.thirdPartyRefreshToken = source.thirdPartyRefreshToken;
		this.metaData = source.metaData;
		this.owner = source.owner;
	}

	@SuppressWarnings("unchecked")
	protected ThirdPartyCredentialResponse(final Parcel in) {
		super(in);
		this.thirdPartyCredentialId = (Long) in.readValue(Long.class.getClassLoader());
		this.thirdPartyId = in.readString();
		this.thirdPartyName = in.readString();
		this.thirdPartyToken = in.readString();
		this.thirdPartyRefreshToken = in.readString();
		this.metaData = in.readString();
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.thirdPartyCredentialId);
		dest.writeString(this.thirdPartyId);
		dest.writeString(this.thirdPartyName);
		dest.writeString(this.thirdPartyToken);
		dest.writeString(this.thirdPartyRefreshToken);
		dest.writeString(this.metaData);
		dest.writeParcelable(this.owner, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ThirdPartyCredentialResponse that = (ThirdPartyCredentialResponse) o;
		return Objects.equals(this.thirdPartyCredentialId, that.thirdPartyCredentialId)
				&& Objects.equals(this.thirdPartyId, that.thirdPartyId)
				&& Objects.equals(this.thirdPartyName, that.thirdPartyName)
				&& Objects.equals(this.thirdPartyToken, that.thirdPartyToken)
				&& Objects.equals(this.thirdPartyRefreshToken, that.thirdPartyRefreshToken)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.owner, that.owner);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.thirdPartyCredentialId != null ? this.thirdPartyCredentialId.hashCode() : 0);
		result = 31 * result + (this.thirdPartyId != null ? this.thirdPartyId.hashCode() : 0);
		result = 31 * result + (this.thirdPartyName != null ? this.thirdPartyName.hashCode() : 0);
		result = 31 * result + (this.thirdPartyToken != null ? this.thirdPartyToken.hashCode() : 0);
		result = 31 * result + (this.thirdPartyRefreshToken != null ? this.thirdPartyRefreshToken.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
		return result;
	}

	public Long getThirdPartyCredentialId() {
		return internalGetLong(this.thirdPartyCredentialId);
	}

	public void setThirdPartyCredentialId(final Long thirdPartyCredentialId) {
		this.thirdPartyCredentialId = thirdPartyCredentialId;
	}

	public String getThirdPartyId() {
		return internalGetString(this.thirdPartyId);
	}

	public void setThirdPartyId(final String thirdPartyId) {
		this.thirdPartyId = thirdPartyId;
	}

	public String getThirdPartyName() {
		return internalGetString(this.thirdPartyName);
	}

	public void setThirdPartyName(final String thirdPartyName) {
		this.thirdPartyName = thirdPartyName;
	}

	public String getThirdPartyToken() {
		return internalGetString(this.thirdPartyToken);
	}

	public void setThirdPartyToken(final String thirdPartyToken) {
		this.thirdPartyToken = thirdPartyToken;
	}

	public String getThirdPartyRefreshToken() {
		return internalGetString(this.thirdPartyRefreshToken);
	}

	public void setThirdPartyRefreshToken(final String thirdPartyRefreshToken) {
		this.thirdPartyRefreshToken = thirdPartyRefreshToken;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public AccountShortResponse getOwner() {
		return internalGetCustomObj(this.owner, AccountShortResponse.class);
	}

	public void setOwner(final AccountShortResponse owner) {
		this.owner = owner;
	}

	public static final Creator<ThirdPartyCredentialResponse> CREATOR = new Creator<ThirdPartyCredentialResponse>() {
		@Override
		public ThirdPartyCredentialResponse createFromParcel(final Parcel in) {
			return new ThirdPartyCredentialResponse(in);
		}

		@Override
		public ThirdPartyCredentialResponse[] newArray(final int size) {
			return new ThirdPartyCredentialResponse[size];
		}
	};
}
