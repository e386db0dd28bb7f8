package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A media item of an offer.
 */
public class MediaResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 5209024271550342754L;

	protected Long mediaId;
	protected String url;

	public MediaResponse() {
		super();
	}

	public MediaResponse(final MediaResponse source) {
		super(source);
		this.mediaId = source.mediaId;
		this.url = source.url;
	}

	@SuppressWarnings("unchecked")
	protected MediaResponse(final Parcel in) {
		super(in);
		this.mediaId = (Long) in.readValue(Long.class.getClassLoader());
		this.url = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.mediaId);
		dest.writeString(this.url);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final MediaResponse that = (MediaResponse) o;
		return Objects.equals(this.mediaId, that.mediaId)
				&& Objects.equals(this.url, that.url);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.mediaId != null ? this.mediaId.hashCode() : 0);
		result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
		return result;
	}

	public Long getMediaId() {
		return internalGetLong(this.mediaId);
	}

	public void setMediaId(final Long mediaId) {
		this.mediaId = mediaId;
	}

	public String getUrl() {
		return internalGetString(this.url);
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public static final Creator<MediaResponse> CREATOR = new Creator<MediaResponse>() {
		@Override
		public MediaResponse createFromParcel(final Parcel in) {
			return new MediaResponse(in);
		}

		@Override
		public MediaResponse[] newArray(final int size) {
			return new MediaResponse[size];
		}
	};
}
