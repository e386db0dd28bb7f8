package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The short form of a profile.
 */
public class ProfileShortResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6185127283480085341L;

	protected Long accountId;
	protected String username;
	protected String display;

	public ProfileShortResponse() {
		super();
	}

	public ProfileShortResponse(final ProfileShortResponse source) {
		super(source);
		this.accountId = source.accountId;
		this.username = source.username;
		this.display = source.display;
	}

	@SuppressWarnings("unchecked")
	protected ProfileShortResponse(final Parcel in) {
		super(in);
		this.accountId = (Long) in.readValue(Long.class.getClassLoader());
		this.username = in.readString();
		this.display = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.accountId);
		dest.writeString(this.username);
		dest.writeString(this.display);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ProfileShortResponse that = (ProfileShortResponse) o;
		return Objects.equals(this.accountId, that.accountId)
				&& Objects.equals(this.username, that.username)
				&& Objects.equals(this.display, that.display);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
		result = 31 * result + (this.username != null ? this.username.hashCode() : 0);
		result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
		return result;
	}

	public Long getAccountId() {
		return internalGetLong(this.accountId);
	}

	public void setAccountId(final Long accountId) {
		this.accountId = accountId;
	}

	public String getUsername() {
		return internalGetString(this.username);
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public String getDisplay() {
		return internalGetString(this.display);
	}

	public void setDisplay(final String display) {
		this.display = display;
	}

	public static final Creator<ProfileShortResponse> CREATOR = new Creator<ProfileShortResponse>() {
		@Override
		public ProfileShortResponse createFromParcel(final Parcel in) {
			return new ProfileShortResponse(in);
		}

		@Override
		public ProfileShortResponse[] newArray(final int size) {
			return new ProfileShortResponse[size];
		}
	};
}
