package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A listing (an event) with its participants and timing.
 */
public class ListingResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -8260733075610046999L;

	protected Long listingId;
	protected String name;
	protected String description;
	protected Long start;
	protected Long end;
	protected String metaData;
	protected List<ParticipantResponse> participants;

	public ListingResponse() {
		super();
	}

	public ListingResponse(final ListingResponse source) {
		super(source);
		this.listingId = source.listingId;
		this.name = source.name;
		this.description = source.description;
		this.start = source.start;
		this.end = source.end;
		this.metaData = source.metaData;
		this.participants = source.participants;
	}

	@SuppressWarnings("unchecked")
	protected ListingResponse(final Parcel in) {
		super(in);
		this.listingId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.description = in.readString();
		this.start = (Long) in.readValue(Long.class.getClassLoader());
		this.end = (Long) in.readValue(Long.class.getClassLoader());
		this.metaData = in.readString();
		this.participants = in.createTypedArrayList(ParticipantResponse.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.listingId);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeValue(this.start);
		dest.writeValue(this.end);
		dest.writeString(this.metaData);
		dest.writeTypedList(this.participants);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ListingResponse that = (ListingResponse) o;
		return Objects.equals(this.listingId, that.listingId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.start, that.start)
				&& Objects.equals(this.end, that.end)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.participants, that.participants);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.listingId != null ? this.listingId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
		result = 31 * result + (this.end != null ? this.end.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.participants != null ? this.participants.hashCode() : 0);
		return result;
	}

	public Long getListingId() {
		return internalGetLong(this.listingId);
	}

	public void setListingId(final Long listingId) {
		this.listingId = listingId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getDescription() {
		return internalGetString(this.description);
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public Long getStart() {
		return internalGetLong(this.start);
	}

	public void setStart(final Long start) {
		this.start = start;
	}

	public Long getEnd() {
		return internalGetLong(this.end);
	}

	public void setEnd(final Long end) {
		this.end = end;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public List<ParticipantResponse> getParticipants() {
		return internalGetList(this.participants);
	}

	public void setParticipants(final List<ParticipantResponse> participants) {
		this.participants = participants;
	}

	public static final Creator<ListingResponse> CREATOR = new Creator<ListingResponse>() {
		@Override
		public ListingResponse createFromParcel(final Parcel in) {
			return new ListingResponse(in);
		}

		@Override
		public ListingResponse[] newArray(final int size) {
			return new ListingResponse[size];
		}
	};
}
