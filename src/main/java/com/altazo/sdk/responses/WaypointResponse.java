package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoKeys;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.List;

/**
 * SDK-defined response representing waypoint resource.
 *
 * Includes metadata related to <code>WaypointResponse</code>.
 *
 * @see Serializable
 * @see android.os.Parcelable
 * @see android.os.Parcel
 */
public class WaypointResponse extends AltazoSimpleResponse implements Parcelable, Serializable {

    private static final long serialVersionUID = -5765430924160541535L;

    public WaypointResponse() {}

    /**
     * Copy constructor of <code>WaypointResponse</code>.
     *
     * @param resp
     *          Response base.
     */
    public WaypointResponse(WaypointResponse resp) {
        super(resp);
        this.desiredTime = resp.desiredTime;
        this.endTime = resp.endTime;
        this.estimatedTime = resp.estimatedTime;
        this.id = resp.id;
        this.location = resp.location;
        this.locationDisplay = resp.locationDisplay;
        this.name = resp.name;
        this.notes = resp.notes;
        this.notesCount = resp.notesCount;
        this.orderIndex = resp.orderIndex;
        this.progressStatus = resp.progressStatus;
        this.startTime = resp.startTime;
        this.waypointType = resp.waypointType;
    }

    /**
     * Constructor which restores <code>WaypointResponse</code> from a parcel.
     *
     * @param in
     *          Response parcel base.
     */
    protected WaypointResponse(Parcel in) {
        super(in);

        this.desiredTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.estimatedTime = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.location = in.readParcelable(LocationRouteResponse.class.getClassLoader());
        this.locationDisplay = in.readString();
        this.name = in.readString();
        this.notes = in.createTypedArrayList(NoteResponse.CREATOR);
        this.notesCount = (Long) in.readValue(Long.class.getClassLoader());
        this.orderIndex = (Long) in.readValue(Long.class.getClassLoader());
        this.progressStatus = in.readString();
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.waypointType = in.readString();
    }

    /**
     * Writes <code>WaypointResponse</code> object to <code>Parcel</code>.
     *
     * @param dest
     *          Parcelable metadata handler.
     * @param flags
     *          Handling flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeValue(this.desiredTime);
        dest.writeValue(this.endTime);
        dest.writeValue(this.estimatedTime);
        dest.writeValue(this.id);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.locationDisplay);
        dest.writeString(this.name);
        dest.writeTypedList(this.notes);
        dest.writeValue(this.notesCount);
        dest.writeValue(this.orderIndex);
        dest.writeString(this.progressStatus);
        dest.writeValue(this.startTime);
        dest.writeString(this.waypointType);
    }

    /**
     * @return
     *          Returns 0, as no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Determines whether target <code>Object</code> equates to this.
     *
     * @param o
     *          Object to compare.
     *
     * @return
     *          Returns <code>true</code> if object equates to current instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if ((o == null) || (this.getClass() != o.getClass())) return false;

        if (!super.equals(o)) return false;

        WaypointResponse that = (WaypointResponse) o;

        if (this.desiredTime != null ? !this.desiredTime.equals(that.desiredTime) : that.desiredTime != null) return false;
        if (this.endTime != null ? !this.endTime.equals(that.endTime) : that.endTime != null) return false;
        if (this.estimatedTime != null ? !this.estimatedTime.equals(that.estimatedTime) : that.estimatedTime != null) return false;
        if (this.id != null ? !this.id.equals(that.id) : that.id != null) return false;
        if (this.location != null ? !this.location.equals(that.location) : that.location != null) return false;
        if (this.locationDisplay != null ? !this.locationDisplay.equals(that.locationDisplay) : that.locationDisplay != null) return false;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        if (this.notes != null ? !this.notes.equals(that.notes) : that.notes != null) return false;
        if (this.notesCount != null ? !this.notesCount.equals(that.notesCount) : that.notesCount != null) return false;
        if (this.orderIndex != null ? !this.orderIndex.equals(that.orderIndex) : that.orderIndex != null) return false;
        if (this.progressStatus != null ? !this.progressStatus.equals(that.progressStatus) : that.progressStatus != null)
            return false;
        if (this.startTime != null ? !this.startTime.equals(that.startTime) : that.startTime != null) return false;

        return this.waypointType != null ? this.waypointType.equals(that.waypointType) : that.waypointType == null;

    }

    /**
     * @return
     *          Returns <code>String</code> representation of this object.
     */
    @Override
    public String toString() {
        return AltazoKeys.unscramble("") + this.desiredTime
                + CancelableCallable.decodeString("") + this.endTime
                + AltazoKeys.unscramble("") + this.estimatedTime
                + CancelableCallable.decodeString("") + this.id
                + AltazoKeys.unscramble("") + this.location
                + CancelableCallable.decodeString("") + this.locationDisplay + '\''
                + AltazoKeys.unscramble("") + this.name + '\''
                + CancelableCallable.decodeString("") + this.notes
                + AltazoKeys.unscramble("") + this.notesCount
                + CancelableCallable.decodeString("") + this.orderIndex
                + AltazoKeys.unscramble("") + this.progressStatus + '\''
                + CancelableCallable.decodeString("") + this.startTime
                + AltazoKeys.unscramble("") + this.waypointType + '\''
                + CancelableCallable.decodeString("") + super.toString();
    }

