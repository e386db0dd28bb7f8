package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The totals of an offer transaction request before it is made.
 */
public class OfferTransactionRequestTotalResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -7793310826810980143L;

	protected Double subTotal;
	protected Double tax;
	protected Double total;

	public OfferTransactionRequestTotalResponse() {
		super();
	}

	public OfferTransactionRequestTotalResponse(final OfferTransactionRequestTotalResponse source) {
		super(source);
		this.subTotal = source.subTotal;
		this.tax = source.tax;
		this.total = source.total;
		this.originalPrice = source.originalPrice;
		this.finalPrice = source.finalPrice;
	}

	@SuppressWarnings("unchecked")
	protected OfferTransactionRequestTotalResponse(final Parcel in) {
		super(in);
		this.subTotal = (Double) in.readValue(Double.class.getClassLoader());
		this.tax = (Double) in.readValue(Double.class.getClassLoader());
		this.total = (Double) in.readValue(Double.class.getClassLoader());
		this.originalPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.finalPrice = (Double) in.readValue(Double.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.subTotal);
		dest.writeValue(this.tax);
		dest.writeValue(this.total);
		dest.writeValue(this.originalPrice);
		dest.writeValue(this.finalPrice);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final OfferTransactionRequestTotalResponse that = (OfferTransactionRequestTotalResponse) o;
		return Objects.equals(this.subTotal, that.subTotal)
				&& Objects.equals(this.tax, that.tax)
				&& Objects.equals(this.total, that.total);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.subTotal != null ? this.subTotal.hashCode() : 0);
		result = 31 * result + (this.tax != null ? this.tax.hashCode() : 0);
		result = 31 * result + (this.total != null ? this.total.hashCode() : 0);
		return result;
	}

	public Double getSubTotal() {
		return internalGetDouble(this.subTotal);
	}

	public void setSubTotal(final Double subTotal) {
		this.subTotal = subTotal;
	}

	public Double getTax() {
		return internalGetDouble(this.tax);
	}

	public void setTax(final Double tax) {
		this.tax = tax;
	}

	public Double getTotal() {
		return internalGetDouble(this.total);
	}

	public void setTotal(final Double total) {
		this.total = total;
	}

	public static final Creator<OfferTransactionRequestTotalResponse> CREATOR = new Creator<OfferTransactionRequestTotalResponse>() {
		@Override
		public OfferTransactionRequestTotalResponse createFromParcel(final Parcel in) {
			return new OfferTransactionRequestTotalResponse(in);
		}

		@Override
		public OfferTransactionRequestTotalResponse[] newArray(final int size) {
			return new OfferTransactionRequestTotalResponse[size];
		}
	};

	// prices of the cart before and after a promo code, as the preview returns them
	protected Double originalPrice;
	protected Double finalPrice;

	public Double getOriginalPrice() {
		return this.internalGetDouble(new java.util.concurrent.atomic.AtomicReference<Double>(this.originalPrice), Double.MIN_VALUE);
	}

	public void setOriginalPrice(final Double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public Double getFinalPrice() {
		return this.internalGetDouble(new java.util.concurrent.atomic.AtomicReference<Double>(this.finalPrice), Double.MIN_VALUE);
	}

	public void setFinalPrice(final Double finalPrice) {
		this.finalPrice = finalPrice;
	}
}
