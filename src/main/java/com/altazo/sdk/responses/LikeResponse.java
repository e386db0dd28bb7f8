package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A like (or dislike) made by an account on a likable object.
 */
public class LikeResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 8739113705720282878L;

	protected Long likeId;
	protected Boolean permissionable;
	protected AccountShortResponse owner;
	protected Long created;

	public LikeResponse() {
		super();
	}

	public LikeResponse(final LikeResponse source) {
		super(source);
		this.likeId = source.likeId;
		this.permissionable = source.permissionable;
		this.owner = source.owner;
		this.created = source.created;
	}

	@SuppressWarnings("unchecked")
	protected LikeResponse(final Parcel in) {
		super(in);
		this.likeId = (Long) in.readValue(Long.class.getClassLoader());
		this.permissionable = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.created = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.likeId);
		dest.writeValue(this.permissionable);
		dest.writeParcelable(this.owner, flags);
		dest.writeValue(this.created);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final LikeResponse that = (LikeResponse) o;
		return Objects.equals(this.likeId, that.likeId)
				&& Objects.equals(this.permissionable, that.permissionable)
				&& Objects.equals(this.owner, that.owner)
				&& Objects.equals(this.created, that.created);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.likeId != null ? this.likeId.hashCode() : 0);
		result = 31 * result + (this.permissionable != null ? this.permissionable.hashCode() : 0);
		result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
		result = 31 * result + (this.created != null ? this.created.hashCode() : 0);
		return result;
	}

	public Long getLikeId() {
		return internalGetLong(this.likeId);
	}

	public void setLikeId(final Long likeId) {
		this.likeId = likeId;
	}

	public Boolean isPermissionable() {
		return internalGetBoolean(this.permissionable);
	}

	public void setPermissionable(final Boolean permissionable) {
		this.permissionable = permissionable;
	}

	public AccountShortResponse getOwner() {
		return internalGetCustomObj(this.owner, AccountShortResponse.class);
	}

	public void setOwner(final AccountShortResponse owner) {
		this.owner = owner;
	}

	public Long getCreated() {
		return internalGetLong(this.created);
	}

	public void setCreated(final Long created) {
		this.created = created;
	}

	public static final Creator<LikeResponse> CREATOR = new Creator<LikeResponse>() {
		@Override
		public LikeResponse createFromParcel(final Parcel in) {
			return new LikeResponse(in);
		}

		@Override
		public LikeResponse[] newArray(final int size) {
			return new LikeResponse[size];
		}
	};
}
