package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A purchase order with its payments.
 */
public class OrderResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -3514316774146159337L;

	protected Long orderId;
	protected String description;
	protected Double amount;
	protected Double credits;
	protected AccountShortResponse customer;
	protected List<PaymentTransactionResponse> payments;
	protected List<PurchaseOrderItemResponse> purchases;
	protected Long created;
	protected Long updated;

	public OrderResponse() {
		super();
	}

	public OrderResponse(final OrderResponse source) {
		super(source);
		this.orderId = source.orderId;
		this.description = source.description;
		this.amount = source.amount;
		this.credits = source.credits;
		this.customer = source.customer;
		this.payments = source.payments;
		this.purchases = source.purchases;
		this.created = source.created;
		this.updated = source.updated;
	}

	@SuppressWarnings("unchecked")
	protected OrderResponse(final Parcel in) {
		super(in);
		this.orderId = (Long) in.readValue(Long.class.getClassLoader());
		this.description = in.readString();
		this.amount = (Double) in.readValue(Double.class.getClassLoader());
		this.credits = (Double) in.readValue(Double.class.getClassLoader());
		this.customer = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.payments = in.createTypedArrayList(PaymentTransactionResponse.CREATOR);
		this.purchases = in.createTypedArrayList(PurchaseOrderItemResponse.CREATOR);
		this.created = (Long) in.readValue(Long.class.getClassLoader());
		this.updated = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.orderId);
		dest.writeString(this.description);
		dest.writeValue(this.amount);
		dest.writeValue(this.credits);
		dest.writeParcelable(this.customer, flags);
		dest.writeTypedList(this.payments);
		dest.writeTypedList(this.purchases);
		dest.writeValue(this.created);
		dest.writeValue(this.updated);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final OrderResponse that = (OrderResponse) o;
		return Objects.equals(this.orderId, that.orderId)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.amount, that.amount)
				&& Objects.equals(this.credits, that.credits)
				&& Objects.equals(this.customer, that.customer)
				&& Objects.equals(this.payments, that.payments)
				&& Objects.equals(this.purchases, that.purchases)
				&& Objects.equals(this.created, that.created)
				&& Objects.equals(this.updated, that.updated);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.orderId != null ? this.orderId.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.amount != null ? this.amount.hashCode() : 0);
		result = 31 * result + (this.credits != null ? this.credits.hashCode() : 0);
		result = 31 * result + (this.customer != null ? this.customer.hashCode() : 0);
		result = 31 * result + (this.payments != null ? this.payments.hashCode() : 0);
		result = 31 * result + (this.purchases != null ? this.purchases.hashCode() : 0);
		result = 31 * result + (this.created != null ? this.created.hashCode() : 0);
		result = 31 * result + (this.updated != null ? this.updated.hashCode() : 0);
		return result;
	}

	public Long getOrderId() {
		return internalGetLong(this.orderId);
	}

	public void setOrderId(final Long orderId) {
		this.orderId = orderId;
	}

	public String getDescription() {
		return internalGetString(this.description);
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public Double getAmount() {
		return internalGetDouble(this.amount);
	}

	public void setAmount(final Double amount) {
		this.amount = amount;
	}

	public Double getCredits() {
		return internalGetDouble(this.credits);
	}

	public void setCredits(final Double credits) {
		this.credits = credits;
	}

	public AccountShortResponse getCustomer() {
		return internalGetCustomObj(this.customer, AccountShortResponse.class);
	}

	public void setCustomer(final AccountShortResponse customer) {
		this.customer = customer;
	}

	public List<PaymentTransactionResponse> getPayments() {
		return internalGetList(this.payments);
	}

	public void setPayments(final List<PaymentTransactionResponse> payments) {
		this.payments = payments;
	}

	public List<PurchaseOrderItemResponse> getPurchases() {
		return internalGetList(this.purchases);
	}

	public void setPurchases(final List<PurchaseOrderItemResponse> purchases) {
		this.purchases = purchases;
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

	public static final Creator<OrderResponse> CREATOR = new Creator<OrderResponse>() {
		@Override
		public OrderResponse createFromParcel(final Parcel in) {
			return new OrderResponse(in);
		}

		@Override
		public OrderResponse[] newArray(final int size) {
			return new OrderResponse[size];
		}
	};
}
