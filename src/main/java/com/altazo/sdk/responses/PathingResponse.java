/*
 * Extends the path request with a result: a path as a list of NodeRequest, a list of
 * DirectionResponse entries, and a separate count for each. Parcel reading, parcel writing,
 * copying, equals and hashCode all run the request logic first and then handle the four added
 * fields. The Parcel constructor must read them in the order writeToParcel writes them, after all
 * the request fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.networkcore.PFMessageOutputStream;

import java.util.List;

/**
 * Defines a response that specifies a path and its directions
 */
public class PathingResponse extends PathingRequest {
    /**
     * Separate serialization identifier from the superclass; changing it makes streams written
     * with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -4593200027383415108L;

    /**
     * pathCount and directionCount are set apart from the lists, and nothing here keeps them in
     * step with the list sizes.
     */
    protected List<NodeRequest> path;
    protected Integer pathCount;
    protected List<DirectionResponse> directions;
    protected Integer directionCount;

    /**
     * Constructor that builds a new PathingResponse
     */
    public PathingResponse() {
        //no-arg constructor
    }

    /**
     * Copy Constructor
     *
     * @param source the PathingResponse to copy
     */
    public PathingResponse(PathingResponse source) {
        // This is a shallow copy: the path and directions lists are shared with source.
        super(source);
        this.path = source.path;
        this.pathCount = source.pathCount;
        this.directions = source.directions;
        this.directionCount = source.directionCount;
    }

    protected PathingResponse(Parcel source) {
        // The superclass constructor consumes all request fields first; these four reads then
        // follow the order of writeToParcel.
        super(source);
        this.path = source.createTypedArrayList(NodeRequest.CREATOR);
        this.pathCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.directions = source.createTypedArrayList(DirectionResponse.CREATOR);
        this.directionCount = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Hides PathingRequest.CREATOR, so unparceling through this field yields PathingResponse
     * instances with the extra fields read.
     */
    public static final Parcelable.Creator<PathingResponse> CREATOR = new Parcelable.Creator<PathingResponse>() {
        @Override
        public PathingResponse createFromParcel(Parcel source) {
            return new PathingResponse(source);
        }

        @Override
        public PathingResponse[] newArray(int size) {
            return new PathingResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the request fields first keeps the layout matching the Parcel constructor, which
        // calls super(source) before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.path);
        dest.writeValue(this.pathCount);
        dest.writeTypedList(this.directions);
        dest.writeValue(this.directionCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Combined with the getClass check in the superclass equals, only two exact
        // PathingResponse instances can compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PathingResponse that = (PathingResponse) o;

        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (pathCount != null ? !pathCount.equals(that.pathCount) : that.pathCount != null)
            return false;
        if (directions != null ? !directions.equals(that.directions) : that.directions != null)
            return false;
        return directionCount != null ? directionCount.equals(that.directionCount) : that.directionCount == null;

    }

    @Override
    public int hashCode() {
        // Example: if super.hashCode() is h, path and directions are null, pathCount is 2 and
        // directionCount is 3, the result is 31^4*h + 2*31^2 + 3, that is 923521*h + 1925, wrapped
        // to int.
        int result = super.hashCode();
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (pathCount != null ? pathCount.hashCode() : 0);
        result = 31 * result + (directions != null ? directions.hashCode() : 0);
        result = 31 * result + (directionCount != null ? directionCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends the four result fields with separators from two helper classes, then the whole
        // request text from super.toString().
        return new StringBuilder().insert(0, PFMessageOutputStream.flipXorChars(""))
                .append(path).append(PFLog.flipXorChars(""))
                .append(pathCount).append(PFMessageOutputStream.flipXorChars(""))
                .append(directions).append(PFLog.flipXorChars(""))
                .append(directionCount).append(PFMessageOutputStream.flipXorChars(""))
                .append(super.toString())
                .toString();
    }

    public Integer getDirectionCount() {
        // Both counts go through a count helper rather than the integer helper the superclass uses
        // for height and width.
        return internalGetCount(directionCount);
    }

    public void setDirectionCount(Integer directionCount) {
        this.directionCount = directionCount;
    }

    public List<DirectionResponse> getDirections() {
        return internalGetList(directions);
    }

    public void setDirections(List<DirectionResponse> directions) {
        this.directions = directions;
    }

    public List<NodeRequest> getPath() {
        // Lists returned here come from the list helper, not the raw field, so equals and hashCode
        // may see a different value than callers of this getter.
        return internalGetList(path);
    }

    public void setPath(List<NodeRequest> path) {
        this.path = path;
    }

    public Integer getPathCount() {
        return internalGetCount(pathCount);
    }

    public void setPathCount(Integer pathCount) {
        this.pathCount = pathCount;
    }
}
