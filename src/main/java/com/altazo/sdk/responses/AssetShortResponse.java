package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.MediaType;
import java.io.Serializable;
import java.util.Objects;

/**
 * The short form of an asset: its id and the URLs of its sizes.
 */
public class AssetShortResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 4761079826957838872L;

	protected Long assetId;
	protected String fullURL;
	protected String coverURL;
	protected String thumbnailURL;
	protected String mediaType;

	public AssetShortResponse() {
		super();
	}

	public AssetShortResponse(final AssetShortResponse source) {
		super(source);
		this.assetId = source.assetId;
		this.fullURL = source.fullURL;
		this.coverURL = source.coverURL;
		this.thumbnailURL = source.thumbnailURL;
		this.mediaType = source.mediaType;
	}

	@SuppressWarnings("unchecked")
	protected AssetShortResponse(final Parcel in) {
		super(in);
		this.assetId = (Long) in.readValue(Long.class.getClassLoader());
		this.fullURL = in.readString();
		this.coverURL = in.readString();
		this.thumbnailURL = in.readString();
		this.mediaType = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.assetId);
		dest.writeString(this.fullURL);
		dest.writeString(this.coverURL);
		dest.writeString(this.thumbnailURL);
		dest.writeString(this.mediaType);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AssetShortResponse that = (AssetShortResponse) o;
		return Objects.equals(this.assetId, that.assetId)
				&& Objects.equals(this.fullURL, that.fullURL)
				&& Objects.equals(this.coverURL, that.coverURL)
				&& Objects.equals(this.thumbnailURL, that.thumbnailURL)
				&& Objects.equals(this.mediaType, that.mediaType);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.assetId != null ? this.assetId.hashCode() : 0);
		result = 31 * result + (this.fullURL != null ? this.fullURL.hashCode() : 0);
		result = 31 * result + (this.coverURL != null ? this.coverURL.hashCode() : 0);
		result = 31 * result + (this.thumbnailURL != null ? this.thumbnailURL.hashCode() : 0);
		result = 31 * result + (this.mediaType != null ? this.mediaType.hashCode() : 0);
		return result;
	}

	public Long getAssetId() {
		return internalGetLong(this.assetId);
	}

	public void setAssetId(final Long assetId) {
		this.assetId = assetId;
	}

	public String getFullURL() {
		return internalGetString(this.fullURL);
	}

	public void setFullURL(final String fullURL) {
		this.fullURL = fullURL;
	}

	public String getCoverURL() {
		return internalGetString(this.coverURL);
	}

	public void setCoverURL(final String coverURL) {
		this.coverURL = coverURL;
	}

	public String getThumbnailURL() {
		return internalGetString(this.thumbnailURL);
	}

	public void setThumbnailURL(final String thumbnailURL) {
		this.thumbnailURL = thumbnailURL;
	}

	public MediaType getMediaType() {
		return internalGetEnum(MediaType.valueOfOrNull(this.mediaType), MediaType.NULL);
	}

	public void setMediaType(final String mediaType) {
		this.mediaType = mediaType;
	}

	public void setMediaType(final MediaType mediaType) {
		this.mediaType = mediaType != null ? mediaType.name() : null;
	}

	/** The full-size URL, or the largest smaller size that is set. */
	public String getFullURLOrSmaller() {
		if (fullURL != null && !fullURL.isEmpty()) return fullURL;
		if (coverURL != null && !coverURL.isEmpty()) return coverURL;
		return getThumbnailURL();
	}

	/** The cover-size URL, or the next bigger size that is set. */
	public String getCoverURLOrBigger() {
		return getCoverURLOrBigger(false);
	}

	/**
	 * The cover-size URL, or the next bigger size that is set; with orSmaller, the thumbnail when
	 * no bigger size is set either.
	 */
	public String getCoverURLOrBigger(final boolean orSmaller) {
		if (coverURL != null && !coverURL.isEmpty()) return coverURL;
		if (fullURL != null && !fullURL.isEmpty() || !orSmaller) return getFullURL();
		return getThumbnailURL();
	}

	/** The thumbnail URL, or the next bigger size that is set. */
	public String getThumbnailURLOrBigger() {
		if (thumbnailURL != null && !thumbnailURL.isEmpty()) return thumbnailURL;
		return getCoverURLOrBigger();
	}

	public static final Creator<AssetShortResponse> CREATOR = new Creator<AssetShortResponse>() {
		@Override
		public AssetShortResponse createFromParcel(final Parcel in) {
			return new AssetShortResponse(in);
		}

		@Override
		public AssetShortResponse[] newArray(final int size) {
			return new AssetShortResponse[size];
		}
	};
}
