/*
 * Stores the inputs of a path request: start and end nodes, a calibration node, northeast and
 * southwest corner nodes, a list of excluded nodes, a grid width and height, and a
 * meters-per-grid-cell scale. It is a mutable bean that can be passed between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel are a pair that must handle the fields
 * in the same order, each after the superclass's own data, and CREATOR links them for the
 * framework. Getters pass every field through a superclass helper, while equals, hashCode,
 * toString and the parcel code use the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ParamBuilder;
import com.altazo.support.unsigned.Unsigned;

import java.util.List;

public class PathingRequest extends AltazoSimpleResponse {

    /**
     * Fixed stream identifier for Java serialization; changing it makes streams written with the
     * old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = -4831488969376697427L;

    /**
     * Every field here is written and read through the Parcel, compared in equals, mixed into
     * hashCode and printed by toString, so a new field must be added in all of those places.
     */
    protected NodeRequest calibration;
    protected NodeRequest end;
    protected List<NodeRequest> exclusions;
    /**
     * The initializers give height and width 0 and metersPerGridCell 1.0 only for the no-arg
     * constructor. The copy and Parcel constructors overwrite them, and a Parcel can set them back
     * to null because writeValue keeps nulls.
     */
    protected Integer height = 0;
    protected Double metersPerGridCell = 1d;
    protected NodeRequest northeast;
    protected NodeRequest southwest;
    protected NodeRequest start;
    protected Integer width = 0;

    /**
     * Constructor that builds a new PathingRequest
     */
    public PathingRequest() {
        //no-arg constructor
    }

    /**
     * Copy Constructor
     *
     * @param source the PathingRequest to copy
     */
    public PathingRequest(final PathingRequest source) {
        // This is a shallow copy: the NodeRequest objects and the exclusions list are shared with
        // source, so changing the list through either object shows in both.
        super(source);
        this.calibration = source.calibration;
        this.end = source.end;
        this.exclusions = source.exclusions;
        this.height = source.height;
        this.metersPerGridCell = source.metersPerGridCell;
        this.start = source.start;
        this.width = source.width;
        this.southwest = source.southwest;
        this.northeast = source.northeast;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after super has consumed
     * its own part. Moving one read or write without the matching one shifts every later field and
     * misreads the rest of the parcel.
     */
    protected PathingRequest(final Parcel source) {
        super(source);
        this.calibration = source.readParcelable(NodeRequest.class.getClassLoader());
        this.end = source.readParcelable(NodeRequest.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList through NodeRequest.CREATOR and returns null
        // when a null list was written, so exclusions comes back null rather than empty.
        this.exclusions = source.createTypedArrayList(NodeRequest.CREATOR);
        // readValue returns the boxed value tagged by writeValue, including null, so height can
        // come back null instead of the default 0.
        this.height = (Integer) source.readValue(Integer.class.getClassLoader());
        this.metersPerGridCell = (Double) source.readValue(Double.class.getClassLoader());
        this.northeast = source.readParcelable(NodeRequest.class.getClassLoader());
        this.southwest = source.readParcelable(NodeRequest.class.getClassLoader());
        this.start = source.readParcelable(NodeRequest.class.getClassLoader());
        this.width = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Required static field that the Android framework looks up to rebuild instances from a
     * Parcel; newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PathingRequest> CREATOR = new Parcelable.Creator<PathingRequest>() {
        @Override
        public PathingRequest createFromParcel(Parcel source) {
            return new PathingRequest(source);
        }

        @Override
        public PathingRequest[] newArray(int size) {
            return new PathingRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Nested nodes are written with flags 0 rather than the incoming flags. writeParcelable
        // also records the class name, which readParcelable resolves through the NodeRequest class
        // loader.
        dest.writeParcelable(this.calibration, 0);
        dest.writeParcelable(this.end, 0);
        // writeTypedList writes a length (-1 for null) and then each NodeRequest without its class
        // name, so the reader must supply NodeRequest.CREATOR.
        dest.writeTypedList(this.exclusions);
        dest.writeValue(this.height);
        dest.writeValue(this.metersPerGridCell);
        dest.writeParcelable(this.northeast, 0);
        dest.writeParcelable(this.southwest, 0);
        dest.writeParcelable(this.start, 0);
        dest.writeValue(this.width);
    }

    public NodeRequest getCalibration() {
        // Getters return the result of a superclass helper chosen by type (object, list, integer,
        // double) instead of the field itself.
        return internalGetCustomObj(calibration, NodeRequest.class);
    }

    public void setCalibration(NodeRequest calibration) {
        this.calibration = calibration;
    }

    public NodeRequest getEnd() {
        return internalGetCustomObj(end, NodeRequest.class);
    }

    public void setEnd(NodeRequest end) {
        this.end = end;
    }

    public List<NodeRequest> getExclusions() {
        return internalGetList(exclusions);
    }

    public void setExclusions(List<NodeRequest> exclusions) {
        this.exclusions = exclusions;
    }

    public Integer getHeight() {
        return internalGetInteger(height);
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Double getMetersPerGridCell() {
        return internalGetDouble(metersPerGridCell);
    }

    public void setMetersPerGridCell(Double metersPerGridCell) {
        this.metersPerGridCell = metersPerGridCell;
    }

    public NodeRequest getNortheast() {
        return internalGetCustomObj(northeast, NodeRequest.class);
    }

    public void setNortheast(NodeRequest northeast) {
        this.northeast = northeast;
    }

    public NodeRequest getSouthwest() {
        return internalGetCustomObj(southwest, NodeRequest.class);
    }

    public void setSouthwest(NodeRequest southwest) {
        this.southwest = southwest;
    }

    public NodeRequest getStart() {
        return internalGetCustomObj(start, NodeRequest.class);
    }

    public void setStart(NodeRequest start) {
        this.start = start;
    }

    public Integer getWidth() {
        return internalGetInteger(width);
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a PathingRequest never equals a PathingResponse or any
        // other subclass, even when every shared field matches.
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass fields are compared first. Each field below then uses null-safe equality,
        // where two nulls count as equal.
        if (!super.equals(o)) return false;

        PathingRequest that = (PathingRequest) o;

        if (calibration != null ? !calibration.equals(that.calibration) : that.calibration != null)
            return false;
        if (end != null ? !end.equals(that.end) : that.end != null) return false;
        if (exclusions != null ? !exclusions.equals(that.exclusions) : that.exclusions != null)
            return false;
        if (height != null ? !height.equals(that.height) : that.height != null) return false;
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (metersPerGridCell != null ? !metersPerGridCell.equals(that.metersPerGridCell) : that.metersPerGridCell != null)
            return false;
        if (northeast != null ? !northeast.equals(that.northeast) : that.northeast != null)
            return false;
        if (southwest != null ? !southwest.equals(that.southwest) : that.southwest != null)
            return false;
        if (start != null ? !start.equals(that.start) : that.start != null) return false;
        return width != null ? width.equals(that.width) : that.width == null;

    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, multiplying by 31 at each step, so equal
        // objects hash alike; overflow wraps silently. Example: with super.hashCode() 0, width 5
        // and every other field null, each step multiplies 0 by 31, and the last step adds Integer
        // 5's hash, giving 5.
        int result = super.hashCode();
        result = 31 * result + (calibration != null ? calibration.hashCode() : 0);
        result = 31 * result + (end != null ? end.hashCode() : 0);
        result = 31 * result + (exclusions != null ? exclusions.hashCode() : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (metersPerGridCell != null ? metersPerGridCell.hashCode() : 0);
        result = 31 * result + (northeast != null ? northeast.hashCode() : 0);
        result = 31 * result + (southwest != null ? southwest.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (width != null ? width.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends each raw field in a fixed order, each followed by a separator from alternating
        // helper calls, then appends the superclass string. insert at position 0 on the empty
        // builder acts like append, and null fields print as "null".
        return new StringBuilder().insert(0, ParamBuilder.decodeString(""))
                .append(calibration).append(Unsigned.decodeString(""))
                .append(end).append(ParamBuilder.decodeString(""))
                .append(exclusions).append(Unsigned.decodeString(""))
                .append(height).append(ParamBuilder.decodeString(""))
                .append(metersPerGridCell).append(Unsigned.decodeString(""))
                .append(northeast).append(ParamBuilder.decodeString(""))
                .append(southwest).append(Unsigned.decodeString(""))
                .append(start).append(ParamBuilder.decodeString(""))
                .append(width).append(Unsigned.decodeString(""))
                .append(super.toString())
                .toString();
    }
}
