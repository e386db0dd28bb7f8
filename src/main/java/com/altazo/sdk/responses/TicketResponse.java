package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A ticket.
 */
public class TicketResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -2295205298122112080L;

	protected Long ticketId;
	protected String ticketType;

	public TicketResponse() {
		super();
	}

	public TicketResponse(final TicketResponse source) {
		super(source);
		this.ticketId = source.ticketId;
		this.ticketType = source.ticketType;
	}

	@SuppressWarnings("unchecked")
	protected TicketResponse(final Parcel in) {
		super(in);
		this.ticketId = (Long) in.readValue(Long.class.getClassLoader());
		this.ticketType = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.ticketId);
		dest.writeString(this.ticketType);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final TicketResponse that = (TicketResponse) o;
		return Objects.equals(this.ticketId, that.ticketId)
				&& Objects.equals(this.ticketType, that.ticketType);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.ticketId != null ? this.ticketId.hashCode() : 0);
		result = 31 * result + (this.ticketType != null ? this.ticketType.hashCode() : 0);
		return result;
	}

	public Long getTicketId() {
		return internalGetLong(this.ticketId);
	}

	public void setTicketId(final Long ticketId) {
		this.ticketId = ticketId;
	}

	public String getTicketType() {
		return internalGetString(this.ticketType);
	}

	public void setTicketType(final String ticketType) {
		this.ticketType = ticketType;
	}

	public static final Creator<TicketResponse> CREATOR = new Creator<TicketResponse>() {
		@Override
		public TicketResponse createFromParcel(final Parcel in) {
			return new TicketResponse(in);
		}

		@Override
		public TicketResponse[] newArray(final int size) {
			return new TicketResponse[size];
		}
	};
}
