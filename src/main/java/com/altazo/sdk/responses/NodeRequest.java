/*
 * Holds a node's integer grid position (x, y, z) and its geographic position (latitude, longitude,
 * altitude) on top of the fields of AltazoSimpleResponse, and exposes the grid values through
 * CartesianPoint. Instances move between Android components as a Parcel: writeToParcel writes the
 * parent's data first and then the six fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. equals and hashCode use the same six fields plus
 * the parent's, so they stay consistent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.interfaces.CartesianPoint;

public class NodeRequest extends AltazoSimpleResponse implements CartesianPoint {
    /**
     * Boxed so each coordinate can be null; equals, hashCode and the Parcel code all treat null as
     * its own value.
     */
    protected Integer z;
    protected Integer y;
    protected Integer x;
    protected Double longitude;
    protected Double altitude;
    protected Double latitude;
    private static final long serialVersionUID = 876792590363629012L;

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates,
     * and its slots start null.
     */
    public static final Parcelable.Creator<NodeRequest>CREATOR =new Parcelable.Creator<NodeRequest>(){
        @Override
        public NodeRequest createFromParcel(Parcel parcel){
            NodeRequest response=new NodeRequest(parcel);return response;}
        @Override
        public NodeRequest[]newArray(int size){
            return new NodeRequest[size];}
    };

    /**
     * Constructor
     **/
    public NodeRequest() {
        // Only x and y start at 0; z and the three geographic values stay null until set.
        y = x = 0;
    }

    public NodeRequest(final NodeRequest _nodeRequest) {
        // Copies each field by reference, which for immutable Integer and Double values still
        // gives two independent objects.
        super(_nodeRequest);
        x = _nodeRequest.x;
        y = _nodeRequest.y;
        z = _nodeRequest.z;
        latitude = _nodeRequest.latitude;
        longitude = _nodeRequest.longitude;
        altitude = _nodeRequest.altitude;
    }

    protected NodeRequest(Parcel in) {
        // The parent reads its part first, as in writeToParcel; reading these six in any other
        // order would put values into the wrong fields.
        super(in);
        // readValue gives back null for a value written as null, so unset coordinates survive the
        // round trip.
        x = (Integer) in.readValue(Integer.class.getClassLoader());
        y = (Integer) in.readValue(Integer.class.getClassLoader());
        z = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        altitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its type, which is what lets a null field be written
        // here.
        dest.writeValue(x);
        dest.writeValue(y);
        dest.writeValue(z);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(altitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared rather than instanceof, a subclass instance never equals a
        // plain NodeRequest, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;
        final NodeRequest that = (NodeRequest) o;
        // Each check treats two nulls as equal and one null against a value as unequal.
        if (x != null ? !x.equals(that.x) : that.x != null) return false;
        if (y != null ? !y.equals(that.y) : that.y != null) return false;
        if (z != null ? !z.equals(that.z) : that.z != null) return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
        if (altitude != null ? !altitude.equals(that.altitude) : that.altitude != null) return false;
        return true;
    }

    /* (non-Javadoc)
    * @see java.lang.Object#toString()
    */
    @Override
    public String toString() {
        // Fields appear in the order x, y, z, latitude, longitude, altitude, with the parent's
        // text last.
        return new StringBuilder().append(CompatibilityComparator.decodeString("")).append(x).append(BuildConfig.decodeString("")).append(y).append(CompatibilityComparator.decodeString(""))
                .append(z).append(BuildConfig.decodeString("")).append(latitude).append(CompatibilityComparator.decodeString("")).append(longitude).
                        append(BuildConfig.decodeString("")).append(altitude).append(CompatibilityComparator.decodeString("")).append(super.toString()).toString();
    }

    /**
     * @return the altitude
     */
    public Double getAltitude() {
        // Getters pass the field through the parent's helper instead of returning it directly,
        // while setters store the given value as is, null included.
        return internalGetDouble(altitude);
    }

    /**
     * @param obj
     *            the altitude to set
     */
    public void setAltitude(Double obj) {
        altitude = obj;
    }

    /**
     * @return the latitude
     */
    public Double getLatitude() {
        return internalGetDouble(latitude);
    }

    /**
     * @param obj
     *            the latitude to set
     */
    public void setLatitude(Double obj) {
        latitude = obj;
    }

    /**
     * @return the longitude
     */
    public Double getLongitude() {
        return internalGetDouble(longitude);
    }

    /**
     * @param obj
     *            the longitude to set
     */
    public void setLongitude(Double obj) {
        longitude = obj;
    }

    /**
     * These three getters fulfil CartesianPoint, so code holding only that interface sees the grid
     * position.
     */
    @Override
    public Integer getX() {
        return internalGetInteger(x);
    }

    /**
     * @param obj
     *            the x to set
     */
    public void setX(Integer obj) {
        x = obj;
    }

    @Override
    public Integer getY() {
        return internalGetInteger(y);
    }

    /**
     * @param obj
     *            the y to set
     */
    public void setY(Integer obj) {
        y = obj;
    }

    @Override
    public Integer getZ() {
        return internalGetInteger(z);
    }

    /**
     * @param obj
     *            the z to set
     */
    public void setZ(Integer obj) {
        z = obj;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next field's hash in int arithmetic, wrapping on
        // overflow; for parent hash h, x = 2 and all other fields null, the result is (31*h + 2) *
        // 31^5.
        result = 31 * result + (x != null ? x.hashCode() : 0);
        result = 31 * result + (y != null ? y.hashCode() : 0);
        result = 31 * result + (z != null ? z.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (altitude != null ? altitude.hashCode() : 0);
        return result;
    }
}
