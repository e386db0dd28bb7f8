package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * An episode of a story.
 */
public class OrsonEpisodeResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6011829148292276963L;

	protected Long episodeId;
	protected String title;
	protected String status;

	public OrsonEpisodeResponse() {
		super();
	}

	public OrsonEpisodeResponse(final OrsonEpisodeResponse source) {
		super(source);
		this.episodeId = source.episodeId;
		this.title = source.title;
		this.status = source.status;
	}

	@SuppressWarnings("unchecked")
	protected OrsonEpisodeResponse(final Parcel in) {
		super(in);
		this.episodeId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.status = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.episodeId);
		dest.writeString(this.title);
		dest.writeString(this.status);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final OrsonEpisodeResponse that = (OrsonEpisodeResponse) o;
		return Objects.equals(this.episodeId, that.episodeId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.status, that.status);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.episodeId != null ? this.episodeId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
		return result;
	}

	public Long getEpisodeId() {
		return internalGetLong(this.episodeId);
	}

	public void setEpisodeId(final Long episodeId) {
		this.episodeId = episodeId;
	}

	public String getTitle() {
		return internalGetString(this.title);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getStatus() {
		return internalGetString(this.status);
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public static final Creator<OrsonEpisodeResponse> CREATOR = new Creator<OrsonEpisodeResponse>() {
		@Override
		public OrsonEpisodeResponse createFromParcel(final Parcel in) {
			return new OrsonEpisodeResponse(in);
		}

		@Override
		public OrsonEpisodeResponse[] newArray(final int size) {
			return new OrsonEpisodeResponse[size];
		}
	};
}