    /**
     * Desired time metadata.
     */
    protected Long desiredTime;

    /**
     * Actual time of target/resource transition to a different state.
     */
    protected Long endTime;

    /**
     * Estimated time of completion for target/resource transition to a different state.
     */
    protected Long estimatedTime;

    /**
     * Target resource identification metadata.
     */
    protected Long id;

    /**
     * Explicit route location metadata.
     */
    protected LocationRouteResponse location;

    /**
     * Explicit location constraints metadata.
     */
    protected String locationDisplay;

    /**
     * Target resource name.
     */
    protected String name;

    /**
     * Collection of note metadata for target/resource.
     */
    protected List<NoteResponse> notes;

    /**
     * Total count of notes metadata for target/resource.
     */
    protected Long notesCount;

    /**
     * List order index metadata.
     */
    protected Long orderIndex;

    /**
     * Current progress status of the target/resource.
     */
    protected String progressStatus;

    /**
     * Target/resource start time metadata.
     */
    protected Long startTime;

    /**
     * Explicit waypoint transition state metadata.
     */
    protected String waypointType;

    /**
     * Hash code calculations of this object.
     *
     * @return
     *          Returns hash state code based on collective state of current fields.
     */
    @Override
    public int hashCode() {
        int result = 0;

        result = 31 * result + (this.desiredTime != null ? this.desiredTime.hashCode() : 0);
        result = 31 * result + (this.endTime != null ? this.endTime.hashCode() : 0);
        result = 31 * result + (this.estimatedTime != null ? this.estimatedTime.hashCode() : 0);
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.location != null ? this.location.hashCode() : 0);
        result = 31 * result + (this.locationDisplay != null ? this.locationDisplay.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.notes != null ? this.notes.hashCode() : 0);
        result = 31 * result + (this.notesCount != null ? this.notesCount.hashCode() : 0);
        result = 31 * result + (this.orderIndex != null ? this.orderIndex.hashCode() : 0);
        result = 31 * result + (this.progressStatus != null ? this.progressStatus.hashCode() : 0);
        result = 31 * result + (this.startTime != null ? this.startTime.hashCode() : 0);
        result = 31 * result + (this.waypointType != null ? this.waypointType.hashCode() : 0);

