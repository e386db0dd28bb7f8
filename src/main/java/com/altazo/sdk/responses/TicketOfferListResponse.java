/*
 * Wraps a list of ticket offers together with a validity flag and a formatted JSON string, and
 * parcels them after the superclass fields. Reading and writing follow one order (valid, items,
 * string). equals and hashCode compare the same three fields on top of the superclass result. The
 * validity and JSON accessors override superclass methods, so code holding the superclass type
 * reaches these fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TicketOfferListResponse encapsulates a list of
 * TicketOfferResponse objects
 * 
 */
public class TicketOfferListResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -4948880748436800545L;

	protected List<TicketOfferResponse> items = new ArrayList<>();
	protected Boolean valid;
	protected String formattedJsonString;

	public TicketOfferListResponse() {
		super();
	}

	/**
	 * creates an instance from a parcel
	 * 
	 * @param in Parcel to read from
	 */
	protected TicketOfferListResponse(Parcel in) {
		super(in);

		// The order must match writeToParcel: validity goes through readValue so null survives,
		// then the list, then the string.
		valid = (Boolean)in.readValue(Boolean.class.getClassLoader());
		items = in.createTypedArrayList(TicketOfferResponse.CREATOR);
		formattedJsonString = in.readString();
	}

	/**
	 * copy constructor
	 * 
	 * @param ticketOfferList TicketOfferListResponse instance
	 */
	public TicketOfferListResponse(TicketOfferListResponse ticketOfferList) {
		super(ticketOfferList);

		valid = ticketOfferList.valid;
		// Copies references only, so both objects share one items list.
		items = ticketOfferList.items;
		formattedJsonString = ticketOfferList.formattedJsonString;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeValue(valid);
		dest.writeTypedList(items);
		dest.writeString(formattedJsonString);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TicketOfferListResponse)) return false;
		if (!super.equals(o)) return false;

		TicketOfferListResponse response = (TicketOfferListResponse) o;

		if (formattedJsonString != null ? !formattedJsonString.equals(response.formattedJsonString) : response.formattedJsonString != null)
			return false;
		if (items != null ? !items.equals(response.items) : response.items != null) return false;
		//noinspection RedundantIfStatement
		if (valid != null ? !valid.equals(response.valid) : response.valid != null)
			return false;

		return true;
	}

	@Override
	public String toString() {
		// Appends a closing quote after the JSON string; the surrounding text comes from the
		// decode helpers.
		return JsonHelp.decode("") + valid
				+ CancelableCallable.decodeString("") + items
				+ JsonHelp.decode("") + formattedJsonString + '\''
				+ CancelableCallable.decodeString("") + super.toString();
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// The hash follows string, items, valid, not the parcel order; e.g. with superclass hash 0
		// and all fields null except valid set to true, the result is 31*(31*0+0)+1231 = 1231, the
		// hash of Boolean.TRUE.
		result = prime * result + ((formattedJsonString == null) ? 0 : formattedJsonString.hashCode());
		result = prime * result + ((items == null) ? 0 : items.hashCode());
		result = prime * result + ((valid == null) ? 0 : valid.hashCode());
		return result;
	}

	/**
	 * @return the formattedJsonString
	 */
	@Override
	public String getFormattedJsonString() {
		return internalGetString(formattedJsonString);
	}

	/**
	 * @param formattedJsonString the formattedJsonString to set
	 */
	@Override
	public void setFormattedJsonString(String formattedJsonString) {
		this.formattedJsonString = formattedJsonString;
	}

	/**
	 * @return the isValid
	 */
	@Override
	public Boolean isValid() {
		// Validity is returned through the inherited boolean helper, while setValid stores the
		// value as given.
		return internalGetBoolean(valid);
	}
	
	/**
	 * @return the items
	 */
	public List<TicketOfferResponse> getItems() {
		return internalGetList(items);
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List<TicketOfferResponse> items) {
		this.items = items;
	}

	/**
	 * @param isValid the isValid to set
	 */
	@Override
	public void setValid(Boolean isValid) {
		this.valid = isValid;
	}
	
	/**
	 * Lets Android rebuild instances from a parcel by calling the parcel constructor.
	 */
	public static final Parcelable.Creator<TicketOfferListResponse> CREATOR = new Parcelable.Creator<TicketOfferListResponse>() {
		@Override
		public TicketOfferListResponse createFromParcel(Parcel in) {
			return new TicketOfferListResponse(in);
		}

		@Override
		public TicketOfferListResponse[] newArray(int size) {
			return new TicketOfferListResponse[size];
		}
	};
}
