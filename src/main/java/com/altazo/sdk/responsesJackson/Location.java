/*
 * Describes a named place by zip, latitude, longitude, a distance in miles and a source tag, all
 * kept as strings on top of AltazoSimpleResponse. Unlike the sibling classes here, its parcel path
 * hands off to the parent first. The Parcel constructor calls super(in), and writeToParcel calls
 * super.writeToParcel before writing the six strings, so parent and child data share one stream in
 * that order. Latitude and longitude can also be read as Double through parsing helpers. Copying,
 * equality and hashing cover the six fields after the parent's.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class Location extends AltazoSimpleResponse
    implements Serializable, Parcelable
{
    protected String _distance_miles;
    protected String _source;
    protected String latitude;
    protected String longitude;
    protected String name;
    protected String zip;

    private static final long serialVersionUID = -1252788463516064003L;
    
    /**
     * Declared final and typed as Parcelable.Creator; Android uses it to pass each parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel parcel) {
            return new Location(parcel);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public Location() {
        super();
    }

    public Location(Location source) {
        super(source);
        this._distance_miles = source._distance_miles;
        this._source = source._source;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.name = source.name;
        this.zip = source.zip;
    }
    

    /**
     * Being protected, subclasses can chain to it. The parent's part is read before the six
     * strings because writeToParcel writes it first, and the strings come back in the order they
     * went out.
     */
    protected Location(Parcel in) {
        super(in);
        _distance_miles = in.readString();
        _source = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        name = in.readString();
        zip = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must go first to match super(in) in the Parcel constructor. Moving
        // this call below the strings would misalign every read.
        super.writeToParcel(dest, flags);        
        dest.writeString(_distance_miles);
        dest.writeString(_source);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(name);
        dest.writeString(zip);
    }

    /**
     * Two locations are equal only if the parent agrees and all six strings match exactly.
     * Coordinates are compared as text, so 40.5 and 40.50 differ.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Location))
            return false;
        if (!super.equals(other))
            return false;

        Location rhs = (Location)other;
        if (_distance_miles == null ? rhs._distance_miles != null : !_distance_miles.equals(rhs._distance_miles)) {
            return false;
        }
        if (_source == null ? rhs._source != null : !_source.equals(rhs._source)) {
            return false;
        }
        if (latitude == null ? rhs.latitude != null : !latitude.equals(rhs.latitude)) {
            return false;
        }
        if (longitude == null ? rhs.longitude != null : !longitude.equals(rhs.longitude)) {
            return false;
        }
        if (name == null ? rhs.name != null : !name.equals(rhs.name)) {
            return false;
        }
        if (zip == null ? rhs.zip != null : !zip.equals(rhs.zip)) {
            return false;
        }
        return true;
    }

    /**
     * Each field follows decoded label text and is closed with a quote, and the parent's string
     * comes last.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(TimedObjectHolder.decode(""));
        sb.append(_distance_miles);
        sb.append('\'');
        sb.append(TimedObjectHolder.decode(""));
        sb.append(_source);
        sb.append('\'');
        sb.append(TimedObjectHolder.decode(""));
        sb.append(latitude);
        sb.append('\'');
        sb.append(TimedObjectHolder.decode(""));
        sb.append(longitude);
        sb.append('\'');
        sb.append(TimedObjectHolder.decode(""));
        sb.append(name);
        sb.append('\'');
        sb.append(TimedObjectHolder.decode(""));
        sb.append(zip);
        sb.append('\'');
        sb.append(TimedObjectHolder.decode(""));
        sb.append(super.toString());
        return sb.toString();
    }

    //------------Public Get/Set Accessor methods ---------------------

    /**
     * Get operation for _distance_miles.
     * 
     * @return the java.lang.String
     */
    public java.lang.String getDistanceMiles() {
        // The getter is named getDistanceMiles while the setter keeps the underscore name
        // set_distance_miles; both work on the same field.
        return internalGetString(_distance_miles);
    }

    public void set_distance_miles(java.lang.String _distance_miles) {
        this._distance_miles = _distance_miles;
    }

    /**
     * Sets the given value to _source.
     * 
     * @param _source
     *     the java.lang.String to set
     */
    public void set_source(java.lang.String _source) {
        this._source = _source;
    }

    /**
     * Get operation for latitude.
     * 
     * @return the java.lang.String
     */
    public String getLatitude() {
        return internalGetString(latitude);
    }

    /**
     * Sets the given value to latitude.
     * 
     * @param latitude
     *     the java.lang.String to set
     */
    public void setLatitude(java.lang.String latitude) {
        this.latitude = latitude;
    }
    
    /**
     * Parses the raw latitude field, not getLatitude's result. Text such as 51.5 becomes 51.5,
     * non-numeric text makes Double.parseDouble throw NumberFormatException, and null or empty
     * text falls back to what internalGetDouble returns for null.
     */
    public Double getLatitudeDbl() {
    	if (!TextUtils.isEmpty(latitude)) {
    		return Double.parseDouble(latitude);
    	}
    	// The cast gives the null literal the Double type, which fixes which internalGetDouble
    	// overload the call resolves to.
    	return internalGetDouble((Double) null);
    }

    /**
     * Get operation for longitude.
     * 
     * @return the java.lang.String
     */
    public String getLongitude() {
        return internalGetString(longitude);
    }

    /**
     * Sets the given value to longitude.
     * 
     * @param longitude
     *     the java.lang.String to set
     */
    public void setLongitude(java.lang.String longitude) {
        this.longitude = longitude;
    }
    
    /**
     * Follows the same rule as getLatitudeDbl, applied to longitude: the text is parsed when
     * non-empty, and otherwise the helper's value for null is returned.
     */
    public Double getLongitudeDbl() {
    	if (!TextUtils.isEmpty(longitude)) {
    		return Double.parseDouble(longitude);
    	}
    	return internalGetDouble((Double) null);
    }

    /**
     * Get operation for name.
     * 
     * @return the java.lang.String
     */
    public String getName() {
        return internalGetString(name);
    }

    /**
     * Sets the given value to name.
     * 
     * @param name
     *     the java.lang.String to set
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }

    /**
     * Get operation for _source.
     * 
     * @return the java.lang.String
     */
    public java.lang.String getSource() {
        return internalGetString(_source);
    }

    /**
     * Get operation for zip.
     * 
     * @return the java.lang.String
     */
    public java.lang.String getZip() {
        return internalGetString(zip);
    }

    /**
     * Sets the given value to zip.
     * 
     * @param zip
     *     the java.lang.String to set
     */
    public void setZip(java.lang.String zip) {
        this.zip = zip;
    }
    /**
     * Combines the parent's hash with the six strings in the order equals checks them, adding 0
     * for null. With a parent hash of 0 and only zip set to "1", whose String hash is 49, the
     * result is 49.
     */
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (_distance_miles != null ? _distance_miles.hashCode() : 0);
        result = 31 * result + (_source != null ? _source.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        return result;
    }

}// end class Location
