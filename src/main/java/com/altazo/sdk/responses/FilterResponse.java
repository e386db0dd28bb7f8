package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A filter of the filter tree.
 */
public class FilterResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2386525750074548631L;

	protected Long filterId;
	protected String name;
	protected Long parentId;

	public FilterResponse() {
		super();
	}

	public FilterResponse(final FilterResponse source) {
		super(source);
		this.filterId = source.filterId;
		this.name = source.name;
		this.parentId = source.parentId;
	}

	@SuppressWarnings("unchecked")
	protected FilterResponse(final Parcel in) {
		super(in);
		this.filterId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.parentId = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.filterId);
		dest.writeString(this.name);
		dest.writeValue(this.parentId);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final FilterResponse that = (FilterResponse) o;
		return Objects.equals(this.filterId, that.filterId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.parentId, that.parentId);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.filterId != null ? this.filterId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.parentId != null ? this.parentId.hashCode() : 0);
		return result;
	}

	public Long getFilterId() {
		return internalGetLong(this.filterId);
	}

	public void setFilterId(final Long filterId) {
		this.filterId = filterId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public Long getParentId() {
		return internalGetLong(this.parentId);
	}

	public void setParentId(final Long parentId) {
		this.parentId = parentId;
	}

	public static final Creator<FilterResponse> CREATOR = new Creator<FilterResponse>() {
		@Override
		public FilterResponse createFromParcel(final Parcel in) {
			return new FilterResponse(in);
		}

		@Override
		public FilterResponse[] newArray(final int size) {
			return new FilterResponse[size];
		}
	};
}
