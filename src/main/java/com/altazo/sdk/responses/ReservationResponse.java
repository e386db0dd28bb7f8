package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A reservation on a reservable object.
 */
public class ReservationResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -2807060867162091241L;

	protected Long reservationId;
	protected Long reservableId;
	protected String reservableType;
	protected Long startDate;
	protected Long endDate;
	protected AccountShortResponse owner;

	public ReservationResponse() {
		super();
	}

	public ReservationResponse(final ReservationResponse source) {
		super(source);
		this.reservationId = source.reservationId;
		this.reservableId = source.reservableId;
		this.reservableType = source.reservableType;
		this.startDate = source.startDate;
		this.endDate = source.endDate;
		this.owner = source.owner;
	}

	@SuppressWarnings("unchecked")
	protected ReservationResponse(final Parcel in) {
		super(in);
		this.reservationId = (Long) in.readValue(Long.class.getClassLoader());
		this.reservableId = (Long) in.readValue(Long.class.getClassLoader());
		this.reservableType = in.readString();
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.reservationId);
		dest.writeValue(this.reservableId);
		dest.writeString(this.reservableType);
		dest.writeValue(this.startDate);
		dest.writeValue(this.endDate);
		dest.writeParcelable(this.owner, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ReservationResponse that = (ReservationResponse) o;
		return Objects.equals(this.reservationId, that.reservationId)
				&& Objects.equals(this.reservableId, that.reservableId)
				&& Objects.equals(this.reservableType, that.reservableType)
				&& Objects.equals(this.startDate, that.startDate)
				&& Objects.equals(this.endDate, that.endDate)
				&& Objects.equals(this.owner, that.owner);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.reservationId != null ? this.reservationId.hashCode() : 0);
		result = 31 * result + (this.reservableId != null ? this.reservableId.hashCode() : 0);
		result = 31 * result + (this.reservableType != null ? this.reservableType.hashCode() : 0);
		result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
		result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
		result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
		return result;
	}

	public Long getReservationId() {
		return internalGetLong(this.reservationId);
	}

	public void setReservationId(final Long reservationId) {
		this.reservationId = reservationId;
	}

	public Long getReservableId() {
		return internalGetLong(this.reservableId);
	}

	public void setReservableId(final Long reservableId) {
		this.reservableId = reservableId;
	}

	public String getReservableType() {
		return internalGetString(this.reservableType);
	}

	public void setReservableType(final String reservableType) {
		this.reservableType = reservableType;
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

	public AccountShortResponse getOwner() {
		return internalGetCustomObj(this.owner, AccountShortResponse.class);
	}

	public void setOwner(final AccountShortResponse owner) {
		this.owner = owner;
	}

	public static final Creator<ReservationResponse> CREATOR = new Creator<ReservationResponse>() {
		@Override
		public ReservationResponse createFromParcel(final Parcel in) {
			return new ReservationResponse(in);
		}

		@Override
		public ReservationResponse[] newArray(final int size) {
			return new ReservationResponse[size];
		}
	};
}
