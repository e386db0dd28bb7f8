/*
 * Extends the short account record with referral data: two counts named for ancestors and
 * children, a level number, a latitude and longitude pair, and a location timestamp. It is
 * parceled as the parent's data followed by six boxed values. It is also the element type of the
 * list in AccountReferralDataResponse, which writes and reads it through this CREATOR. Each getter
 * passes its field to a type-specific inherited helper for counts, plain integers, doubles with a
 * given fallback, or timestamps.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.utils.CancelableCallable;

public class AccountReferralElementResponse extends AccountShortResponse implements Parcelable {
    private static final long serialVersionUID = 8181335293101595723L;

    /**
     * Used both for standalone unparceling and by AccountReferralDataResponse when it rebuilds its
     * typed list.
     */
    public static final Parcelable.Creator< AccountReferralElementResponse > CREATOR = new Parcelable.Creator< AccountReferralElementResponse >()	{

        public AccountReferralElementResponse createFromParcel(Parcel in) 	{ return new AccountReferralElementResponse(in); }

        public AccountReferralElementResponse[] newArray(int size) { return new AccountReferralElementResponse[size]; }

    };

    protected Integer ancestorTotalNumber;

    protected Integer childrenTotalNumber;

    protected Double latitude;

    protected Integer levelFromMain;

    protected Double longitude;

    protected Long locationLastUpdated;

    public AccountReferralElementResponse(){
        super();
    }

    /**
     * Copies the parent part, then the six boxed fields; Integer, Double and Long are immutable,
     * so sharing references keeps the copies independent.
     */
    public AccountReferralElementResponse(AccountReferralElementResponse copy){
        super(copy);
        this.ancestorTotalNumber = copy.ancestorTotalNumber;
        this.childrenTotalNumber = copy.childrenTotalNumber;
        this.latitude = copy.latitude;
        this.levelFromMain = copy.levelFromMain;
        this.longitude = copy.longitude;
        this.locationLastUpdated = copy.locationLastUpdated;
    }

    /**
     * Mirrors writeToParcel: parent part, then ancestor count, children count, latitude, level,
     * longitude and timestamp. equals and hashCode handle locationLastUpdated before longitude,
     * but only this pair's order has to match each other.
     */
    protected AccountReferralElementResponse(Parcel in){
        super(in);
        this.ancestorTotalNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.childrenTotalNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue with the Double class loader keeps a null coordinate null instead of 0.0.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.levelFromMain = (Integer) in.readValue(Integer.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.locationLastUpdated = (Long) in.readValue(Long.class.getClassLoader());

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.ancestorTotalNumber);
        dest.writeValue(this.childrenTotalNumber);
        dest.writeValue(this.latitude);
        dest.writeValue(this.levelFromMain);
        dest.writeValue(this.longitude);
        dest.writeValue(this.locationLastUpdated);
    }

    /**
     * Checks for an exact class match and parent equality first. Double.equals compares bit
     * patterns, so 0.0 and -0.0 count as different and NaN equals NaN.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if  (object == null || getClass() != object.getClass()) {
            return false;
        }
        if  (!super.equals(object)) {
            return false;
        }
        AccountReferralElementResponse that = (AccountReferralElementResponse) object;
        if	(ancestorTotalNumber != null ? !ancestorTotalNumber.equals(that.ancestorTotalNumber) : that.ancestorTotalNumber != null)	{
            return false;
        }
        if	(childrenTotalNumber != null ? !childrenTotalNumber.equals(that.childrenTotalNumber) : that.childrenTotalNumber != null)	{
            return false;
        }
        if	(latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)	{
            return false;
        }
        if	(levelFromMain != null ? !levelFromMain.equals(that.levelFromMain) : that.levelFromMain != null)	{
            return false;
        }
        if	(locationLastUpdated != null ? !locationLastUpdated.equals(that.locationLastUpdated) : that.locationLastUpdated != null)	{
            return false;
        }
        return longitude != null ? longitude.equals(that.longitude) : that.longitude == null;

    }

    @Override
    public String toString() {
        // Lists the local fields in the same order equals checks them, with the parent's text
        // last.
        StringBuilder sb = new StringBuilder();
        sb.append(TimedObjectHolder.decodeString(""));
        sb.append(ancestorTotalNumber);
        sb.append(CancelableCallable.decodeString(""));
        sb.append(childrenTotalNumber);
        sb.append(TimedObjectHolder.decodeString(""));
        sb.append(latitude);
        sb.append(CancelableCallable.decodeString(""));
        sb.append(levelFromMain);
        sb.append(TimedObjectHolder.decodeString(""));
        sb.append(locationLastUpdated);
        sb.append(CancelableCallable.decodeString(""));
        sb.append(longitude);
        sb.append(TimedObjectHolder.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Covers the same six fields as equals, in the same order, on top of the parent hash, so equal
     * objects produce equal hashes.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (ancestorTotalNumber != null ? ancestorTotalNumber.hashCode() : 0);
        result = 31 * result + (childrenTotalNumber != null ? childrenTotalNumber.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (levelFromMain != null ? levelFromMain.hashCode() : 0);
        result = 31 * result + (locationLastUpdated != null ? locationLastUpdated.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        return result;
    }

    /**
     * Both count fields go through internalGetCount, while levelFromMain uses internalGetInteger,
     * so a null may be handled differently between them.
     */
    public Integer getAncestorTotalNumber(){
        return internalGetCount(ancestorTotalNumber);
    }

    public void setAncestorTotalNumber(Integer paramAncestorTotalNumber){
        ancestorTotalNumber = paramAncestorTotalNumber;
    }

    public Integer getChildrenTotalNumber(){
        return internalGetCount(childrenTotalNumber);
    }

    public void setChildrenTotalNumber(Integer paramChildrenTotalNumber){
        childrenTotalNumber = paramChildrenTotalNumber;
    }

    public Double getLatitude(){
        // Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not the most negative
        // one; it is passed to internalGetDouble as the fallback argument, as it is for longitude.
        return internalGetDouble(latitude, Double.valueOf(Double.MIN_VALUE));
    }

    public void setLatitude(Double paramLatitude){
        latitude = paramLatitude;
    }

    public Integer getLevelFromMain(){
        return internalGetInteger(levelFromMain);
    }

    public void setLevelFromMain(Integer paramLevelFromMain){
        levelFromMain = paramLevelFromMain;
    }

    /**
     * Returns what internalGetTimestamp yields for the boxed Long.
     */
    public Long getLocationLastUpdated(){
        return internalGetTimestamp(locationLastUpdated);
    }

    public void setLocationLastUpdated(Long paramLocationLastUpdated){
        locationLastUpdated = paramLocationLastUpdated;
    }

    public Double getLongitude(){
        return internalGetDouble(longitude, Double.valueOf(Double.MIN_VALUE));
    }

    public void setLongitude(Double paramLongitude){
        longitude = paramLongitude;
    }

}
