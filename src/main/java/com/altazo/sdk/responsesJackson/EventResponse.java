/*
 * Holds one listing as the body of an event reply, on top of the fields AltazoSimpleResponse
 * supplies, and lets it travel as a Java Serializable or an Android Parcelable. Parcelling goes
 * through writeToParcel and the private Parcel constructor that CREATOR calls. Only the listing is
 * written and read back. equals and hashCode both take the parent's result first and then add the
 * listing.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class EventResponse extends AltazoSimpleResponse
    implements Serializable, Parcelable
{
    protected com.altazo.sdk.responses.ListingResponse listing;

    private static final long serialVersionUID = 6005784922451148619L;
    
    /**
     * Android looks up this static field to rebuild instances, and it passes each parcel to the
     * private constructor below.
     */
    public static Creator<EventResponse> CREATOR = new Creator<EventResponse>() {
        @Override
        public EventResponse createFromParcel(Parcel parcel) {
            return new EventResponse(parcel);
        }

        @Override
        public EventResponse[] newArray(int size) {
            return new EventResponse[size];
        }
    };

    public EventResponse() {
        super();
    }

    public EventResponse(EventResponse source) {
        super(source);
        // Builds a new listing object from the source's through ListingResponse's copy
        // constructor, so the two events do not hold the same listing reference.
        this.listing = new com.altazo.sdk.responses.ListingResponse(source.listing);
    }
    
    private EventResponse(Parcel in) {
        // The placeholder exists only so the next line can take a class loader from listing's
        // class, because calling getClass on a null field would throw.
        if (listing == null) {
            listing = new com.altazo.sdk.responses.ListingResponse();
        }
        listing = in.readParcelable(this.listing.getClass().getClassLoader());
    }
    
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes with flags 0 whatever flags arrive. This single write must stay matched with the
        // single read in the Parcel constructor.
        dest.writeParcelable(listing, 0);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EventResponse))
            return false;
        if (!super.equals(other))
            return false;

        EventResponse rhs = (EventResponse)other;
        if (listing == null ? rhs.listing != null : !listing.equals(rhs.listing)) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(PFMessageOutputStream.decode(""));
        sb.append(listing);
        sb.append(AltazoTypeToken.decode(""));
        sb.append(super.toString());
        return sb.toString();
    }

    //------------Public Get/Set Accessor methods ---------------------

    /**
     * Get operation for listing.
     * 
     * @return the com.altazo.sdk.responses.ListingResponse
     */
    public com.altazo.sdk.responses.ListingResponse getListing() {
        return internalGetCustomObj(listing, com.altazo.sdk.responses.ListingResponse.class);
    }

    /**
     * Sets the given value to listing.
     * 
     * @param listing
     *     the com.altazo.sdk.responses.ListingResponse to set
     */
    public void setListing(com.altazo.sdk.responses.ListingResponse listing) {
        this.listing = listing;
    }


    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (listing != null ? listing.hashCode() : 0);
        return result;
    }


}// end class EventResponse
