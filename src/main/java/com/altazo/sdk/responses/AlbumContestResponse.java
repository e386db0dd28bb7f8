package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A contest run over albums.
 */
public class AlbumContestResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -5898178739033726258L;

	protected Long albumContestId;
	protected String title;
	protected String description;

	public AlbumContestResponse() {
		super();
	}

	public AlbumContestResponse(final AlbumContestResponse source) {
		super(source);
		this.albumContestId = source.albumContestId;
		this.title = source.title;
		this.description = source.description;
	}

	@SuppressWarnings("unchecked")
	protected AlbumContestResponse(final Parcel in) {
		super(in);
		this.albumContestId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.description = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.albumContestId);
		dest.writeString(this.title);
		dest.writeString(this.description);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AlbumContestResponse that = (AlbumContestResponse) o;
		return Objects.equals(this.albumContestId, that.albumContestId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.description, that.description);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.albumContestId != null ? this.albumContestId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		return result;
	}

	public Long getAlbumContestId() {
		return internalGetLong(this.albumContestId);
	}

	public void setAlbumContestId(final Long albumContestId) {
		this.albumContestId = albumContestId;
	}

	public String getTitle() {
		return internalGetString(this.title);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getDescription() {
		return internalGetString(this.description);
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public static final Creator<AlbumContestResponse> CREATOR = new Creator<AlbumContestResponse>() {
		@Override
		public AlbumContestResponse createFromParcel(final Parcel in) {
			return new AlbumContestResponse(in);
		}

		@Override
		public AlbumContestResponse[] newArray(final int size) {
			return new AlbumContestResponse[size];
		}
	};
}