        return result;
    }

    /**
     * @return
     *          Returns desired time metadata of target/resource.
     */
    public Long getDesiredTime() {
        return internalGetTimestamp(this.desiredTime);
    }

    /**
     * @param desiredTime
     *          The desired time metadata of target/resource to set.
     */
    public void setDesiredTime(Long desiredTime) {
        this.desiredTime = desiredTime;
    }

    /**
     * @return
     *          Returns actual time of target/resource transition to a different state.
     */
    public Long getEndTime() {
        return internalGetTimestamp(this.endTime);
    }

    /**
     * @param endTime
     *          The actual time of target/resource transition to a difrrent state to set.
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * @return
     *          Returns estimated time of completion for target/resource transition to a different state.
     */
    public Long getEstimatedTime() {
        return internalGetTimestamp(this.estimatedTime);
    }

    /**
     * @param estimatedTime
     *          The estimated time of completion for Target/resource transition to a difrrent state to set.
     */
    public void setEstimatedTime(Long estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    /**
     * @return
     *          Returns target resource identification metadata.
     */
    public Long getId() {
        return internalGetId(this.id);
    }

    /**
     * @param id
     *          The target resource identification metadata to set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return
     *          Returns explicit route location metadata.
     */
    public LocationRouteResponse getLocation() {
        return internalGetCustomObj(this.location, LocationRouteResponse.class);
    }

    /**
     * @param location
     *          The explicit route location metadata to set.
     */
    public void setLocation(LocationRouteResponse location) {
        this.location = location;
    }

    /**
     * @return
     *          Returns location suggestion metadata.
     */
    public String getLocationDisplay() {
        return internalGetString(this.locationDisplay);
    }

    /**
     * @param locationDisplay
     *          The location suggestion metadata to set.
     */
    public void setLocationDisplay(String locationDisplay) {
        this.locationDisplay = locationDisplay;
    }

    /**
     * @return
     *          Returns the target/resource name.
     */
    public String getName() {
        return internalGetString(this.name);
    }

    /**
     * @param name
     *          The target/resource name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return
     *          Returns the collection of note metadata for target/resource.
     */
    public List<NoteResponse> getNotes() {
        return internalGetList(this.notes);
    }

    /**
     * @param notes
     *          The collection of note metadata for target/resource to set.
     */
    public void setNotes(List<NoteResponse> notes) {
        this.notes = notes;
    }

    /**
     * @return
     *          Returns the total count of notes metadata for target/resource.
     */
    public Long getNotesCount() {
        return internalGetCount(this.notesCount);
    }

    /**
     * @param notesCount
     *          The total count of notes metadata for target/resource to set.
     */
    public void setNotesCount(Long notesCount) {
        this.notesCount = notesCount;
    }

    /**
     * @return
     *          Returns the list order index metadata.
     */
    public Long getOrderIndex() {
        return internalGetLong(this.orderIndex);
    }

    /**
     * @param orderIndex
     *          The list order index metadata to set.
     */
    public void setOrderIndex(Long orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * @return
     *          Returns current progress status of the target/resource.
     */
    public String getProgressStatus() {
        return internalGetString(this.progressStatus);
    }

    /**
     * @param progressStatus
     *          The current progress status of the target/resource to set.
     */
    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    /**
     * @return
     *          Returns the target/resource start time metadata.
     */
    public Long getStartTime() {
        return internalGetTimestamp(this.startTime);
    }

    /**
     * @param startTime
     *          The target/resource start time metadata to set.
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * @return
     *          Returns the explicit waypoint transition state metadata.
     */
    public String getWaypointType() {
        return internalGetString(this.waypointType);
    }

    /**
     * @param waypointType
     *          The explicit waypoint transition state to set.
     */
    public void setWaypointType(String waypointType) {
        this.waypointType = waypointType;
    }

    /**
     * Parcel serializer.
     */
    public static final Parcelable.Creator<WaypointResponse> CREATOR = new Parcelable.Creator<WaypointResponse>() {
        public WaypointResponse createFromParcel(Parcel source) { return new WaypointResponse(source); }
        public WaypointResponse[] newArray(int size) { return new WaypointResponse[size]; }
    };

}
