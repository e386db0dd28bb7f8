package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A single AudienceResponse returned by the server, with its type.
 */
public class WrappedAudienceResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -5949812616213417938L;

	protected AudienceResponse item;
	protected String type;

	public WrappedAudienceResponse() {
		super();
	}

	public WrappedAudienceResponse(final WrappedAudienceResponse source) {
		super(source);
		this.item = source.item;
		this.type = source.type;
	}

	@SuppressWarnings("unchecked")
	protected WrappedAudienceResponse(final Parcel in) {
		super(in);
		this.item = in.readParcelable(AudienceResponse.class.getClassLoader());
		this.type = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.item, flags);
		dest.writeString(this.type);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final WrappedAudienceResponse that = (WrappedAudienceResponse) o;
		return Objects.equals(this.item, that.item)
				&& Objects.equals(this.type, that.type);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
		result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
		return result;
	}

	public AudienceResponse getItem() {
		return internalGetCustomObj(this.item, AudienceResponse.class);
	}

	public void setItem(final AudienceResponse item) {
		this.item = item;
	}

	public String getType() {
		return internalGetString(this.type);
	}

	public void setType(final String type) {
		this.type = type;
	}

	public static final Creator<WrappedAudienceResponse> CREATOR = new Creator<WrappedAudienceResponse>() {
		@Override
		public WrappedAudienceResponse createFromParcel(final Parcel in) {
			return new WrappedAudienceResponse(in);
		}

		@Override
		public WrappedAudienceResponse[] newArray(final int size) {
			return new WrappedAudienceResponse[size];
		}
	};
}
