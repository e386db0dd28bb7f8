/*
 * Extends an account summary with an application name, an application id and four Boolean flags
 * named for APNs, email, GCM and SMS. The parent's Parcel data is written first; then this class's
 * six fields follow in a fixed order, and the Parcel constructor reads them back in that same
 * order. A copy constructor, getters routed through inherited helpers, and equals and hashCode
 * that build on the parent's versions complete the value type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;

/**
 * Because it is an AccountShortResponse, it passes the parent's equals and hashCode checks before
 * its own fields are compared.
 */
public class NotificationRecipientResponse extends AccountShortResponse implements Serializable, Parcelable {

    /**
     * Changing this number makes Java deserialization reject objects written with the old value.
     */
    private static final long serialVersionUID = -2189976003751385019L;
    protected String appName;
    protected Long applicationId;
    protected Boolean hasApns;
    protected Boolean hasEmail;
    protected Boolean hasGcm;
    protected Boolean hasSms;

    public String getAppName() {
        return internalGetString(appName);
    }
    public void setAppName(String value) {
        this.appName = value;
    }

    public Long getApplicationId() {
        return internalGetId(applicationId);
    }
    public void setApplicationId (Long value) {
        this.applicationId = value;
    }

    public Boolean hasApns() {
        return internalGetBoolean(hasApns);
    }
    /**
     * The primitive argument is auto-boxed, so this setter cannot clear hasApns; the email and SMS
     * setters behave the same way.
     */
    public void setHasApns (boolean value) {
        this.hasApns = value;
    }

    public Boolean hasEmail() {
        return internalGetBoolean(hasEmail);
    }
    public void setHasEmail (boolean value) {
        this.hasEmail = value;
    }

    public Boolean hasGcm() {
        return internalGetBoolean(hasGcm);
    }
    /**
     * This is the only flag setter that accepts a boxed value, so it alone can reset its flag to
     * null.
     */
    public void setHasGcm (Boolean value) {
        this.hasGcm = value;
    }

    public Boolean hasSms() {
        return internalGetBoolean(hasSms);
    }
    public void setHasSms (boolean value) {
        this.hasSms = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel writer, int flags) {
        // The parent's fields come first; writeValue tags each boxed value, so a null flag or id
        // survives the trip.
        super.writeToParcel(writer, flags);
        writer.writeValue(hasApns);
        writer.writeValue(hasEmail);
        writer.writeValue(hasGcm);
        writer.writeValue(hasSms);
        writer.writeValue(applicationId);
        writer.writeString(appName);
    }

    /**
     * Reads the six fields in exactly the order writeToParcel wrote them; reordering either side
     * without the other would misassign values.
     */
    protected NotificationRecipientResponse(Parcel in) {
        super(in);
        hasApns = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasGcm = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasSms = (Boolean) in.readValue(Boolean.class.getClassLoader());
        applicationId = (Long) in.readValue(Long.class.getClassLoader());
        appName = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel.
     */
    public static final Creator<NotificationRecipientResponse> CREATOR = new Creator<NotificationRecipientResponse>() {
        @Override
        public NotificationRecipientResponse createFromParcel(Parcel source) {
            return new NotificationRecipientResponse(source);
        }

        @Override
        public NotificationRecipientResponse[] newArray(int size) {
            return new NotificationRecipientResponse[size];
        }
    };

    /**
     * Leaves all fields, including the parent's, at null.
     */
    public NotificationRecipientResponse() {

    }

    /**
     * Copies the parent's state through super, then this class's six fields by reference.
     */
    public NotificationRecipientResponse(NotificationRecipientResponse event) {
        super(event);
        this.hasApns = event.hasApns;
        this.hasEmail = event.hasEmail;
        this.hasGcm = event.hasGcm;
        this.hasSms = event.hasSms;
        this.applicationId = event.applicationId;
        this.appName = event.appName;
    }

    @Override
    public String toString() {
        // Joins pieces returned by the MachTimer and DistanceComparator g helpers with the flags,
        // the id and the quoted appName, then appends the parent's toString.
        return new StringBuilder().insert(0, MachTimer.g(""))
                .append(hasApns).append(DistanceComparator.g("")).append(hasEmail)
                .append(MachTimer.g("")).append(hasGcm).append(DistanceComparator.g(""))
                .append(hasSms).append(MachTimer.g("")).append(applicationId)
                .append(DistanceComparator.g("")).append(appName).append('\'').append(MachTimer.g(""))
                .append(super.toString()).toString();
    }

    @Override
    public int hashCode() {
        // The hash order differs from the Parcel order but matches the fields compared in equals;
        // with all six fields null and a parent hash of h, the result is h times 31 to the sixth
        // power, wrapping in int.
        int result = super.hashCode();
        result = 31 * result + (applicationId != null ? applicationId.hashCode() : 0);
        result = 31 * result + (appName != null ? appName.hashCode() : 0);
        result = 31 * result + (hasApns != null ? hasApns.hashCode() : 0);
        result = 31 * result + (hasEmail != null ? hasEmail.hashCode() : 0);
        result = 31 * result + (hasGcm != null ? hasGcm.hashCode() : 0);
        result = 31 * result + (hasSms != null ? hasSms.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, unlike the exact getClass check in
        // NotificationMessageRouteResponse.
        if (!(o instanceof NotificationRecipientResponse)) return false;
        if (!super.equals(o)) return false;

        NotificationRecipientResponse that = (NotificationRecipientResponse) o;

        if (appName != null ? !appName.equals(that.appName) : that.appName != null) return false;
        if (applicationId != null ? !applicationId.equals(that.applicationId) : that.applicationId != null)
            return false;
        if (hasApns != null ? !hasApns.equals(that.hasApns) : that.hasApns != null) return false;
        if (hasEmail != null ? !hasEmail.equals(that.hasEmail) : that.hasEmail != null) return false;
        if (hasGcm != null ? !hasGcm.equals(that.hasGcm) : that.hasGcm != null) return false;
        // Two null hasSms values count as equal, so objects whose six fields are all null are
        // equal if their parent state is equal.
        return hasSms != null ? hasSms.equals(that.hasSms) : that.hasSms == null;

    }
}
