package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A favorite: an object an account marked as favorite.
 */
public class FavoriteResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -3009540858428095310L;

	protected Long favoriteId;
	protected String favoriteType;
	protected String externalId;
	protected String contentFavorite;

	public FavoriteResponse() {
		super();
	}

	public FavoriteResponse(final FavoriteResponse source) {
		super(source);
		this.favoriteId = source.favoriteId;
		this.favoriteType = source.favoriteType;
		this.externalId = source.externalId;
		this.contentFavorite = source.contentFavorite;
	}

	@SuppressWarnings("unchecked")
	protected FavoriteResponse(final Parcel in) {
		super(in);
		this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
		this.favoriteType = in.readString();
		this.externalId = in.readString();
		this.contentFavorite = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.favoriteId);
		dest.writeString(this.favoriteType);
		dest.writeString(this.externalId);
		dest.writeString(this.contentFavorite);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final FavoriteResponse that = (FavoriteResponse) o;
		return Objects.equals(this.favoriteId, that.favoriteId)
				&& Objects.equals(this.favoriteType, that.favoriteType)
				&& Objects.equals(this.externalId, that.externalId)
				&& Objects.equals(this.contentFavorite, that.contentFavorite);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.favoriteId != null ? this.favoriteId.hashCode() : 0);
		result = 31 * result + (this.favoriteType != null ? this.favoriteType.hashCode() : 0);
		result = 31 * result + (this.externalId != null ? this.externalId.hashCode() : 0);
		result = 31 * result + (this.contentFavorite != null ? this.contentFavorite.hashCode() : 0);
		return result;
	}

	public Long getFavoriteId() {
		return internalGetLong(this.favoriteId);
	}

	public void setFavoriteId(final Long favoriteId) {
		this.favoriteId = favoriteId;
	}

	public String getFavoriteType() {
		return internalGetString(this.favoriteType);
	}

	public void setFavoriteType(final String favoriteType) {
		this.favoriteType = favoriteType;
	}

	public String getExternalId() {
		return internalGetString(this.externalId);
	}

	public void setExternalId(final String externalId) {
		this.externalId = externalId;
	}

	public String getContentFavorite() {
		return internalGetString(this.contentFavorite);
	}

	public void setContentFavorite(final String contentFavorite) {
		this.contentFavorite = contentFavorite;
	}

	public static final Creator<FavoriteResponse> CREATOR = new Creator<FavoriteResponse>() {
		@Override
		public FavoriteResponse createFromParcel(final Parcel in) {
			return new FavoriteResponse(in);
		}

		@Override
		public FavoriteResponse[] newArray(final int size) {
			return new FavoriteResponse[size];
		}
	};
}
