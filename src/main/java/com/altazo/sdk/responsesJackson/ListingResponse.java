/*
 * Models a listing reply with lists of categories, retailer locations and offers, plus a separate
 * count for each, on top of AltazoResponse's version, message, valid flag and JSON strings. It
 * supports copying, Java serialization and Android parcelling through CREATOR. The Parcel
 * constructor reads back, in the same order, exactly what writeToParcel wrote, including the five
 * inherited fields. Beyond plain accessors it finds one offer by id and splits offers by their
 * remaining uses. The counts are stored apart from the lists, and no code here keeps them in step.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.data.ListingRetailerLocation;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListingResponse extends AltazoResponse
    implements Serializable, Parcelable
{
    protected List<ListingCategory> categories;
    protected Long categoryCount;
    protected Long locationCount;
    protected List<ListingRetailerLocation> locations;
    protected Long offerCount;
    protected List<OfferResponse> offers;

    private static final long serialVersionUID = 9212758015181322998L;
    
    /**
     * Android finds this static field to rebuild listings, and it passes each parcel to the
     * private constructor.
     */
    public static Creator<ListingResponse> CREATOR = new Creator<ListingResponse>() {
        @Override
        public ListingResponse createFromParcel(Parcel parcel) {
            return new ListingResponse(parcel);
        }

        @Override
        public ListingResponse[] newArray(int size) {
            return new ListingResponse[size];
        }
    };

    public ListingResponse() {
        super();
    }

    /**
     * Each list goes through its element type's cloneList helper, while the count fields, being
     * immutable Long values, are shared by reference.
     */
    public ListingResponse(ListingResponse source) {
        super(source);
        this.categories = ListingCategory.cloneList(source.categories);
        this.categoryCount = source.categoryCount;
        this.locationCount = source.locationCount;
        this.locations = ListingRetailerLocation.cloneList(source.locations);
        this.offerCount = source.offerCount;
        this.offers = OfferResponse.cloneList(source.offers);
    }

    /**
     * The read order mirrors writeToParcel step for step: categories, category count, location
     * count, locations, offer count, offers, then the five inherited fields. Reordering only one
     * side shifts every later read.
     */
    private ListingResponse(Parcel in) {
        super();
        // readTypedList fills a list that already exists, so each list field must hold an
        // ArrayList before the call.
        if (categories == null) {
            categories = new ArrayList<ListingCategory>();
        }
        // Each element is rebuilt through ListingCategory.CREATOR, so the element type must match
        // what writeTypedList stored at this position.
        in.readTypedList(categories, ListingCategory.CREATOR);
        categoryCount = (Long) in.readValue(Long.class.getClassLoader());
        locationCount = (Long) in.readValue(Long.class.getClassLoader());
        if (locations == null) {
            locations = new ArrayList<ListingRetailerLocation>();
        }
        in.readTypedList(locations, ListingRetailerLocation.CREATOR);
        offerCount = (Long) in.readValue(Long.class.getClassLoader());
        if (offers == null) {
            offers = new ArrayList<OfferResponse>();
        }
        in.readTypedList(offers, OfferResponse.CREATOR);
        // The inherited fields are restored directly rather than through a parent constructor. A
        // cast to Double or Boolean fails if the stream is out of step.
        version = (Double) in.readValue(Double.class.getClassLoader());
        message = in.readString();
        valid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        formattedJsonString = in.readString();
        jsonString = in.readString();
    }
    
    public int describeContents() {
        return 0;
    }

    /**
     * A null list is still written, and on reading the new empty list simply stays empty, so a
     * null list comes back as an empty one.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
        dest.writeValue(categoryCount);
        dest.writeValue(locationCount);
        dest.writeTypedList(locations);
        dest.writeValue(offerCount);
        dest.writeTypedList(offers);
        dest.writeValue(version);
        dest.writeString(message);
        dest.writeValue(valid);
        dest.writeString(formattedJsonString);
        dest.writeString(jsonString);
    }

    /**
     * Equality needs the parent's equals to agree and each list and count to match. List.equals
     * compares element by element in order, so the same offers in a different order are unequal.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ListingResponse))
            return false;
        if (!super.equals(other))
            return false;

        ListingResponse rhs = (ListingResponse)other;
        if (categories == null ? rhs.categories != null : !categories.equals(rhs.categories)) {
            return false;
        }
        if (categoryCount == null ? rhs.categoryCount != null : !categoryCount.equals(rhs.categoryCount)) {
            return false;
        }
        if (locationCount == null ? rhs.locationCount != null : !locationCount.equals(rhs.locationCount)) {
            return false;
        }
        if (locations == null ? rhs.locations != null : !locations.equals(rhs.locations)) {
            return false;
        }
        if (offerCount == null ? rhs.offerCount != null : !offerCount.equals(rhs.offerCount)) {
            return false;
        }
        if (offers == null ? rhs.offers != null : !offers.equals(rhs.offers)) {
            return false;
        }
        return true;
    }

    /**
     * Prints the three lists and then the three counts, each after decoded label text, and ends
     * with the parent's string.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(PFPortableData.decode(""));
        sb.append(categories);
        sb.append(CancelableCallable.decode(""));
        sb.append(locations);
        sb.append(PFPortableData.decode(""));
        sb.append(offers);
        sb.append(CancelableCallable.decode(""));
        sb.append(categoryCount);
        sb.append(PFPortableData.decode(""));
        sb.append(locationCount);
        sb.append(CancelableCallable.decode(""));
        sb.append(offerCount);
        sb.append(PFPortableData.decode(""));
        sb.append(super.toString());
        return sb.toString();
    }

    //------------Public Get/Set Accessor methods ---------------------

    /**
     * Get operation for categories.
     * 
     * @return the java.util.List<com.altazo.sdk.responsesJackson.ListingCategory>
     */
    public java.util.List<com.altazo.sdk.responsesJackson.ListingCategory> getCategories() {
        return internalGetList(categories);
    }

    /**
     * Sets the given value to categories.
     * 
     * @param categories
     *     the java.util.List<com.altazo.sdk.responsesJackson.ListingCategory> to set
     */
    public void setCategories(java.util.List<com.altazo.sdk.responsesJackson.ListingCategory> categories) {
        this.categories = categories;
    }

    /**
     * Get operation for categoryCount.
     * 
     * @return the java.lang.Long
     */
    public java.lang.Long getCategoryCount() {
        return internalGetLong(categoryCount);
    }

    /**
     * Sets the given value to categoryCount.
     * 
     * @param categoryCount
     *     the java.lang.Long to set
     */
    public void setCategoryCount(java.lang.Long categoryCount) {
        this.categoryCount = categoryCount;
    }

    /**
     * Get operation for locationCount.
     * 
     * @return the java.lang.Long
     */
    public java.lang.Long getLocationCount() {
        // Unlike getCategoryCount, this passes 0L to internalGetLong as a second argument, as
        // getOfferCount also does.
        return internalGetLong(locationCount, 0L);
    }

    /**
     * Sets the given value to locationCount.
     * 
     * @param locationCount
     *     the java.lang.Long to set
     */
    public void setLocationCount(java.lang.Long locationCount) {
        this.locationCount = locationCount;
    }

    /**
     * Get operation for locations.
     * 
     * @return the java.util.List<com.altazo.sdk.data.ListingRetailerLocation>
     */
    public java.util.List<com.altazo.sdk.data.ListingRetailerLocation> getLocations() {
        return internalGetList(locations);
    }

    /**
     * Sets the given value to locations.
     * 
     * @param locations
     *     the java.util.List<com.altazo.sdk.data.ListingRetailerLocation> to set
     */
    public void setLocations(java.util.List<com.altazo.sdk.data.ListingRetailerLocation> locations) {
        this.locations = locations;
    }

    /**
     * Scans offers from the start and returns the first one whose getOfferId equals offerId, so
     * with duplicate ids the earlier offer wins. Returns null when offers is null, is empty or has
     * no match.
     */
    public OfferResponse getOfferById(long offerId) {
        if (this.offers == null) {
            return null;
        }
        for (OfferResponse offer : this.offers) {
            if (offer.getOfferId() == offerId) {
                return offer;
            }
        }
        return null;
    }
    
    /**
     * Get operation for offerCount.
     * 
     * @return the java.lang.Long
     */
    public java.lang.Long getOfferCount() {
        return internalGetLong(offerCount, 0L);
    }

    /**
     * Sets the given value to offerCount.
     * 
     * @param offerCount
     *     the java.lang.Long to set
     */
    public void setOfferCount(java.lang.Long offerCount) {
        this.offerCount = offerCount;
    }

    /**
     * Get operation for offers.
     * 
     * @return the java.util.List<com.altazo.sdk.responses.OfferResponse>
     */
    public java.util.List<com.altazo.sdk.responses.OfferResponse> getOffers() {
        return internalGetList(offers);
    }

    /**
     * Sets the given value to offers.
     * 
     * @param offers
     *     the java.util.List<com.altazo.sdk.responses.OfferResponse> to set
     */
    public void setOffers(java.util.List<com.altazo.sdk.responses.OfferResponse> offers) {
        this.offers = offers;
    }
    
    /**
     * Builds a new list of offers with more than zero uses remaining, keeping their order. For
     * offers with 2, 0 and 1 uses it returns the first and third. A null or empty offers field
     * yields an empty list.
     */
    public List<OfferResponse> getOffersApproved() {
        
        List<OfferResponse> list = new ArrayList<OfferResponse>();
        
        if ((offers != null) && (offers.size() > 0)) {
            for(OfferResponse offer : offers) {
                if (offer.getUsesRemaining() > 0) {
                    list.add(offer);
                }
            }
        }
        
        return list;
    }
    
    /**
     * Collects only offers whose remaining uses are exactly 0, so an offer with a negative count
     * lands in neither this list nor getOffersApproved.
     */
    public List<OfferResponse> getOffersPendingApproval() {
        
        List<OfferResponse> list = new ArrayList<OfferResponse>();
        
        if ((offers != null) && (offers.size() > 0)) {
            for(OfferResponse offer : offers) {
                if (offer.getUsesRemaining() == 0) {
                    list.add(offer);
                }
            }
        }
        
        return list;
    }

    /**
     * Adds the parent's hash and then each list and count in the order equals checks them, using 0
     * for null.
     */
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (categoryCount != null ? categoryCount.hashCode() : 0);
        result = 31 * result + (locationCount != null ? locationCount.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (offerCount != null ? offerCount.hashCode() : 0);
        result = 31 * result + (offers != null ? offers.hashCode() : 0);
        return result;
    }


}// end class ListingResponse
