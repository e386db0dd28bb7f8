/*
 * Adds an optional details string to the fields inherited from OfferShortResponse and carries it
 * through both Parcels and Java serialization. The Parcel constructor lets the superclass read its
 * fields first and reads details last, matching the order writeToParcel uses, and CREATOR routes
 * parcel reads through that constructor. equals and hashCode each extend the superclass result
 * with details. The Since annotation tells Gson to skip details whenever a version below 3.02 has
 * been set on the Gson instance.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;

/**
 * Offer response that does not provide the retailer information.
 */
public class OfferNoRetailersShortResponse extends OfferShortResponse implements Serializable,
                                                                                 Parcelable {

    private static final long serialVersionUID = 6314411452063085774L;

    protected OfferNoRetailersShortResponse(Parcel in) {
        super(in);
        // Read after the superclass fields because writeToParcel writes details last; changing
        // either side alone would misalign the parcel.
        details = in.readString();
    }

    public static final Creator<OfferNoRetailersShortResponse> CREATOR = new
                                                                                 Creator<OfferNoRetailersShortResponse>() {
        @Override
        public OfferNoRetailersShortResponse createFromParcel(Parcel in) {
            return new OfferNoRetailersShortResponse(in);
        }

        @Override
        public OfferNoRetailersShortResponse[] newArray(int size) {
            return new OfferNoRetailersShortResponse[size];
        }
    };

    @Since(3.02)
    protected String details;

    public OfferNoRetailersShortResponse() {
        // default
    }

    public OfferNoRetailersShortResponse(OfferNoRetailersShortResponse source) {
        super(source);
        // Strings are immutable, so sharing the reference still gives the copy its own unchanging
        // value.
        this.details = source.details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(details);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also lets subclass instances through, leaving super.equals to
        // compare the inherited fields.
        if (!(o instanceof OfferNoRetailersShortResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        OfferNoRetailersShortResponse that = (OfferNoRetailersShortResponse) o;

        // A null details value only matches another null, so null and an empty string compare
        // unequal.
        return details != null ? details.equals(that.details) : that.details == null;
    }

    @Override
    public String toString() {
        return WrappedAddress.xorDecode("") + details + '\'' +
               AltazoTaskObjects.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Uses the same field as equals on top of the superclass hash, keeping equal objects on
        // equal hash codes.
        hash = (31 * hash) + (details != null ? details.hashCode() : 0);
        return hash;
    }

    /**
     * Gets details about this offer (if applicable).
     *
     * @return the details about this offer (if applicable)
     */
    public String getDetails() {
        return internalGetString(details);
    }

    /**
     * Sets details about this offer (if applicable).
     *
     * @param details details about this offer (if applicable).
     */
    public void setDetails(String details) {
        this.details = details;
    }
}
