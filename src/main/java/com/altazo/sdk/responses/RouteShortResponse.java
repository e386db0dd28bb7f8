/*
 * Holds a route summary returned by the API and lets it travel between Android components as a
 * Parcelable or through Java serialization. Values arrive through the setters, the Parcel
 * constructor or the copy constructor, and every getter hands its raw field to an inherited
 * internalGet helper instead of returning it directly. writeToParcel and the Parcel constructor
 * must handle the parent's data first, then the thirteen fields in one shared order; CREATOR
 * connects the two. equals compares all thirteen fields and also requires the parent's equals to
 * pass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;

public class RouteShortResponse extends AltazoResponse implements Parcelable, Serializable {

    /**
     * Fixed so that Java deserialization accepts instances serialized earlier; changing it makes
     * those older streams fail with an InvalidClassException.
     */
    private static final long serialVersionUID = -6712608922409810750L;

    /**
     * All fields use boxed types, so null can mean "not set", and writeValue/readValue carry that
     * null through a Parcel unchanged.
     */
    protected Boolean active;
    protected Long approved;
    protected Long completed;
    protected Boolean enableOptimization;
    protected Long id;
    protected String name;
    protected Long optimizedDate;
    protected Long passengersCount;
    /**
     * The three nested response objects are held by reference, which the copy constructor shares
     * rather than duplicates.
     */
    protected ProgramResponse program;
    protected Long scheduled;
    protected TripSpanResponse tripSpan;
    protected Boolean validRoute;
    protected VehicleShortResponse vehicle;

    public RouteShortResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: parent state first, then active through
     * vehicle. Any field added, removed or reordered on one side must change on the other, or
     * later fields pick up the wrong bytes.
     */
    protected RouteShortResponse(Parcel in) {
        super(in);
        // readValue returns Object, so each result is cast back to its boxed type; a null written
        // by writeValue comes back as null, not as false or 0.
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        approved = (Long) in.readValue(Long.class.getClassLoader());
        completed = (Long) in.readValue(Long.class.getClassLoader());
        enableOptimization = (Boolean) in.readValue(Boolean.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        optimizedDate = (Long) in.readValue(Long.class.getClassLoader());
        passengersCount = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable uses the nested type's class loader to rebuild the object, and returns
        // null if null was written.
        program = in.readParcelable(ProgramResponse.class.getClassLoader());
        scheduled = (Long) in.readValue(Long.class.getClassLoader());
        tripSpan = in.readParcelable(TripSpanResponse.class.getClassLoader());
        validRoute = (Boolean) in.readValue(Boolean.class.getClassLoader());
        vehicle = in.readParcelable(VehicleShortResponse.class.getClassLoader());
    }

    /**
     * Shallow copy: the boxed values and name are immutable, but program, tripSpan and vehicle end
     * up as the same instances in both objects, so a change made through one copy's vehicle shows
     * in the other.
     */
    public RouteShortResponse(RouteShortResponse copy) {
        super(copy);
        this.active = copy.active;
        this.approved = copy.approved;
        this.completed = copy.completed;
        this.enableOptimization = copy.enableOptimization;
        this.id = copy.id;
        this.name = copy.name;
        this.optimizedDate = copy.optimizedDate;
        this.passengersCount = copy.passengersCount;
        this.program = copy.program;
        this.scheduled = copy.scheduled;
        this.tripSpan = copy.tripSpan;
        this.validRoute = copy.validRoute;
        this.vehicle = copy.vehicle;
    }

    /**
     * Android finds this public static field by name when it rebuilds the object, for example from
     * a Bundle or readParcelable; it only forwards to the Parcel constructor.
     */
    public static final Creator<RouteShortResponse> CREATOR = new Creator<RouteShortResponse>() {
        @Override
        public RouteShortResponse createFromParcel(Parcel in) {
            return new RouteShortResponse(in);
        }

        @Override
        public RouteShortResponse[] newArray(int size) {
            return new RouteShortResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first so that the Parcel constructor, which calls super(in) before
        // anything else, reads the same bytes back.
        super.writeToParcel(dest, flags);
        dest.writeValue(active);
        dest.writeValue(approved);
        dest.writeValue(completed);
        dest.writeValue(enableOptimization);
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(optimizedDate);
        dest.writeValue(passengersCount);
        // Nested responses go through writeParcelable, which also records their class so
        // readParcelable can find the matching CREATOR.
        dest.writeParcelable(program, flags);
        dest.writeValue(scheduled);
        dest.writeParcelable(tripSpan, flags);
        dest.writeValue(validRoute);
        dest.writeParcelable(vehicle, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass instance never equals a plain RouteShortResponse,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RouteShortResponse that = (RouteShortResponse) o;

        // Each check treats two nulls as equal and null against non-null as different; the first
        // mismatch returns false.
        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (approved != null ? !approved.equals(that.approved) : that.approved != null)
            return false;
        if (completed != null ? !completed.equals(that.completed) : that.completed != null)
            return false;
        if (enableOptimization != null ? !enableOptimization.equals(that.enableOptimization) : that.enableOptimization != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (optimizedDate != null ? !optimizedDate.equals(that.optimizedDate) : that.optimizedDate != null)
            return false;
        if (passengersCount != null ? !passengersCount.equals(that.passengersCount) : that.passengersCount != null)
            return false;
        if (program != null ? !program.equals(that.program) : that.program != null) return false;
        if (scheduled != null ? !scheduled.equals(that.scheduled) : that.scheduled != null)
            return false;
        if (tripSpan != null ? !tripSpan.equals(that.tripSpan) : that.tripSpan != null)
            return false;
        if (validRoute != null ? !validRoute.equals(that.validRoute) : that.validRoute != null)
            return false;
        return vehicle != null ? vehicle.equals(that.vehicle) : that.vehicle == null;
    }

    @Override
    public String toString() {
        // Builds one line that puts each field, in declaration order, after a label from a decode
        // call and ends with the parent's text; name is followed by a closing quote character.
        return AltazoApiCall.decode("") + active +
                ThreadPooler.decode("") + approved +
                AltazoApiCall.decode("") + completed +
                ThreadPooler.decode("") + enableOptimization +
                AltazoApiCall.decode("") + id +
                ThreadPooler.decode("") + name + '\'' +
                AltazoApiCall.decode("") + optimizedDate +
                ThreadPooler.decode("") + passengersCount +
                AltazoApiCall.decode("") + program +
                ThreadPooler.decode("") + scheduled +
                AltazoApiCall.decode("") + tripSpan +
                ThreadPooler.decode("") + validRoute +
                AltazoApiCall.decode("") + vehicle +
                ThreadPooler.decode("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the usual 31 multiplier, counting null as
        // 0. For example, active = TRUE gives 1231, and a null approved then makes 31 * 1231 + 0 =
        // 38161.
        int result = active != null ? active.hashCode() : 0;
        result = 31 * result + (approved != null ? approved.hashCode() : 0);
        result = 31 * result + (completed != null ? completed.hashCode() : 0);
        result = 31 * result + (enableOptimization != null ? enableOptimization.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (optimizedDate != null ? optimizedDate.hashCode() : 0);
        result = 31 * result + (passengersCount != null ? passengersCount.hashCode() : 0);
        result = 31 * result + (program != null ? program.hashCode() : 0);
        result = 31 * result + (scheduled != null ? scheduled.hashCode() : 0);
        result = 31 * result + (tripSpan != null ? tripSpan.hashCode() : 0);
        result = 31 * result + (validRoute != null ? validRoute.hashCode() : 0);
        result = 31 * result + (vehicle != null ? vehicle.hashCode() : 0);
        return result;
    }

    public Long getApproved() {
        // approved, completed and scheduled all go through internalGetLong, while optimizedDate,
        // passengersCount and id each use their own helper; a new getter should use the helper
        // that fits its kind of value.
        return this.internalGetLong(this.approved);
    }

    public void setApproved(Long approved) {
        this.approved = approved;
    }

    public Long getCompleted() {
        return this.internalGetLong(this.completed);
    }

    public void setCompleted(Long completed) {
        this.completed = completed;
    }

    public Long getId() {
        return this.internalGetId(this.id);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.internalGetString(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getOptimizedDate() {
        // Unlike the other Long getters, this one reads through internalGetTimestamp.
        return this.internalGetTimestamp(this.optimizedDate);
    }

    public void setOptimizedDate(Long optimizedDate) {
        this.optimizedDate = optimizedDate;
    }

    public Long getPassengersCount() {
        // Count values go through internalGetCount rather than internalGetLong.
        return this.internalGetCount(this.passengersCount);
    }

    public void setPassengersCount(Long passengersCount) {
        this.passengersCount = passengersCount;
    }

    public ProgramResponse getProgram() {
        // The class token tells the inherited helper which nested response type it is handling;
        // tripSpan and vehicle follow the same pattern.
        return this.internalGetCustomObj(this.program, ProgramResponse.class);
    }

    public void setProgram(ProgramResponse program) {
        this.program = program;
    }

    public Long getScheduled() {
        return this.internalGetLong(this.scheduled);
    }

    public void setScheduled(Long scheduled) {
        this.scheduled = scheduled;
    }

    public TripSpanResponse getTripSpan() {
        return this.internalGetCustomObj(this.tripSpan, TripSpanResponse.class);
    }

    public void setTripSpan(TripSpanResponse tripSpan) {
        this.tripSpan = tripSpan;
    }

    public VehicleShortResponse getVehicle() {
        return this.internalGetCustomObj(this.vehicle, VehicleShortResponse.class);
    }

    public void setVehicle(VehicleShortResponse vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * The three Boolean getters use the is-prefix and all go through internalGetBoolean; their
     * setters follow after them.
     */
    public Boolean isActive() {
        return this.internalGetBoolean(this.active);
    }

    public Boolean isEnableOptimization() {
        return this.internalGetBoolean(this.enableOptimization);
    }

    public Boolean isValidRoute() {
        return this.internalGetBoolean(this.validRoute);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setEnableOptimization(Boolean enableOptimization) {
        this.enableOptimization = enableOptimization;
    }

    public void setValidRoute(Boolean validRoute) {
        this.validRoute = validRoute;
    }
}
