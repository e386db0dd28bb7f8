package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A category of the category tree.
 */
public class CategoryResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 8117880294935156107L;

	protected Long categoryId;
	protected String name;
	protected String display;
	protected String description;
	protected String type;
	protected String secondaryType;
	protected AssetShortResponse asset;
	protected Long parentId;
	protected String parentName;
	protected String external;
	protected String externalType;
	protected String externalId;
	protected Long favoriteCount;
	protected Boolean favorite;
	protected Long favoriteId;
	protected Boolean active;
	protected String metaData;
	protected Long subCategoryCount;
	protected Boolean ratable;
	protected Long ratableId;
	protected String ratableType;
	protected Double ratingAverage;
	protected Long ratingCount;
	protected Long ratingIndexId;

	public CategoryResponse() {
		super();
	}

	public CategoryResponse(final CategoryResponse source) {
		super(source);
		this.categoryId = source.categoryId;
		this.name = source.name;
		this.display = source.display;
		this.description = source.description;
		this.type = source.type;
		this.secondaryType = source.secondaryType;
		this.asset = source.asset;
		this.parentId = source.parentId;
		this.parentName = source.parentName;
		this.external = source.external;
		this.externalType = source.externalType;
		this.externalId = source.externalId;
		this.favoriteCount = source.favoriteCount;
		this.favorite = source.favorite;
		this.favoriteId = source.favoriteId;
		this.active = source.active;
		this.metaData = source.metaData;
		this.subCategoryCount = source.subCategoryCount;
		this.ratable = source.ratable;
		this.ratableId = source.ratableId;
		this.ratableType = source.ratableType;
		this.ratingAverage = source.ratingAverage;
		this.ratingCount = source.ratingCount;
		this.ratingIndexId = source.ratingIndexId;
	}

	@SuppressWarnings("unchecked")
	protected CategoryResponse(final Parcel in) {
		super(in);
		this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.display = in.readString();
		this.description = in.readString();
		this.type = in.readString();
		this.secondaryType = in.readString();
		this.asset = in.readParcelable(AssetShortResponse.class.getClassLoader());
		this.parentId = (Long) in.readValue(Long.class.getClassLoader());
		this.parentName = in.readString();
		this.external = in.readString();
		this.externalType = in.readString();
		this.externalId = in.readString();
		this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
		this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
		this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.metaData = in.readString();
		this.subCategoryCount = (Long) in.readValue(Long.class.getClassLoader());
		this.ratable = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.ratableId = (Long) in.readValue(Long.class.getClassLoader());
		this.ratableType = in.readString();
		this.ratingAverage = (Double) in.readValue(Double.class.getClassLoader());
		this.ratingCount = (Long) in.readValue(Long.class.getClassLoader());
		this.ratingIndexId = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.categoryId);
		dest.writeString(this.name);
		dest.writeString(this.display);
		dest.writeString(this.description);
		dest.writeString(this.type);
		dest.writeString(this.secondaryType);
		dest.writeParcelable(this.asset, flags);
		dest.writeValue(this.parentId);
		dest.writeString(this.parentName);
		dest.writeString(this.external);
		dest.writeString(this.externalType);
		dest.writeString(this.externalId);
		dest.writeValue(this.favoriteCount);
		dest.writeValue(this.favorite);
		dest.writeValue(this.favoriteId);
		dest.writeValue(this.active);
		dest.writeString(this.metaData);
		dest.writeValue(this.subCategoryCount);
		dest.writeValue(this.ratable);
		dest.writeValue(this.ratableId);
		dest.writeString(this.ratableType);
		dest.writeValue(this.ratingAverage);
		dest.writeValue(this.ratingCount);
		dest.writeValue(this.ratingIndexId);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final CategoryResponse that = (CategoryResponse) o;
		return Objects.equals(this.categoryId, that.categoryId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.display, that.display)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.type, that.type)
				&& Objects.equals(this.secondaryType, that.secondaryType)
				&& Objects.equals(this.asset, that.asset)
				&& Objects.equals(this.parentId, that.parentId)
				&& Objects.equals(this.parentName, that.parentName)
				&& Objects.equals(this.external, that.external)
				&& Objects.equals(this.externalType, that.externalType)
				&& Objects.equals(this.externalId, that.externalId)
				&& Objects.equals(this.favoriteCount, that.favoriteCount)
				&& Objects.equals(this.favorite, that.favorite)
				&& Objects.equals(this.favoriteId, that.favoriteId)
				&& Objects.equals(this.active, that.active)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.subCategoryCount, that.subCategoryCount)
				&& Objects.equals(this.ratable, that.ratable)
				&& Objects.equals(this.ratableId, that.ratableId)
				&& Objects.equals(this.ratableType, that.ratableType)
				&& Objects.equals(this.ratingAverage, that.ratingAverage)
				&& Objects.equals(this.ratingCount, that.ratingCount)
				&& Objects.equals(this.ratingIndexId, that.ratingIndexId);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.categoryId != null ? this.categoryId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
		result = 31 * result + (this.secondaryType != null ? this.secondaryType.hashCode() : 0);
		result = 31 * result + (this.asset != null ? this.asset.hashCode() : 0);
		result = 31 * result + (this.parentId != null ? this.parentId.hashCode() : 0);
		result = 31 * result + (this.parentName != null ? this.parentName.hashCode() : 0);
		result = 31 * result + (this.external != null ? this.external.hashCode() : 0);
		result = 31 * result + (this.externalType != null ? this.externalType.hashCode() : 0);
		result = 31 * result + (this.externalId != null ? this.externalId.hashCode() : 0);
		result = 31 * result + (this.favoriteCount != null ? this.favoriteCount.hashCode() : 0);
		result = 31 * result + (this.favorite != null ? this.favorite.hashCode() : 0);
		result = 31 * result + (this.favoriteId != null ? this.favoriteId.hashCode() : 0);
		result = 31 * result + (this.active != null ? this.active.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.subCategoryCount != null ? this.subCategoryCount.hashCode() : 0);
		result = 31 * result + (this.ratable != null ? this.ratable.hashCode() : 0);
		result = 31 * result + (this.ratableId != null ? this.ratableId.hashCode() : 0);
		result = 31 * result + (this.ratableType != null ? this.ratableType.hashCode() : 0);
		result = 31 * result + (this.ratingAverage != null ? this.ratingAverage.hashCode() : 0);
		result = 31 * result + (this.ratingCount != null ? this.ratingCount.hashCode() : 0);
		result = 31 * result + (this.ratingIndexId != null ? this.ratingIndexId.hashCode() : 0);
		return result;
	}

	public Long getCategoryId() {
		return internalGetLong(this.categoryId);
	}

	public void setCategoryId(final Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getDisplay() {
		return internalGetString(this.display);
	}

	public void setDisplay(final String display) {
		this.display = display;
	}

	public String getDescription() {
		return internalGetString(this.description);
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public String getType() {
		return internalGetString(this.type);
	}

	public void setType(final String type) {
		this.type = type;
	}

	public String getSecondaryType() {
		return internalGetString(this.secondaryType);
	}

	public void setSecondaryType(final String secondaryType) {
		this.secondaryType = secondaryType;
	}

	public AssetShortResponse getAsset() {
		return internalGetCustomObj(this.asset, AssetShortResponse.class);
	}

	public void setAsset(final AssetShortResponse asset) {
		this.asset = asset;
	}

	public Long getParentId() {
		return internalGetLong(this.parentId);
	}

	public void setParentId(final Long parentId) {
		this.parentId = parentId;
	}

	public String getParentName() {
		return internalGetString(this.parentName);
	}

	public void setParentName(final String parentName) {
		this.parentName = parentName;
	}

	public String getExternal() {
		return internalGetString(this.external);
	}

	public void setExternal(final String external) {
		this.external = external;
	}

	public String getExternalType() {
		return internalGetString(this.externalType);
	}

	public void setExternalType(final String externalType) {
		this.externalType = externalType;
	}

	public String getExternalId() {
		return internalGetString(this.externalId);
	}

	public void setExternalId(final String externalId) {
		this.externalId = externalId;
	}

	public Long getFavoriteCount() {
		return internalGetLong(this.favoriteCount);
	}

	public void setFavoriteCount(final Long favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public Boolean isFavorite() {
		return internalGetBoolean(this.favorite);
	}

	public void setFavorite(final Boolean favorite) {
		this.favorite = favorite;
	}

	public Long getFavoriteId() {
		return internalGetLong(this.favoriteId);
	}

	public void setFavoriteId(final Long favoriteId) {
		this.favoriteId = favoriteId;
	}

	public Boolean isActive() {
		return internalGetBoolean(this.active);
	}

	public void setActive(final Boolean active) {
		this.active = active;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public Long getSubCategoryCount() {
		return internalGetLong(this.subCategoryCount);
	}

	public void setSubCategoryCount(final Long subCategoryCount) {
		this.subCategoryCount = subCategoryCount;
	}

	public Boolean isRatable() {
		return internalGetBoolean(this.ratable);
	}

	public void setRatable(final Boolean ratable) {
		this.ratable = ratable;
	}

	public Long getRatableId() {
		return internalGetLong(this.ratableId);
	}

	public void setRatableId(final Long ratableId) {
		this.ratableId = ratableId;
	}

	public String getRatableType() {
		return internalGetString(this.ratableType);
	}

	public void setRatableType(final String ratableType) {
		this.ratableType = ratableType;
	}

	public Double getRatingAverage() {
		return internalGetDouble(this.ratingAverage);
	}

	public void setRatingAverage(final Double ratingAverage) {
		this.ratingAverage = ratingAverage;
	}

	public Long getRatingCount() {
		return internalGetLong(this.ratingCount);
	}

	public void setRatingCount(final Long ratingCount) {
		this.ratingCount = ratingCount;
	}

	public Long getRatingIndexId() {
		return internalGetLong(this.ratingIndexId);
	}

	public void setRatingIndexId(final Long ratingIndexId) {
		this.ratingIndexId = ratingIndexId;
	}

	public static final Creator<CategoryResponse> CREATOR = new Creator<CategoryResponse>() {
		@Override
		public CategoryResponse createFromParcel(final Parcel in) {
			return new CategoryResponse(in);
		}

		@Override
		public CategoryResponse[] newArray(final int size) {
			return new CategoryResponse[size];
		}
	};
}
