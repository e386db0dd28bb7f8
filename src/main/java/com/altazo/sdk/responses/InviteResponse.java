package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * An invitation link.
 */
public class InviteResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2543088376238390147L;

	protected String url;

	public InviteResponse() {
		super();
	}

	public InviteResponse(final InviteResponse source) {
		super(source);
		this.url = source.url;
	}

	@SuppressWarnings("unchecked")
	protected InviteResponse(final Parcel in) {
		super(in);
		this.url = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.url);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final InviteResponse that = (InviteResponse) o;
		return Objects.equals(this.url, that.url);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
		return result;
	}

	public String getUrl() {
		return internalGetString(this.url);
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public static final Creator<InviteResponse> CREATOR = new Creator<InviteResponse>() {
		@Override
		public InviteResponse createFromParcel(final Parcel in) {
			return new InviteResponse(in);
		}

		@Override
		public InviteResponse[] newArray(final int size) {
			return new InviteResponse[size];
		}
	};
}
