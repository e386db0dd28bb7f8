package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A token handed out by the server.
 */
public class TokenResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 4717091973383039115L;

	protected String token;
	protected Long expiration;

	public TokenResponse() {
		super();
	}

	public TokenResponse(final TokenResponse source) {
		super(source);
		this.token = source.token;
		this.expiration = source.expiration;
	}

	@SuppressWarnings("unchecked")
	protected TokenResponse(final Parcel in) {
		super(in);
		this.token = in.readString();
		this.expiration = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.token);
		dest.writeValue(this.expiration);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final TokenResponse that = (TokenResponse) o;
		return Objects.equals(this.token, that.token)
				&& Objects.equals(this.expiration, that.expiration);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.token != null ? this.token.hashCode() : 0);
		result = 31 * result + (this.expiration != null ? this.expiration.hashCode() : 0);
		return result;
	}

	public String getToken() {
		return internalGetString(this.token);
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public Long getExpiration() {
		return internalGetLong(this.expiration);
	}

	public void setExpiration(final Long expiration) {
		this.expiration = expiration;
	}

	public static final Creator<TokenResponse> CREATOR = new Creator<TokenResponse>() {
		@Override
		public TokenResponse createFromParcel(final Parcel in) {
			return new TokenResponse(in);
		}

		@Override
		public TokenResponse[] newArray(final int size) {
			return new TokenResponse[size];
		}
	};
}
