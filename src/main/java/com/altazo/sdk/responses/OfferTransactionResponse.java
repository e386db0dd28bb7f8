package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.enums.SpecialOfferType;
import java.io.Serializable;
import java.util.Objects;

/**
 * A transaction on an offer (a purchase, redemption or wallet entry).
 */
public class OfferTransactionResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -2663853979923510231L;

	protected Long transactionId;
	protected Long offerId;
	protected String offerName;
	protected String offerType;
	protected SpecialOfferType specialOfferType;
	protected Long billableEntityId;
	protected String details;
	protected String image;
	protected String metaData;
	protected Double discountPrice;
	protected Double fullPrice;
	protected Double ticketPrice;
	protected Double purchaseAmount;
	protected String redemptionCode;
	protected Integer redemptionStatus;
	protected String recurringBillingStatus;
	protected Long startDate;
	protected Long endDate;
	protected Long transactionCreated;
	protected Long transactionUpdated;
	protected PaymentTransactionResponse payment;

	public OfferTransactionResponse() {
		super();
	}

	public OfferTransactionResponse(final OfferTransactionResponse source) {
		super(source);
		this.transactionId = source.transactionId;
		this.offerId = source.offerId;
		this.offerName = source.offerName;
		this.offerType = source.offerType;
		this.specialOfferType = source.specialOfferType;
		this.billableEntityId = source.billableEntityId;
		this.details = source.details;
		this.image = source.image;
		this.metaData = source.metaData;
		this.discountPrice = source.discountPrice;
		this.fullPrice = source.fullPrice;
		this.ticketPrice = source.ticketPrice;
		this.purchaseAmount = source.purchaseAmount;
		this.redemptionCode = source.redemptionCode;
		this.redemptionStatus = source.redemptionStatus;
		this.recurringBillingStatus = source.recurringBillingStatus;
		this.startDate = source.startDate;
		this.endDate = source.endDate;
		this.transactionCreated = source.transactionCreated;
		this.transactionUpdated = source.transactionUpdated;
		this.payment = source.payment;
	}

	@SuppressWarnings("unchecked")
	protected OfferTransactionResponse(final Parcel in) {
		super(in);
		this.transactionId = (Long) in.readValue(Long.class.getClassLoader());
		this.offerId = (Long) in.readValue(Long.class.getClassLoader());
		this.offerName = in.readString();
		this.offerType = in.readString();
		this.specialOfferType = (SpecialOfferType) in.readValue(SpecialOfferType.class.getClassLoader());
		this.billableEntityId = (Long) in.readValue(Long.class.getClassLoader());
		this.details = in.readString();
		this.image = in.readString();
		this.metaData = in.readString();
		this.discountPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.fullPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.ticketPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.purchaseAmount = (Double) in.readValue(Double.class.getClassLoader());
		this.redemptionCode = in.readString();
		this.redemptionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
		this.recurringBillingStatus = in.readString();
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.transactionCreated = (Long) in.readValue(Long.class.getClassLoader());
		this.transactionUpdated = (Long) in.readValue(Long.class.getClassLoader());
		this.payment = in.readParcelable(PaymentTransactionResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.transactionId);
		dest.writeValue(this.offerId);
		dest.writeString(this.offerName);
		dest.writeString(this.offerType);
		dest.writeValue(this.specialOfferType);
		dest.writeValue(this.billableEntityId);
		dest.writeString(this.details);
		dest.writeString(this.image);
		dest.writeString(this.metaData);
		dest.writeValue(this.discountPrice);
		dest.writeValue(this.fullPrice);
		dest.writeValue(this.ticketPrice);
		dest.writeValue(this.purchaseAmount);
		dest.writeString(this.redemptionCode);
		dest.writeValue(this.redemptionStatus);
		dest.writeString(this.recurringBillingStatus);
		dest.writeValue(this.startDate);
		dest.writeValue(this.endDate);
		dest.writeValue(this.transactionCreated);
		dest.writeValue(this.transactionUpdated);
		dest.writeParcelable(this.payment, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final OfferTransactionResponse that = (OfferTransactionResponse) o;
		return Objects.equals(this.transactionId, that.transactionId)
				&& Objects.equals(this.offerId, that.offerId)
				&& Objects.equals(this.offerName, that.offerName)
				&& Objects.equals(this.offerType, that.offerType)
				&& Objects.equals(this.specialOfferType, that.specialOfferType)
				&& Objects.equals(this.billableEntityId, that.billableEntityId)
				&& Objects.equals(this.details, that.details)
				&& Objects.equals(this.image, that.image)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.discountPrice, that.discountPrice)
				&& Objects.equals(this.fullPrice, that.fullPrice)
				&& Objects.equals(this.ticketPrice, that.ticketPrice)
				&& Objects.equals(this.purchaseAmount, that.purchaseAmount)
				&& Objects.equals(this.redemptionCode, that.redemptionCode)
				&& Objects.equals(this.redemptionStatus, that.redemptionStatus)
				&& Objects.equals(this.recurringBillingStatus, that.recurringBillingStatus)
				&& Objects.equals(this.startDate, that.startDate)
				&& Objects.equals(this.endDate, that.endDate)
				&& Objects.equals(this.transactionCreated, that.transactionCreated)
				&& Objects.equals(this.transactionUpdated, that.transactionUpdated)
				&& Objects.equals(this.payment, that.payment);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.transactionId != null ? this.transactionId.hashCode() : 0);
		result = 31 * result + (this.offerId != null ? this.offerId.hashCode() : 0);
		result = 31 * result + (this.offerName != null ? this.offerName.hashCode() : 0);
		result = 31 * result + (this.offerType != null ? this.offerType.hashCode() : 0);
		result = 31 * result + (this.specialOfferType != null ? this.specialOfferType.hashCode() : 0);
		result = 31 * result + (this.billableEntityId != null ? this.billableEntityId.hashCode() : 0);
		result = 31 * result + (this.details != null ? this.details.hashCode() : 0);
		result = 31 * result + (this.image != null ? this.image.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.discountPrice != null ? this.discountPrice.hashCode() : 0);
		result = 31 * result + (this.fullPrice != null ? this.fullPrice.hashCode() : 0);
		result = 31 * result + (this.ticketPrice != null ? this.ticketPrice.hashCode() : 0);
		result = 31 * result + (this.purchaseAmount != null ? this.purchaseAmount.hashCode() : 0);
		result = 31 * result + (this.redemptionCode != null ? this.redemptionCode.hashCode() : 0);
		result = 31 * result + (this.redemptionStatus != null ? this.redemptionStatus.hashCode() : 0);
		result = 31 * result + (this.recurringBillingStatus != null ? this.recurringBillingStatus.hashCode() : 0);
		result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
		result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
		result = 31 * result + (this.transactionCreated != null ? this.transactionCreated.hashCode() : 0);
		result = 31 * result + (this.transactionUpdated != null ? this.transactionUpdated.hashCode() : 0);
		result = 31 * result + (this.payment != null ? this.payment.hashCode() : 0);
		return result;
	}

	public Long getTransactionId() {
		return internalGetLong(this.transactionId);
	}

	public void setTransactionId(final Long transactionId) {
		this.transactionId = transactionId;
	}

	public Long getOfferId() {
		return internalGetLong(this.offerId);
	}

	public void setOfferId(final Long offerId) {
		this.offerId = offerId;
	}

	public String getOfferName() {
		return internalGetString(this.offerName);
	}

	public void setOfferName(final String offerName) {
		this.offerName = offerName;
	}

	public String getOfferType() {
		return internalGetString(this.offerType);
	}

	public void setOfferType(final String offerType) {
		this.offerType = offerType;
	}

	public SpecialOfferType getSpecialOfferType() {
		return this.specialOfferType;
	}

	public void setSpecialOfferType(final SpecialOfferType specialOfferType) {
		this.specialOfferType = specialOfferType;
	}

	public Long getBillableEntityId() {
		return internalGetLong(this.billableEntityId);
	}

	public void setBillableEntityId(final Long billableEntityId) {
		this.billableEntityId = billableEntityId;
	}

	public String getDetails() {
		return internalGetString(this.details);
	}

	public void setDetails(final String details) {
		this.details = details;
	}

	public String getImage() {
		return internalGetString(this.image);
	}

	public void setImage(final String image) {
		this.image = image;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public Double getDiscountPrice() {
		return internalGetDouble(this.discountPrice);
	}

	public void setDiscountPrice(final Double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public Double getFullPrice() {
		return internalGetDouble(this.fullPrice);
	}

	public void setFullPrice(final Double fullPrice) {
		this.fullPrice = fullPrice;
	}

	public Double getTicketPrice() {
		return internalGetDouble(this.ticketPrice);
	}

	public void setTicketPrice(final Double ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public Double getPurchaseAmount() {
		return internalGetDouble(this.purchaseAmount);
	}

	public void setPurchaseAmount(final Double purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}

	public String getRedemptionCode() {
		return internalGetString(this.redemptionCode);
	}

	public void setRedemptionCode(final String redemptionCode) {
		this.redemptionCode = redemptionCode;
	}

	public Integer getRedemptionStatus() {
		return internalGetInteger(this.redemptionStatus);
	}

	public void setRedemptionStatus(final Integer redemptionStatus) {
		this.redemptionStatus = redemptionStatus;
	}

	public String getRecurringBillingStatus() {
		return internalGetString(this.recurringBillingStatus);
	}

	public void setRecurringBillingStatus(final String recurringBillingStatus) {
		this.recurringBillingStatus = recurringBillingStatus;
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

	public Long getTransactionCreated() {
		return internalGetLong(this.transactionCreated);
	}

	public void setTransactionCreated(final Long transactionCreated) {
		this.transactionCreated = transactionCreated;
	}

	public Long getTransactionUpdated() {
		return internalGetLong(this.transactionUpdated);
	}

	public void setTransactionUpdated(final Long transactionUpdated) {
		this.transactionUpdated = transactionUpdated;
	}

	public PaymentTransactionResponse getPayment() {
		return internalGetCustomObj(this.payment, PaymentTransactionResponse.class);
	}

	public void setPayment(final PaymentTransactionResponse payment) {
		this.payment = payment;
	}

	public static final Creator<OfferTransactionResponse> CREATOR = new Creator<OfferTransactionResponse>() {
		@Override
		public OfferTransactionResponse createFromParcel(final Parcel in) {
			return new OfferTransactionResponse(in);
		}

		@Override
		public OfferTransactionResponse[] newArray(final int size) {
			return new OfferTransactionResponse[size];
		}
	};
}
