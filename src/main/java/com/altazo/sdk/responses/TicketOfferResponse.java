/*
 * Describes a single ticket offer with an id, description, image URL, retailer and title, and
 * moves these across Android parcels after the superclass fields. TicketOfferListResponse rebuilds
 * its items with this class's CREATOR, so the parcel constructor and writeToParcel must keep the
 * same order (id, then the four strings). equals and hashCode compare the same five fields, while
 * the getters pass each field through inherited helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.api.ApiManager;

import java.io.Serializable;

/**
 * Holds a single ticket offer.
 * 
 */
public class TicketOfferResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -4561238349282594346L;

	protected String description;
	protected Long id;
	protected String imageURL;
	protected String retailer;
	protected String title;

	public TicketOfferResponse() {
		super();
	}

	/**
	 * creates an instance from a parcel
	 * 
	 * @param in Parcel to read from
	 */
	protected TicketOfferResponse(Parcel in) {
		super(in);

		// id uses readValue so a null written by writeValue stays null, and the strings follow in
		// the order writeToParcel wrote them.
		id = (Long)in.readValue(Long.class.getClassLoader());
		description = in.readString();
		imageURL = in.readString();
		retailer = in.readString();
		title = in.readString();
	}

	/**
	 * copy constructor
	 * 
	 * @param ticketOffer TicketOfferResponse instance
	 */
	public TicketOfferResponse(TicketOfferResponse ticketOffer) {
		super(ticketOffer);

		// Every copied field is a Long or a String, both immutable, so plain assignment gives an
		// independent copy.
		id = ticketOffer.id;
		description = ticketOffer.description;
		imageURL = ticketOffer.imageURL;
		retailer = ticketOffer.retailer;
		title = ticketOffer.title;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeValue(id);
		dest.writeString(description);
		dest.writeString(imageURL);
		dest.writeString(retailer);
		dest.writeString(title);
	}

	@SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because of instanceof, a subclass with equal fields can compare equal to a plain
		// TicketOfferResponse.
		if (!(o instanceof TicketOfferResponse)) return false;
		if (!super.equals(o)) return false;

		TicketOfferResponse response = (TicketOfferResponse) o;

		if (description != null ? !description.equals(response.description) : response.description != null) return false;
		if (id != null ? !id.equals(response.id) : response.id != null) return false;
		if (imageURL != null ? !imageURL.equals(response.imageURL) : response.imageURL != null) return false;
		if (retailer != null ? !retailer.equals(response.retailer) : response.retailer != null) return false;
		//noinspection RedundantIfStatement
		if (title != null ? !title.equals(response.title) : response.title != null) return false;

		return true;
	}

	@Override
	public String toString() {
		// Prints the id, then each string followed by a closing quote, then the superclass output,
		// with separators from the decode helpers.
		return ApiManager.xorDecode("") + id
				+ PFLog.flipXorChars("") + description + '\''
				+ ApiManager.xorDecode("") + imageURL + '\''
				+ PFLog.flipXorChars("") + retailer + '\''
				+ ApiManager.xorDecode("") + title + '\'' + PFLog.flipXorChars("") + super.toString();

	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return internalGetString(description);
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	

	/**
	 * @return the id
	 */
	public Long getId() {
		// Returned through the inherited id helper; setId stores the value unchanged, null
		// included.
		return internalGetId(id);
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	

	/**
	 * @return the imageURL
	 */
	public String getImageURL() {
		return internalGetString(imageURL);
	}

	/**
	 * @param imageURL the imageURL to set
	 */
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	/**
	 * @return the retailer
	 */
	public String getRetailer() {
		return internalGetString(retailer);
	}

	/**
	 * @param retailer the retailer to set
	 */
	public void setRetailer(String retailer) {
		this.retailer = retailer;
	}
	
	/**
	 * @return the title
	 */
	public String getTitle() {
		return internalGetString(title);
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		// A Long hashes as its high and low halves XORed, so an id of 7 adds 7; e.g. superclass
		// hash 0, a null description and id 7 give 31*(31*0+0)+7 = 7 before the remaining three
		// fields.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((imageURL == null) ? 0 : imageURL.hashCode());
		result = prime * result + ((retailer == null) ? 0 : retailer.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	/**
	 * TicketOfferListResponse also uses this creator to rebuild its item list, so the constructor
	 * it calls must keep matching writeToParcel.
	 */
	public static final Parcelable.Creator<TicketOfferResponse> CREATOR = new Parcelable.Creator<TicketOfferResponse>() {
		@Override
		public TicketOfferResponse createFromParcel(Parcel in) {
			return new TicketOfferResponse(in);
		}

		@Override
		public TicketOfferResponse[] newArray(int size) {
			return new TicketOfferResponse[size];
		}
	};
}
