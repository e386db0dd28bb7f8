package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * An activity of an account.
 */
public class UserActivityResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 8517506118400961820L;

	protected Long accountId;
	protected String username;
	protected String display;
	protected String action;
	protected Long created;

	public UserActivityResponse() {
		super();
	}

	public UserActivityResponse(final UserActivityResponse source) {
		super(source);
		this.accountId = source.accountId;
		this.username = source.username;
		this.display = source.display;
		this.action = source.action;
		this.created = source.created;
	}

	@SuppressWarnings("unchecked")
	protected UserActivityResponse(final Parcel in) {
		super(in);
		this.accountId = (Long) in.readValue(Long.class.getClassLoader());
		this.username = in.readString();
		this.display = in.readString();
		this.action = in.readString();
		this.created = (Long) in.readValue(Long.class.getClassLoader());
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
		dest.writeString(this.action);
		dest.writeValue(this.created);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final UserActivityResponse that = (UserActivityResponse) o;
		return Objects.equals(this.accountId, that.accountId)
				&& Objects.equals(this.username, that.username)
				&& Objects.equals(this.display, that.display)
				&& Objects.equals(this.action, that.action)
				&& Objects.equals(this.created, that.created);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
		result = 31 * result + (this.username != null ? this.username.hashCode() : 0);
		result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
		result = 31 * result + (this.action != null ? this.action.hashCode() : 0);
		result = 31 * result + (this.created != null ? this.created.hashCode() : 0);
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

	public String getAction() {
		return internalGetString(this.action);
	}

	public void setAction(final String action) {
		this.action = action;
	}

	public Long getCreated() {
		return internalGetLong(this.created);
	}

	public void setCreated(final Long created) {
		this.created = created;
	}

	public static final Creator<UserActivityResponse> CREATOR = new Creator<UserActivityResponse>() {
		@Override
		public UserActivityResponse createFromParcel(final Parcel in) {
			return new UserActivityResponse(in);
		}

		@Override
		public UserActivityResponse[] newArray(final int size) {
			return new UserActivityResponse[size];
		}
	};
}
