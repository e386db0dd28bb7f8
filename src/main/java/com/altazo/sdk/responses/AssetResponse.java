package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.MediaType;
import java.io.Serializable;
import java.util.Objects;

/**
 * An asset (an uploaded image, video or file) with its sizes, attachment and owner.
 */
public class AssetResponse extends AssetShortResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -1933953597603037606L;

	protected String fileName;
	protected String caption;
	protected String attachedAssetURL;
	protected String attachedMediaType;
	protected Integer attachedMediaWidth;
	protected Integer attachedMediaHeight;
	protected Integer mediaWidth;
	protected Integer mediaHeight;
	protected String metaData;
	protected String griplyURL;
	protected Long flagCount;
	protected Long likesCount;
	protected Long commentsCount;
	protected Boolean verified;
	protected Boolean hasLiked;
	protected Long created;
	protected Long updated;
	protected AccountShortResponse uploader;
	protected ProfileInfoResponse profileInfo;
	protected String landingPageUrl;
	protected String type;

	public AssetResponse() {
		super();
	}

	public AssetResponse(final AssetResponse source) {
		super(source);
		this.fileName = source.fileName;
		this.caption = source.caption;
		this.attachedAssetURL = source.attachedAssetURL;
		this.attachedMediaType = source.attachedMediaType;
		this.attachedMediaWidth = source.attachedMediaWidth;
		this.attachedMediaHeight = source.attachedMediaHeight;
		this.mediaWidth = source.mediaWidth;
		this.mediaHeight = source.mediaHeight;
		this.metaData = source.metaData;
		this.griplyURL = source.griplyURL;
		this.flagCount = source.flagCount;
		this.likesCount = source.likesCount;
		this.commentsCount = source.commentsCount;
		this.verified = source.verified;
		this.hasLiked = source.hasLiked;
		this.created = source.created;
		this.updated = source.updated;
		this.uploader = source.uploader;
		this.profileInfo = source.profileInfo;
		this.landingPageUrl = source.landingPageUrl;
		this.type = source.type;
	}

	@SuppressWarnings("unchecked")
	protected AssetResponse(final Parcel in) {
		super(in);
		this.fileName = in.readString();
		this.caption = in.readString();
		this.attachedAssetURL = in.readString();
		this.attachedMediaType = in.readString();
		this.attachedMediaWidth = (Integer) in.readValue(Integer.class.getClassLoader());
		this.attachedMediaHeight = (Integer) in.readValue(Integer.class.getClassLoader());
		this.mediaWidth = (Integer) in.readValue(Integer.class.getClassLoader());
		this.mediaHeight = (Integer) in.readValue(Integer.class.getClassLoader());
		this.metaData = in.readString();
		this.griplyURL = in.readString();
		this.flagCount = (Long) in.readValue(Long.class.getClassLoader());
		this.likesCount = (Long) in.readValue(Long.class.getClassLoader());
		this.commentsCount = (Long) in.readValue(Long.class.getClassLoader());
		this.verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.hasLiked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.created = (Long) in.readValue(Long.class.getClassLoader());
		this.updated = (Long) in.readValue(Long.class.getClassLoader());
		this.uploader = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.profileInfo = in.readParcelable(ProfileInfoResponse.class.getClassLoader());
		this.landingPageUrl = in.readString();
		this.type = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.fileName);
		dest.writeString(this.caption);
		dest.writeString(this.attachedAssetURL);
		dest.writeString(this.attachedMediaType);
		dest.writeValue(this.attachedMediaWidth);
		dest.writeValue(this.attachedMediaHeight);
		dest.writeValue(this.mediaWidth);
		dest.writeValue(this.mediaHeight);
		dest.writeString(this.metaData);
		dest.writeString(this.griplyURL);
		dest.writeValue(this.flagCount);
		dest.writeValue(this.likesCount);
		dest.writeValue(this.commentsCount);
		dest.writeValue(this.verified);
		dest.writeValue(this.hasLiked);
		dest.writeValue(this.created);
		dest.writeValue(this.updated);
		dest.writeParcelable(this.uploader, flags);
		dest.writeParcelable(this.profileInfo, flags);
		dest.writeString(this.landingPageUrl);
		dest.writeString(this.type);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AssetResponse that = (AssetResponse) o;
		return Objects.equals(this.fileName, that.fileName)
				&& Objects.equals(this.caption, that.caption)
				&& Objects.equals(this.attachedAssetURL, that.attachedAssetURL)
				&& Objects.equals(this.attachedMediaType, that.attachedMediaType)
				&& Objects.equals(this.attachedMediaWidth, that.attachedMediaWidth)
				&& Objects.equals(this.attachedMediaHeight, that.attachedMediaHeight)
				&& Objects.equals(this.mediaWidth, that.mediaWidth)
				&& Objects.equals(this.mediaHeight, that.mediaHeight)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.griplyURL, that.griplyURL)
				&& Objects.equals(this.flagCount, that.flagCount)
				&& Objects.equals(this.likesCount, that.likesCount)
				&& Objects.equals(this.commentsCount, that.commentsCount)
				&& Objects.equals(this.verified, that.verified)
				&& Objects.equals(this.hasLiked, that.hasLiked)
				&& Objects.equals(this.created, that.created)
				&& Objects.equals(this.updated, that.updated)
				&& Objects.equals(this.uploader, that.uploader)
				&& Objects.equals(this.profileInfo, that.profileInfo)
				&& Objects.equals(this.landingPageUrl, that.landingPageUrl)
				&& Objects.equals(this.type, that.type);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.fileName != null ? this.fileName.hashCode() : 0);
		result = 31 * result + (this.caption != null ? this.caption.hashCode() : 0);
		result = 31 * result + (this.attachedAssetURL != null ? this.attachedAssetURL.hashCode() : 0);
		result = 31 * result + (this.attachedMediaType != null ? this.attachedMediaType.hashCode() : 0);
		result = 31 * result + (this.attachedMediaWidth != null ? this.attachedMediaWidth.hashCode() : 0);
		result = 31 * result + (this.attachedMediaHeight != null ? this.attachedMediaHeight.hashCode() : 0);
		result = 31 * result + (this.mediaWidth != null ? this.mediaWidth.hashCode() : 0);
		result = 31 * result + (this.mediaHeight != null ? this.mediaHeight.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.griplyURL != null ? this.griplyURL.hashCode() : 0);
		result = 31 * result + (this.flagCount != null ? this.flagCount.hashCode() : 0);
		result = 31 * result + (this.likesCount != null ? this.likesCount.hashCode() : 0);
		result = 31 * result + (this.commentsCount != null ? this.commentsCount.hashCode() : 0);
		result = 31 * result + (this.verified != null ? this.verified.hashCode() : 0);
		result = 31 * result + (this.hasLiked != null ? this.hasLiked.hashCode() : 0);
		result = 31 * result + (this.created != null ? this.created.hashCode() : 0);
		result = 31 * result + (this.updated != null ? this.updated.hashCode() : 0);
		result = 31 * result + (this.uploader != null ? this.uploader.hashCode() : 0);
		result = 31 * result + (this.profileInfo != null ? this.profileInfo.hashCode() : 0);
		result = 31 * result + (this.landingPageUrl != null ? this.landingPageUrl.hashCode() : 0);
		result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
		return result;
	}

	public String getFileName() {
		return internalGetString(this.fileName);
	}

	public void setFileName(final String fileName) {
		this.fileName = fileName;
	}

	public String getCaption() {
		return internalGetString(this.caption);
	}

	public void setCaption(final String caption) {
		this.caption = caption;
	}

	public String getAttachedAssetURL() {
		return internalGetString(this.attachedAssetURL);
	}

	public void setAttachedAssetURL(final String attachedAssetURL) {
		this.attachedAssetURL = attachedAssetURL;
	}

	public MediaType getAttachedMediaType() {
		return internalGetEnum(MediaType.valueOfOrNull(this.attachedMediaType), MediaType.NULL);
	}

	public void setAttachedMediaType(final String attachedMediaType) {
		this.attachedMediaType = attachedMediaType;
	}

	public void setAttachedMediaType(final MediaType attachedMediaType) {
		this.attachedMediaType = attachedMediaType != null ? attachedMediaType.name() : null;
	}

	public Integer getAttachedMediaWidth() {
		return internalGetInteger(this.attachedMediaWidth);
	}

	public void setAttachedMediaWidth(final Integer attachedMediaWidth) {
		this.attachedMediaWidth = attachedMediaWidth;
	}

	public Integer getAttachedMediaHeight() {
		return internalGetInteger(this.attachedMediaHeight);
	}

	public void setAttachedMediaHeight(final Integer attachedMediaHeight) {
		this.attachedMediaHeight = attachedMediaHeight;
	}

	public Integer getMediaWidth() {
		return internalGetInteger(this.mediaWidth);
	}

	public void setMediaWidth(final Integer mediaWidth) {
		this.mediaWidth = mediaWidth;
	}

	public Integer getMediaHeight() {
		return internalGetInteger(this.mediaHeight);
	}

	public void setMediaHeight(final Integer mediaHeight) {
		this.mediaHeight = mediaHeight;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public String getGriplyURL() {
		return internalGetString(this.griplyURL);
	}

	public void setGriplyURL(final String griplyURL) {
		this.griplyURL = griplyURL;
	}

	public Long getFlagCount() {
		return internalGetLong(this.flagCount);
	}

	public void setFlagCount(final Long flagCount) {
		this.flagCount = flagCount;
	}

	public Long getLikesCount() {
		return internalGetLong(this.likesCount);
	}

	public void setLikesCount(final Long likesCount) {
		this.likesCount = likesCount;
	}

	public Long getCommentsCount() {
		return internalGetLong(this.commentsCount);
	}

	public void setCommentsCount(final Long commentsCount) {
		this.commentsCount = commentsCount;
	}

	public Boolean getVerified() {
		return internalGetBoolean(this.verified);
	}

	public void setVerified(final Boolean verified) {
		this.verified = verified;
	}

	public Boolean getHasLiked() {
		return internalGetBoolean(this.hasLiked);
	}

	public Boolean hasLiked() {
		return getHasLiked();
	}

	public void setHasLiked(final Boolean hasLiked) {
		this.hasLiked = hasLiked;
	}

	public Long getCreated() {
		return internalGetLong(this.created);
	}

	public void setCreated(final Long created) {
		this.created = created;
	}

	public Long getUpdated() {
		return internalGetLong(this.updated);
	}

	public void setUpdated(final Long updated) {
		this.updated = updated;
	}

	public AccountShortResponse getUploader() {
		return internalGetCustomObj(this.uploader, AccountShortResponse.class);
	}

	public void setUploader(final AccountShortResponse uploader) {
		this.uploader = uploader;
	}

	public ProfileInfoResponse getProfileInfo() {
		return internalGetCustomObj(this.profileInfo, ProfileInfoResponse.class);
	}

	public void setProfileInfo(final ProfileInfoResponse profileInfo) {
		this.profileInfo = profileInfo;
	}

	public String getLandingPageUrl() {
		return internalGetString(this.landingPageUrl);
	}

	public void setLandingPageUrl(final String landingPageUrl) {
		this.landingPageUrl = landingPageUrl;
	}

	public String getType() {
		return internalGetString(this.type);
	}

	public void setType(final String type) {
		this.type = type;
	}

	public static final Creator<AssetResponse> CREATOR = new Creator<AssetResponse>() {
		@Override
		public AssetResponse createFromParcel(final Parcel in) {
			return new AssetResponse(in);
		}

		@Override
		public AssetResponse[] newArray(final int size) {
			return new AssetResponse[size];
		}
	};
}
