package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.Visibility;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * An album: a post, story or collection, with its cover, owner, location and counts.
 */
public class AlbumResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -5191676136244264936L;

	protected Long albumId;
	protected String title;
	protected String description;
	protected String albumType;
	protected Long albumTypeId;
	protected String subType;
	protected String visibility;
	protected AssetResponse coverAsset;
	protected AccountShortResponse owner;
	protected String metaData;
	protected Double latitude;
	protected Double longitude;
	protected String locationDescription;
	protected Long likeCount;
	protected Long commentsCount;
	protected Long customCount;
	protected Long startDate;
	protected Long endDate;
	protected Boolean liked;
	protected Boolean metFlagThreshold;
	protected Boolean ownerFlaggedOrHidden;
	protected List<AudienceResponse> audiences;
	protected List<CategoryResponse> categories;
	protected String linkto;
	protected String approvalStatus;
	protected Long sharedCount;
	protected Long dateCreated;
	protected Long dateUpdated;
	protected Integer userCount;
	protected Integer assetCount;
	protected Long chatId;
	protected String linkedObjectType;
	protected Long linkedObjectId;
	protected String tags;

	public AlbumResponse() {
		super();
	}

	public AlbumResponse(final AlbumResponse source) {
		super(source);
		this.albumId = source.albumId;
		this.title = source.title;
		this.description = source.description;
		this.albumType = source.albumType;
		this.albumTypeId = source.albumTypeId;
		this.subType = source.subType;
		this.visibility = source.visibility;
		this.coverAsset = source.coverAsset;
		this.owner = source.owner;
		this.metaData = source.metaData;
		this.latitude = source.latitude;
		this.longitude = source.longitude;
		this.locationDescription = source.locationDescription;
		this.likeCount = source.likeCount;
		this.commentsCount = source.commentsCount;
		this.customCount = source.customCount;
		this.startDate = source.startDate;
		this.endDate = source.endDate;
		this.liked = source.liked;
		this.metFlagThreshold = source.metFlagThreshold;
		this.ownerFlaggedOrHidden = source.ownerFlaggedOrHidden;
		this.audiences = source.audiences;
		this.categories = source.categories;
		this.linkto = source.linkto;
		this.approvalStatus = source.approvalStatus;
		this.sharedCount = source.sharedCount;
		this.dateCreated = source.dateCreated;
		this.dateUpdated = source.dateUpdated;
		this.userCount = source.userCount;
		this.assetCount = source.assetCount;
		this.chatId = source.chatId;
		this.linkedObjectType = source.linkedObjectType;
		this.linkedObjectId = source.linkedObjectId;
		this.tags = source.tags;
	}

	@SuppressWarnings("unchecked")
	protected AlbumResponse(final Parcel in) {
		super(in);
		this.albumId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.description = in.readString();
		this.albumType = in.readString();
		this.albumTypeId = (Long) in.readValue(Long.class.getClassLoader());
		this.subType = in.readString();
		this.visibility = in.readString();
		this.coverAsset = in.readParcelable(AssetResponse.class.getClassLoader());
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.metaData = in.readString();
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.locationDescription = in.readString();
		this.likeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.commentsCount = (Long) in.readValue(Long.class.getClassLoader());
		this.customCount = (Long) in.readValue(Long.class.getClassLoader());
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.liked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.metFlagThreshold = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.ownerFlaggedOrHidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.audiences = in.createTypedArrayList(AudienceResponse.CREATOR);
		this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
		this.linkto = in.readString();
		this.approvalStatus = in.readString();
		this.sharedCount = (Long) in.readValue(Long.class.getClassLoader());
		this.dateCreated = (Long) in.readValue(Long.class.getClassLoader());
		this.dateUpdated = (Long) in.readValue(Long.class.getClassLoader());
		this.userCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.assetCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.chatId = (Long) in.readValue(Long.class.getClassLoader());
		this.linkedObjectType = in.readString();
		this.linkedObjectId = (Long) in.readValue(Long.class.getClassLoader());
		this.tags = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.albumId);
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.albumType);
		dest.writeValue(this.albumTypeId);
		dest.writeString(this.subType);
		dest.writeString(this.visibility);
		dest.writeParcelable(this.coverAsset, flags);
		dest.writeParcelable(this.owner, flags);
		dest.writeString(this.metaData);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
		dest.writeString(this.locationDescription);
		dest.writeValue(this.likeCount);
		dest.writeValue(this.commentsCount);
		dest.writeValue(this.customCount);
		dest.writeValue(this.startDate);
		dest.writeValue(this.endDate);
		dest.writeValue(this.liked);
		dest.writeValue(this.metFlagThreshold);
		dest.writeValue(this.ownerFlaggedOrHidden);
		dest.writeTypedList(this.audiences);
		dest.writeTypedList(this.categories);
		dest.writeString(this.linkto);
		dest.writeString(this.approvalStatus);
		dest.writeValue(this.sharedCount);
		dest.writeValue(this.dateCreated);
		dest.writeValue(this.dateUpdated);
		dest.writeValue(this.userCount);
		dest.writeValue(this.assetCount);
		dest.writeValue(this.chatId);
		dest.writeString(this.linkedObjectType);
		dest.writeValue(this.linkedObjectId);
		dest.writeString(this.tags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AlbumResponse that = (AlbumResponse) o;
		return Objects.equals(this.albumId, that.albumId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.albumType, that.albumType)
				&& Objects.equals(this.albumTypeId, that.albumTypeId)
				&& Objects.equals(this.subType, that.subType)
				&& Objects.equals(this.visibility, that.visibility)
				&& Objects.equals(this.coverAsset, that.coverAsset)
				&& Objects.equals(this.owner, that.owner)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude)
				&& Objects.equals(this.locationDescription, that.locationDescription)
				&& Objects.equals(this.likeCount, that.likeCount)
				&& Objects.equals(this.commentsCount, that.commentsCount)
				&& Objects.equals(this.customCount, that.customCount)
				&& Objects.equals(this.startDate, that.startDate)
				&& Objects.equals(this.endDate, that.endDate)
				&& Objects.equals(this.liked, that.liked)
				&& Objects.equals(this.metFlagThreshold, that.metFlagThreshold)
				&& Objects.equals(this.ownerFlaggedOrHidden, that.ownerFlaggedOrHidden)
				&& Objects.equals(this.audiences, that.audiences)
				&& Objects.equals(this.categories, that.categories)
				&& Objects.equals(this.linkto, that.linkto)
				&& Objects.equals(this.approvalStatus, that.approvalStatus)
				&& Objects.equals(this.sharedCount, that.sharedCount)
				&& Objects.equals(this.dateCreated, that.dateCreated)
				&& Objects.equals(this.dateUpdated, that.dateUpdated)
				&& Objects.equals(this.userCount, that.userCount)
				&& Objects.equals(this.assetCount, that.assetCount)
				&& Objects.equals(this.chatId, that.chatId)
				&& Objects.equals(this.linkedObjectType, that.linkedObjectType)
				&& Objects.equals(this.linkedObjectId, that.linkedObjectId)
				&& Objects.equals(this.tags, that.tags);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.albumId != null ? this.albumId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.albumType != null ? this.albumType.hashCode() : 0);
		result = 31 * result + (this.albumTypeId != null ? this.albumTypeId.hashCode() : 0);
		result = 31 * result + (this.subType != null ? this.subType.hashCode() : 0);
		result = 31 * result + (this.visibility != null ? this.visibility.hashCode() : 0);
		result = 31 * result + (this.coverAsset != null ? this.coverAsset.hashCode() : 0);
		result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
		result = 31 * result + (this.locationDescription != null ? this.locationDescription.hashCode() : 0);
		result = 31 * result + (this.likeCount != null ? this.likeCount.hashCode() : 0);
		result = 31 * result + (this.commentsCount != null ? this.commentsCount.hashCode() : 0);
		result = 31 * result + (this.customCount != null ? this.customCount.hashCode() : 0);
		result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
		result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
		result = 31 * result + (this.liked != null ? this.liked.hashCode() : 0);
		result = 31 * result + (this.metFlagThreshold != null ? this.metFlagThreshold.hashCode() : 0);
		result = 31 * result + (this.ownerFlaggedOrHidden != null ? this.ownerFlaggedOrHidden.hashCode() : 0);
		result = 31 * result + (this.audiences != null ? this.audiences.hashCode() : 0);
		result = 31 * result + (this.categories != null ? this.categories.hashCode() : 0);
		result = 31 * result + (this.linkto != null ? this.linkto.hashCode() : 0);
		result = 31 * result + (this.approvalStatus != null ? this.approvalStatus.hashCode() : 0);
		result = 31 * result + (this.sharedCount != null ? this.sharedCount.hashCode() : 0);
		result = 31 * result + (this.dateCreated != null ? this.dateCreated.hashCode() : 0);
		result = 31 * result + (this.dateUpdated != null ? this.dateUpdated.hashCode() : 0);
		result = 31 * result + (this.userCount != null ? this.userCount.hashCode() : 0);
		result = 31 * result + (this.assetCount != null ? this.assetCount.hashCode() : 0);
		result = 31 * result + (this.chatId != null ? this.chatId.hashCode() : 0);
		result = 31 * result + (this.linkedObjectType != null ? this.linkedObjectType.hashCode() : 0);
		result = 31 * result + (this.linkedObjectId != null ? this.linkedObjectId.hashCode() : 0);
		result = 31 * result + (this.tags != null ? this.tags.hashCode() : 0);
		return result;
	}

	public Long getAlbumId() {
		return internalGetLong(this.albumId);
	}

	public void setAlbumId(final Long albumId) {
		this.albumId = albumId;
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

	public String getAlbumType() {
		return internalGetString(this.albumType);
	}

	public void setAlbumType(final String albumType) {
		this.albumType = albumType;
	}

	public Long getAlbumTypeId() {
		return internalGetLong(this.albumTypeId);
	}

	public void setAlbumTypeId(final Long albumTypeId) {
		this.albumTypeId = albumTypeId;
	}

	public String getSubType() {
		return internalGetString(this.subType);
	}

	public void setSubType(final String subType) {
		this.subType = subType;
	}

	public Visibility getVisibility() {
		return internalGetEnum(Visibility.valueOfOrNull(this.visibility), Visibility.NULL);
	}

	public void setVisibility(final String visibility) {
		this.visibility = visibility;
	}

	public void setVisibility(final Visibility visibility) {
		this.visibility = visibility != null ? visibility.name() : null;
	}

	public AssetResponse getCoverAsset() {
		return internalGetCustomObj(this.coverAsset, AssetResponse.class);
	}

	public void setCoverAsset(final AssetResponse coverAsset) {
		this.coverAsset = coverAsset;
	}

	public AccountShortResponse getOwner() {
		return internalGetCustomObj(this.owner, AccountShortResponse.class);
	}

	public void setOwner(final AccountShortResponse owner) {
		this.owner = owner;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public Double getLatitude() {
		return internalGetDouble(this.latitude);
	}

	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return internalGetDouble(this.longitude);
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public String getLocationDescription() {
		return internalGetString(this.locationDescription);
	}

	public void setLocationDescription(final String locationDescription) {
		this.locationDescription = locationDescription;
	}

	public Long getLikeCount() {
		return internalGetLong(this.likeCount);
	}

	public void setLikeCount(final Long likeCount) {
		this.likeCount = likeCount;
	}

	public Long getCommentsCount() {
		return internalGetLong(this.commentsCount);
	}

	public void setCommentsCount(final Long commentsCount) {
		this.commentsCount = commentsCount;
	}

	public Long getCustomCount() {
		return internalGetLong(this.customCount);
	}

	public void setCustomCount(final Long customCount) {
		this.customCount = customCount;
	}

	public Long getStartDate() {
		return internalGetLong(this.startDate);
	}

	public void setStartDate(final Long startDate) {
		this.startDate = startDate;
	}

	public Long getEndDate() {
		return internalGetLong(this.endDate);
	}

	public void setEndDate(final Long endDate) {
		this.endDate = endDate;
	}

	public Boolean isLiked() {
		return internalGetBoolean(this.liked);
	}

	public void setLiked(final Boolean liked) {
		this.liked = liked;
	}

	public Boolean hasMetFlagThreshold() {
		return internalGetBoolean(this.metFlagThreshold);
	}

	public void setMetFlagThreshold(final Boolean metFlagThreshold) {
		this.metFlagThreshold = metFlagThreshold;
	}

	public Boolean hasOwnerFlaggedOrHidden() {
		return internalGetBoolean(this.ownerFlaggedOrHidden);
	}

	public void setOwnerFlaggedOrHidden(final Boolean ownerFlaggedOrHidden) {
		this.ownerFlaggedOrHidden = ownerFlaggedOrHidden;
	}

	public List<AudienceResponse> getAudiences() {
		return internalGetList(this.audiences);
	}

	public void setAudiences(final List<AudienceResponse> audiences) {
		this.audiences = audiences;
	}

	public List<CategoryResponse> getCategories() {
		return internalGetList(this.categories);
	}

	public void setCategories(final List<CategoryResponse> categories) {
		this.categories = categories;
	}

	public String getLinkto() {
		return internalGetString(this.linkto);
	}

	public void setLinkto(final String linkto) {
		this.linkto = linkto;
	}

	public ApprovalStatus getApprovalStatus() {
		return internalGetEnum(ApprovalStatus.valueOfOrNull(this.approvalStatus), ApprovalStatus.NULL);
	}

	public void setApprovalStatus(final String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public void setApprovalStatus(final ApprovalStatus approvalStatus) {
		this.approvalStatus = approvalStatus != null ? approvalStatus.name() : null;
	}

	public Long getSharedCount() {
		return internalGetCount(this.sharedCount);
	}

	public void setSharedCount(final Long sharedCount) {
		this.sharedCount = sharedCount;
	}

	public Long getDateCreated() {
		return internalGetTimestamp(this.dateCreated);
	}

	public void setDateCreated(final Long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public Long getDateUpdated() {
		return internalGetTimestamp(this.dateUpdated);
	}

	public void setDateUpdated(final Long dateUpdated) {
		this.dateUpdated = dateUpdated;
	}

	public Integer getUserCount() {
		return internalGetCount(this.userCount);
	}

	public void setUserCount(final Integer userCount) {
		this.userCount = userCount;
	}

	public Integer getAssetCount() {
		return internalGetCount(this.assetCount);
	}

	public void setAssetCount(final Integer assetCount) {
		this.assetCount = assetCount;
	}

	public Long getChatId() {
		return internalGetId(this.chatId);
	}

	public void setChatId(final Long chatId) {
		this.chatId = chatId;
	}

	public String getLinkedObjectType() {
		return internalGetString(this.linkedObjectType);
	}

	public void setLinkedObjectType(final String linkedObjectType) {
		this.linkedObjectType = linkedObjectType;
	}

	public Long getLinkedObjectId() {
		return internalGetId(this.linkedObjectId);
	}

	public void setLinkedObjectId(final Long linkedObjectId) {
		this.linkedObjectId = linkedObjectId;
	}

	public String getTags() {
		return internalGetString(this.tags);
	}

	public void setTags(final String tags) {
		this.tags = tags;
	}

	/** Whether the logged-in account has liked the album (the same flag as isLiked()). */
	public Boolean hasLiked() {
		return isLiked();
	}

	public Long getOwnerId() {
		return owner != null ? owner.getAccountId() : null;
	}

	public static final Creator<AlbumResponse> CREATOR = new Creator<AlbumResponse>() {
		@Override
		public AlbumResponse createFromParcel(final Parcel in) {
			return new AlbumResponse(in);
		}

		@Override
		public AlbumResponse[] newArray(final int size) {
			return new AlbumResponse[size];
		}
	};
}
