package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A product of an offer.
 */
public class ProductResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 6628680379936447062L;

	protected Long productId;
	protected String name;

	public ProductResponse() {
		super();
	}

	public ProductResponse(final ProductResponse source) {
		super(source);
		this.productId = source.productId;
		this.name = source.name;
	}

	@SuppressWarnings("unchecked")
	protected ProductResponse(final Parcel in) {
		super(in);
		this.productId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.productId);
		dest.writeString(this.name);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ProductResponse that = (ProductResponse) o;
		return Objects.equals(this.productId, that.productId)
				&& Objects.equals(this.name, that.name);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.productId != null ? this.productId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		return result;
	}

	public Long getProductId() {
		return internalGetLong(this.productId);
	}

	public void setProductId(final Long productId) {
		this.productId = productId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public static final Creator<ProductResponse> CREATOR = new Creator<ProductResponse>() {
		@Override
		public ProductResponse createFromParcel(final Parcel in) {
			return new ProductResponse(in);
		}

		@Override
		public ProductResponse[] newArray(final int size) {
			return new ProductResponse[size];
		}
	};
}
