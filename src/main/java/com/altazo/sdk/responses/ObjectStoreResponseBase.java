package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The base of the objects kept in the object store: their id and timestamps.
 */
public class ObjectStoreResponseBase extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 5993268885523113079L;

	protected String objectId;
	protected Long createdDate;
	protected Long updatedDate;

	public ObjectStoreResponseBase() {
		super();
	}

	public ObjectStoreResponseBase(final ObjectStoreResponseBase source) {
		super(source);
		this.objectId = source.objectId;
		this.createdDate = source.createdDate;
		this.updatedDate = source.updatedDate;
	}

	@SuppressWarnings("unchecked")
	protected ObjectStoreResponseBase(final Parcel in) {
		super(in);
		this.objectId = in.readString();
		this.createdDate = (Long) in.readValue(Long.class.getClassLoader());
		this.updatedDate = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.objectId);
		dest.writeValue(this.createdDate);
		dest.writeValue(this.updatedDate);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ObjectStoreResponseBase that = (ObjectStoreResponseBase) o;
		return Objects.equals(this.objectId, that.objectId)
				&& Objects.equals(this.createdDate, that.createdDate)
				&& Objects.equals(this.updatedDate, that.updatedDate);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.objectId != null ? this.objectId.hashCode() : 0);
		result = 31 * result + (this.createdDate != null ? this.createdDate.hashCode() : 0);
		result = 31 * result + (this.updatedDate != null ? this.updatedDate.hashCode() : 0);
		return result;
	}

	public String getObjectId() {
		return internalGetString(this.objectId);
	}

	public void setObjectId(final String objectId) {
		this.objectId = objectId;
	}

	public Long getCreatedDate() {
		return internalGetLong(this.createdDate);
	}

	public void setCreatedDate(final Long createdDate) {
		this.createdDate = createdDate;
	}

	public Long getUpdatedDate() {
		return internalGetLong(this.updatedDate);
	}

	public void setUpdatedDate(final Long updatedDate) {
		this.updatedDate = updatedDate;
	}

	public static final Creator<ObjectStoreResponseBase> CREATOR = new Creator<ObjectStoreResponseBase>() {
		@Override
		public ObjectStoreResponseBase createFromParcel(final Parcel in) {
			return new ObjectStoreResponseBase(in);
		}

		@Override
		public ObjectStoreResponseBase[] newArray(final int size) {
			return new ObjectStoreResponseBase[size];
		}
	};
}
