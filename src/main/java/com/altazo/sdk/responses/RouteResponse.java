package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.StringHelper;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;
import java.util.List;

/**
 * The route class contains information regarding a route.
 * Note, if a field is not present in this class it might be in a parent class
 * and you could have to go back into the hierarchy.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class RouteResponse extends RouteShortResponse implements Parcelable, Serializable {

    private static final long serialVersionUID = 7574860410430081080L;

    /**
     * parcelable helper class
     */
    public static final Creator<RouteResponse> CREATOR = new Creator<RouteResponse>() {
        @Override
        public RouteResponse createFromParcel(Parcel in) {
            return new RouteResponse(in);
        }

        @Override
        public RouteResponse[] newArray(int size) {
            return new RouteResponse[size];
        }
    };
    // the date the route started
    protected Long started;
    // a list of notes
    protected List<NoteResponse> notes;
    // count of record size
    protected Long notesCount;
    // a list of passengers
    protected List<PassengerResponse> passengers;
    // a list of direction routes
    protected List<DirectionRouteResponse> directions;
    // count of record size
    protected Long directionsCount;
    // the polyline representing the route.
    protected String polyline;
    // this is like the polyline but it is a list of markers that make up the route.
    protected String multiPolyline;
    // the glympse token for the route
    protected String glympseToken;
    // the stops of the route
    protected String stops;
    // the retailer that is associated with this route
    protected RetailerLocationResponse retailerLocation;
    // associated promocode (if applicable)
    protected PromoCodeResponse promoCode;
    // the account of the driver
    protected AccountShortResponse driver;
    // the account of the concierge
    protected AccountShortResponse concierge;
    // whether this route is featured
    protected Boolean featured;
    // the number of seats that are available on this route
    protected Long availableSeats;
    // the asset representing the image for this route
    protected AssetShortResponse image;
    // the timezone to which the route belongs
    protected String timeZone;

    /**
     * copy constructor
     *
     * @param route the object to copy
     */
    public RouteResponse(RouteResponse route) {
        super(route);
        this.started = route.started;
        this.notes = route.notes;
        this.notesCount = route.notesCount;
        this.passengers = route.passengers;
        this.directions = route.directions;
        this.directionsCount = route.directionsCount;
        this.polyline = route.polyline;
        this.multiPolyline = route.multiPolyline;
        this.glympseToken = route.glympseToken;
        this.stops = route.stops;
        this.retailerLocation = route.retailerLocation;
        this.promoCode = route.promoCode;
        this.driver = route.driver;
        this.concierge = route.concierge;
        this.featured = route.featured;
        this.availableSeats = route.availableSeats;
        this.image = route.image;
        this.timeZone = route.timeZone;
    }

    /**
     * empty constructor
     */
    public RouteResponse() {
        super();
    }

    /**
     * constructor used for parcelable
     *
     * @param in the parcel to use when constructing the object
     */
    protected RouteResponse(Parcel in) {
        super(in);
        started = (Long) in.readValue(Long.class.getClassLoader());
        notes = in.createTypedArrayList(NoteResponse.CREATOR);
        notesCount = (Long) in.readValue(Long.class.getClassLoader());
        passengers = in.createTypedArrayList(PassengerResponse.CREATOR);
        directions = in.createTypedArrayList(DirectionRouteResponse.CREATOR);
        directionsCount = (Long) in.readValue(Long.class.getClassLoader());
        polyline = in.readString();
        multiPolyline = in.readString();
        glympseToken = in.readString();
        stops = in.readString();
        retailerLocation = in.readParcelable(RetailerLocationResponse.class.getClassLoader());
        promoCode = in.readParcelable(PromoCodeResponse.class.getClassLoader());
        driver = in.readParcelable(AccountShortResponse.class.getClassLoader());
        concierge = in.readParcelable(AccountShortResponse.class.getClassLoader());
        featured = (Boolean) in.readValue(Boolean.class.getClassLoader());
        availableSeats = (Long) in.readValue(Long.class.getClassLoader());
        image = in.readParcelable(AssetShortResponse.class.getClassLoader());
        timeZone = in.readString();
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(started);
        dest.writeTypedList(notes);
        dest.writeValue(notesCount);
        dest.writeTypedList(passengers);
        dest.writeTypedList(directions);
        dest.writeValue(directionsCount);
        dest.writeString(polyline);
        dest.writeString(multiPolyline);
        dest.writeString(glympseToken);
        dest.writeString(stops);
        dest.writeParcelable(retailerLocation, flags);
        dest.writeParcelable(promoCode, flags);
        dest.writeParcelable(driver, flags);
        dest.writeParcelable(concierge, flags);
        dest.writeValue(featured);
        dest.writeValue(availableSeats);
        dest.writeParcelable(image, flags);
        dest.writeString(timeZone);
    }

    /**
     * Returns true if both objects are equal
     *
     * @param obj the object to compare against
     * @return the result of the comparison
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;

        RouteResponse that = (RouteResponse) obj;

        if (started != null ? !started.equals(that.started) : that.started != null) return false;
        if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;
        if (notesCount != null ? !notesCount.equals(that.notesCount) : that.notesCount != null)
            return false;
        if (passengers != null ? !passengers.equals(that.passengers) : that.passengers != null)
            return false;
        if (directions != null ? !directions.equals(that.directions) : that.directions != null)
            return false;
        if (directionsCount != null ? !directionsCount.equals(that.directionsCount) : that.directionsCount != null)
            return false;
        if (polyline != null ? !polyline.equals(that.polyline) : that.polyline != null) return false;
        if (multiPolyline != null ? !multiPolyline.equals(that.multiPolyline) : that.multiPolyline != null)
            return false;
        if (glympseToken != null ? !glympseToken.equals(that.glympseToken) : that.glympseToken != null)
            return false;
        if (stops != null ? !stops.equals(that.stops) : that.stops != null) return false;
        if (retailerLocation != null ? !retailerLocation.equals(that.retailerLocation) : that.retailerLocation != null)
            return false;
        if (promoCode != null ? !promoCode.equals(that.promoCode) : that.promoCode != null)
            return false;
        if (driver != null ? !driver.equals(that.driver) : that.driver != null) return false;
        if (concierge != null ? !concierge.equals(that.concierge) : that.concierge != null)
            return false;
        if (featured != null ? !featured.equals(that.featured) : that.featured != null) return false;
        if (availableSeats != null ? !availableSeats.equals(that.availableSeats) : that.availableSeats != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        return timeZone != null ? timeZone.equals(that.timeZone) : that.timeZone == null;

    }

    /**
     * Returned a formatted string using the parameter values.
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        return StringHelper.decode("") + started +
                Unsigned.decode("") + notes +
                StringHelper.decode("") + notesCount +
                Unsigned.decode("") + passengers +
                StringHelper.decode("") + directions +
                Unsigned.decode("") + directionsCount +
                StringHelper.decode("") + polyline + '\'' +
                Unsigned.decode("") + multiPolyline + '\'' +
                StringHelper.decode("") + glympseToken + '\'' +
                Unsigned.decode("") + stops +
                StringHelper.decode("") + retailerLocation +
                Unsigned.decode("") + promoCode +
                StringHelper.decode("") + driver +
                Unsigned.decode("") + concierge +
                StringHelper.decode("") + featured +
                Unsigned.decode("") + availableSeats +
                StringHelper.decode("") + image +
                Unsigned.decode("") + timeZone + '\'' +
                StringHelper.decode("") + super.toString();
    }

    /**
     * Returns a hash code value for the object. This method is
     * supported for the benefit of hash tables such as those provided by
     * {@link java.util.HashMap}.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (started != null ? started.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (notesCount != null ? notesCount.hashCode() : 0);
        result = 31 * result + (passengers != null ? passengers.hashCode() : 0);
        result = 31 * result + (directions != null ? directions.hashCode() : 0);
        result = 31 * result + (directionsCount != null ? directionsCount.hashCode() : 0);
        result = 31 * result + (polyline != null ? polyline.hashCode() : 0);
        result = 31 * result + (multiPolyline != null ? multiPolyline.hashCode() : 0);
        result = 31 * result + (glympseToken != null ? glympseToken.hashCode() : 0);
        result = 31 * result + (stops != null ? stops.hashCode() : 0);
        result = 31 * result + (retailerLocation != null ? retailerLocation.hashCode() : 0);
        result = 31 * result + (promoCode != null ? promoCode.hashCode() : 0);
        result = 31 * result + (driver != null ? driver.hashCode() : 0);
        result = 31 * result + (concierge != null ? concierge.hashCode() : 0);
        result = 31 * result + (featured != null ? featured.hashCode() : 0);
        result = 31 * result + (availableSeats != null ? availableSeats.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        return result;
    }

    /**
     * Gets the total number of seats available on this route
     *
     * @return number of seats
     */
    public Long getAvailableSeats() {
        return internalGetLong(availableSeats);
    }

    /**
     * Sets the total number of seats available on this route
     *
     * @param availableSeats number of available seats
     */
    public void setAvailableSeats(Long availableSeats) {
        this.availableSeats = availableSeats;
    }

    /**
     * Gets the concierge account
     *
     * @return concierge account
     */
    public AccountShortResponse getConcierge() {
        return internalGetCustomObj(concierge, AccountShortResponse.class);
    }

    /**
     * Sets the concierge account
     *
     * @param concierge concierge account
     */
    public void setConcierge(AccountShortResponse concierge) {
        this.concierge = concierge;
    }

    /**
     * Gets the list of directions for this route
     *
     * @return list of directions
     */
    public List<DirectionRouteResponse> getDirections() {
        return internalGetList(directions);
    }

    /**
     * Sets the list of directions for this route
     *
     * @param directions list of directions
     */
    public void setDirections(List<DirectionRouteResponse> directions) {
        this.directions = directions;
    }

    /**
     * Gets the number of direction records that exist for this object.
     *
     * @return number of records
     */
    public Long getDirectionsCount() {
        return internalGetCount(directionsCount);
    }

    /**
     * Sets the number of direction records that exist for this object.
     *
     * @param directionsCount number of records
     */
    public void setDirectionsCount(Long directionsCount) {
        this.directionsCount = directionsCount;
    }

    /**
     * Gets the account of the driver
     *
     * @return assigned driver account
     */
    public AccountShortResponse getDriver() {
        return internalGetCustomObj(driver, AccountShortResponse.class);
    }

    /**
     * Sets the account of the driver
     *
     * @param driver assigned driver account
     */
    public void setDriver(AccountShortResponse driver) {
        this.driver = driver;
    }

    /**
     * Gets the glympse token for this route
     *
     * @return glympse token
     */
    public String getGlympseToken() {
        return internalGetString(glympseToken);
    }

    /**
     * Sets the glympse token for this route
     *
     * @param glympseToken glympse token
     */
    public void setGlympseToken(String glympseToken) {
        this.glympseToken = glympseToken;
    }

    /**
     * Gets the image associated with this route
     *
     * @return image
     */
    public AssetShortResponse getImage() {
        return internalGetCustomObj(image, AssetShortResponse.class);
    }

    /**
     * Sets the image associated with this route
     *
     * @param image image
     */
    public void setImage(AssetShortResponse image) {
        this.image = image;
    }

    /**
     * Gets the multipolyline; this is like a string of points that represent a route
     *
     * @return points representing route
     */
    public String getMultiPolyline() {
        return internalGetString(multiPolyline);
    }

    /**
     * Sets the multipolyline; this is like a string of points that represent a route
     *
     * @param multiPolyline points representing route
     */
    public void setMultiPolyline(String multiPolyline) {
        this.multiPolyline = multiPolyline;
    }

    /**
     * Gets the notes associated with this route
     *
     * @return list of notes
     */
    public List<NoteResponse> getNotes() {
        return internalGetList(notes);
    }

    /**
     * Sets the notes associated with this route
     *
     * @param notes list of notes
     */
    public void setNotes(List<NoteResponse> notes) {
        this.notes = notes;
    }

    /**
     * Gets the number of note records that exist for this object.
     *
     * @return number of records
     */
    public Long getNotesCount() {
        return internalGetCount(notesCount);
    }

    /**
     * Sets the number of note records that exist for this object.
     *
     * @param notesCount number of records
     */
    public void setNotesCount(Long notesCount) {
        this.notesCount = notesCount;
    }

    /**
     * Gets the list of passengers associated with this route
     *
     * @return list of passengers
     */
    public List<PassengerResponse> getPassengers() {
        return internalGetList(passengers);
    }

    /**
     * Sets the list of passengers associated with this route
     *
     * @param passengers list of passengers
     */
    public void setPassengers(List<PassengerResponse> passengers) {
        this.passengers = passengers;
    }

    /**
     * Gets the polyline; this is like a string of points that represent a route
     *
     * @return points representing route
     */
    public String getPolyline() {
        return internalGetString(polyline);
    }

    /**
     * Sets the polyline; this is like a string of points that represent a route
     *
     * @param polyline points representing route
     */
    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    /**
     * Gets the associated promo code
     *
     * @return promo code
     */
    public PromoCodeResponse getPromoCode() {
        return internalGetCustomObj(this.promoCode, PromoCodeResponse.class);
    }

    /**
     * Sets the associated promo code
     *
     * @param promoCode promo code
     */
    public void setPromoCode(PromoCodeResponse promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Gets the retailer
     *
     * @return retailer
     */
    public RetailerLocationResponse getRetailerLocation() {
        return internalGetCustomObj(retailerLocation, RetailerLocationResponse.class);
    }

    /**
     * Sets the retailer
     *
     * @param retailerLocation retailer
     */
    public void setRetailerLocation(RetailerLocationResponse retailerLocation) {
        this.retailerLocation = retailerLocation;
    }

    /**
     * Gets the started date of this route
     *
     * @return start date
     */
    public Long getStarted() {
        return internalGetLong(started);
    }

    /**
     * Sets the started date of this route
     *
     * @param started start date
     */
    public void setStarted(Long started) {
        this.started = started;
    }

    /**
     * Gets the stops for this route
     *
     * @return stops
     */
    public String getStops() {
        return internalGetString(stops);
    }

    /**
     * Sets the stops for this route
     *
     * @param stops stops
     */
    public void setStops(String stops) {
        this.stops = stops;
    }

    /**
     * Gets the route timezone
     *
     * @return time zone
     */
    public String getTimeZone() {
        return internalGetString(timeZone);
    }

    /**
     * Sets the route timezone
     *
     * @param timeZone time zone
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Indicator on whether this route is featured.
     *
     * @return featured
     */
    public Boolean isFeatured() {
        return internalGetBoolean(featured);
    }

    /**
     * Sets indicator on whether this route is featured.
     *
     * @param featured featured
     */
    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }
}
