/*
 * Holds one passenger entry with twenty-one nullable fields: several Long values, two waypoints,
 * notes with a separate count, linked account, profile and promo code objects, a price, a polyline
 * and a group-trip flag. These sit on top of the AltazoSimpleResponse base state. Parceling writes
 * the superclass first and then every field in alphabetical order, and the Parcel constructor
 * reads them back in that same order. Equals and hashCode cover the same fields, in the same
 * order, on their raw values. The getters route each value through an inherited internalGet helper
 * chosen per kind (id, count, list, custom object, string, number, boolean).
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;
import java.util.List;

public class PassengerResponse
extends AltazoSimpleResponse
implements Parcelable, Serializable
{
    /** This is the UID used in order to determine serialization compatibility. */
    private static final long serialVersionUID = 4351706792302802336L;

    /**
     * Fields are declared alphabetically, and writeToParcel, the Parcel constructor, equals,
     * hashCode and toString all walk them in that order. A new field has to be added at the
     * matching position in every one of them.
     */
    protected Long approved;
    protected Long canceled;
    protected Long completed;
    protected Long confirmed;
    protected WaypointResponse dropoffWaypoint;
    protected String glympseToken;
    protected Long id;
    protected Boolean isGroupTrip;
    protected String name;
    /**
     * notes and notesCount are stored independently; nothing in this class derives one from the
     * other, so the count can differ from the list size.
     */
    protected List<NoteResponse> notes;
    protected Long notesCount;
    protected AccountShortResponse parent;
    protected WaypointResponse pickupWaypoint;
    protected String polyline;
    /**
     * Being a Double, price is compared through Double.equals in equals. That method counts NaN as
     * equal to NaN and 0.0 as different from -0.0.
     */
    protected Double price;
    protected ProfileShortResponse profile;
    protected PromoCodeResponse promoCode;
    protected Long reserved;
    protected Long routeId;
    protected Long scheduled;
    protected Long started;

    public PassengerResponse()
    {
        super();
    }

    /**
     * Shallow copy in a different order from the declarations, which is harmless because each
     * field is assigned by name. The notes list, waypoints, parent, profile and promo code are
     * shared with the source, so, for example, adding a note to the copy's list also adds it to
     * the source's.
     */
    public PassengerResponse(PassengerResponse response)
    {
        super(response);

        id = response.id;
        name = response.name;
        parent = response.parent;
        profile = response.profile;
        pickupWaypoint = response.pickupWaypoint;
        dropoffWaypoint = response.dropoffWaypoint;
        notes = response.notes;
        notesCount = response.notesCount;
        reserved = response.reserved;
        canceled = response.canceled;
        confirmed = response.confirmed;
        price = response.price;
        scheduled = response.scheduled;
        started = response.started;
        completed = response.completed;
        approved = response.approved;
        polyline = response.polyline;
        glympseToken = response.glympseToken;
        routeId = response.routeId;
        isGroupTrip = response.isGroupTrip;
        promoCode = response.promoCode;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags)
    {
        // The superclass part must come first to match super(in) in the Parcel constructor. Every
        // following write must line up one to one with a read there.
        super.writeToParcel(dest, parcelableFlags);

        // writeValue adds a type tag, so null Long, Boolean and Double values survive the round
        // trip as null rather than as zero or false.
        dest.writeValue(Long.class.cast(approved));
        dest.writeValue(Long.class.cast(canceled));
        dest.writeValue(Long.class.cast(completed));
        dest.writeValue(Long.class.cast(confirmed));
        dest.writeParcelable(WaypointResponse.class.cast(dropoffWaypoint), parcelableFlags);
        dest.writeString(String.class.cast(glympseToken));
        dest.writeValue(Long.class.cast(id));
        dest.writeValue(Boolean.class.cast(isGroupTrip));
        dest.writeString(String.class.cast(name));
        // writeTypedList writes each NoteResponse through its own writeToParcel and marks a null
        // list with a length of -1.
        dest.writeTypedList(notes);
        dest.writeValue(Long.class.cast(notesCount));
        dest.writeParcelable(AccountShortResponse.class.cast(parent), parcelableFlags);
        dest.writeParcelable(WaypointResponse.class.cast(pickupWaypoint), parcelableFlags);
        dest.writeString(String.class.cast(polyline));
        dest.writeValue(Double.class.cast(price));
        dest.writeParcelable(ProfileShortResponse.class.cast(profile), parcelableFlags);
        dest.writeParcelable(PromoCodeResponse.class.cast(promoCode), parcelableFlags);
        dest.writeValue(Long.class.cast(reserved));
        dest.writeValue(Long.class.cast(routeId));
        dest.writeValue(Long.class.cast(scheduled));
        dest.writeValue(Long.class.cast(started));
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each class loader lets readValue or
     * readParcelable rebuild the right type, and a null written for a field is read back as null.
     */
    protected PassengerResponse(Parcel in)
    {
        super(in);

        approved = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        canceled = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        completed = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        confirmed = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        dropoffWaypoint = WaypointResponse.class.cast(in.readParcelable(WaypointResponse.class.getClassLoader()));
        glympseToken = in.readString();
        id = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        // Reading the Boolean through readValue keeps the three states true, false and null
        // distinct.
        isGroupTrip = Boolean.class.cast(in.readValue(Boolean.class.getClassLoader()));
        name = in.readString();
        // Rebuilds the notes with NoteResponse.CREATOR into a new ArrayList, or yields null when a
        // null list was written. The list type after a round trip can therefore differ from the
        // one set before.
        notes = in.createTypedArrayList(NoteResponse.CREATOR);
        notesCount = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        parent = AccountShortResponse.class.cast(in.readParcelable(AccountShortResponse.class.getClassLoader()));
        pickupWaypoint = WaypointResponse.class.cast(in.readParcelable(WaypointResponse.class.getClassLoader()));
        polyline = in.readString();
        price = Double.class.cast(in.readValue(Double.class.getClassLoader()));
        profile = ProfileShortResponse.class.cast(in.readParcelable(ProfileShortResponse.class.getClassLoader()));
        promoCode = PromoCodeResponse.class.cast(in.readParcelable(PromoCodeResponse.class.getClassLoader()));
        reserved = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        routeId = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        scheduled = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        started = Long.class.cast(in.readValue(Long.class.getClassLoader()));
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild PassengerResponse objects and
     * arrays of them; newArray returns slots that are all null.
     */
    public static final Creator<PassengerResponse> CREATOR = new Creator<PassengerResponse>() {
        @Override
        public PassengerResponse createFromParcel(Parcel in)
        {
            return new PassengerResponse(in);
        }

        @Override
        public PassengerResponse[] newArray(int size)
        {
            return new PassengerResponse[size];
        }
    };

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The getClass() test makes subclass instances unequal to this class even when every field
        // matches. Super.equals must also agree before any field here is checked.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }

        PassengerResponse that = (PassengerResponse)o;

        // Each field test treats two nulls as equal, null versus non-null as unequal, and
        // otherwise defers to that value's own equals; the first mismatch returns false.
        if (approved != null ? !approved.equals(that.approved) : that.approved != null)
        {
            return false;
        }
        if (canceled != null ? !canceled.equals(that.canceled) : that.canceled != null)
        {
            return false;
        }
        if (completed != null ? !completed.equals(that.completed) : that.completed != null)
        {
            return false;
        }
        if (confirmed != null ? !confirmed.equals(that.confirmed) : that.confirmed != null)
        {
            return false;
        }
        if (dropoffWaypoint != null ? !dropoffWaypoint.equals(that.dropoffWaypoint) : that.dropoffWaypoint != null)
        {
            return false;
        }
        if (glympseToken != null ? !glympseToken.equals(that.glympseToken) : that.glympseToken != null)
        {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null)
        {
            return false;
        }
        if (isGroupTrip != null ? !isGroupTrip.equals(that.isGroupTrip) : that.isGroupTrip != null)
        {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null)
        {
            return false;
        }
        // List.equals compares element by element in order, so the same notes in a different order
        // make two passengers unequal.
        if (notes != null ? !notes.equals(that.notes) : that.notes != null)
        {
            return false;
        }
        if (notesCount != null ? !notesCount.equals(that.notesCount) : that.notesCount != null)
        {
            return false;
        }
        if (parent != null ? !parent.equals(that.parent) : that.parent != null)
        {
            return false;
        }
        if (pickupWaypoint != null ? !pickupWaypoint.equals(that.pickupWaypoint) : that.pickupWaypoint != null)
        {
            return false;
        }
        if (polyline != null ? !polyline.equals(that.polyline) : that.polyline != null)
        {
            return false;
        }
        if (price != null ? !price.equals(that.price) : that.price != null)
        {
            return false;
        }
        if (profile != null ? !profile.equals(that.profile) : that.profile != null)
        {
            return false;
        }
        if (promoCode != null ? !promoCode.equals(that.promoCode) : that.promoCode != null)
        {
            return false;
        }
        if (reserved != null ? !reserved.equals(that.reserved) : that.reserved != null)
        {
            return false;
        }
        if (routeId != null ? !routeId.equals(that.routeId) : that.routeId != null)
        {
            return false;
        }
        if (scheduled != null ? !scheduled.equals(that.scheduled) : that.scheduled != null)
        {
            return false;
        }
        return !(started != null ? !started.equals(that.started) : that.started != null);

    }

    @Override
    public int hashCode()
    {
        int result;
        // Starts from the first field and, for each later field, multiplies by 31 and adds that
        // field's hash, or 0 for null. For example, approved 1 and canceled 2 give 1, then
        // 31*1+2=33, and each of the remaining nineteen steps multiplies by 31 again; int overflow
        // simply wraps.
        result = (approved != null) ? approved.hashCode() : 0;
        result = 31 * result + ((canceled != null) ? canceled.hashCode() : 0);
        result = 31 * result + ((completed != null) ? completed.hashCode() : 0);
        result = 31 * result + ((confirmed != null) ? confirmed.hashCode() : 0);
        result = 31 * result + ((dropoffWaypoint != null) ? dropoffWaypoint.hashCode() : 0);
        result = 31 * result + ((glympseToken != null) ? glympseToken.hashCode() : 0);
        result = 31 * result + ((id != null) ? id.hashCode() : 0);
        result = 31 * result + ((isGroupTrip != null) ? isGroupTrip.hashCode() : 0);
        result = 31 * result + ((name != null) ? name.hashCode() : 0);
        // The list hash depends on every note's hashCode and on their order, matching the
        // order-sensitive list comparison in equals.
        result = 31 * result + ((notes != null) ? notes.hashCode() : 0);
        result = 31 * result + ((notesCount != null) ? notesCount.hashCode() : 0);
        result = 31 * result + ((parent != null) ? parent.hashCode() : 0);
        result = 31 * result + ((pickupWaypoint != null) ? pickupWaypoint.hashCode() : 0);
        result = 31 * result + ((polyline != null) ? polyline.hashCode() : 0);
        // Double.hashCode is derived from the value's bits, so 0.0 and -0.0 hash differently,
        // consistent with Double.equals.
        result = 31 * result + ((price != null) ? price.hashCode() : 0);
        result = 31 * result + ((profile != null) ? profile.hashCode() : 0);
        result = 31 * result + ((promoCode != null) ? promoCode.hashCode() : 0);
        result = 31 * result + ((reserved != null) ? reserved.hashCode() : 0);
        result = 31 * result + ((routeId != null) ? routeId.hashCode() : 0);
        result = 31 * result + ((scheduled != null) ? scheduled.hashCode() : 0);
        result = 31 * result + ((started != null) ? started.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Appends every field with separator text from decode calls between them. Closing quotes
        // follow glympseToken, name and polyline, the notes print through the list's own toString,
        // and the superclass string comes last.
        StringBuilder sb = new StringBuilder(0);
        sb.append(WrappedAddress.decode(""));
        sb.append(approved);
        sb.append(AltazoKeys.decode(""));
        sb.append(canceled);
        sb.append(WrappedAddress.decode(""));
        sb.append(completed);
        sb.append(AltazoKeys.decode(""));
        sb.append(confirmed);
        sb.append(WrappedAddress.decode(""));
        sb.append(dropoffWaypoint);
        sb.append(AltazoKeys.decode(""));
        sb.append(glympseToken);
        sb.append('\'');
        sb.append(WrappedAddress.decode(""));
        sb.append(id);
        sb.append(AltazoKeys.decode(""));
        sb.append(isGroupTrip);
        sb.append(WrappedAddress.decode(""));
        sb.append(name);
        sb.append('\'');
        sb.append(AltazoKeys.decode(""));
        sb.append(notes);
        sb.append(WrappedAddress.decode(""));
        sb.append(notesCount);
        sb.append(AltazoKeys.decode(""));
        sb.append(parent);
        sb.append(WrappedAddress.decode(""));
        sb.append(pickupWaypoint);
        sb.append(AltazoKeys.decode(""));
        sb.append(polyline);
        sb.append('\'');
        sb.append(WrappedAddress.decode(""));
        sb.append(price);
        sb.append(AltazoKeys.decode(""));
        sb.append(profile);
        sb.append(WrappedAddress.decode(""));
        sb.append(promoCode);
        sb.append(AltazoKeys.decode(""));
        sb.append(reserved);
        sb.append(WrappedAddress.decode(""));
        sb.append(routeId);
        sb.append(AltazoKeys.decode(""));
        sb.append(scheduled);
        sb.append(WrappedAddress.decode(""));
        sb.append(started);
        sb.append(AltazoKeys.decode(""));
        sb.append(super.toString());
        return sb.toString();
    }

    public Long getApproved()
    {
        return internalGetLong(approved);
    }

    public void setApproved(Long arg)
    {
        approved = arg;
    }

    public Long getCanceled()
    {
        return internalGetLong(canceled);
    }

    public void setCanceled(Long arg)
    {
        canceled = arg;
    }

    public Long getCompleted()
    {
        return internalGetLong(completed);
    }

    public void setCompleted(Long arg)
    {
        completed = arg;
    }

    public Long getConfirmed()
    {
        return internalGetLong(confirmed);
    }

    public void setConfirmed(Long arg)
    {
        confirmed = arg;
    }

    public WaypointResponse getDropoffWaypoint()
    {
        return internalGetCustomObj(dropoffWaypoint, WaypointResponse.class);
    }

    public void setDropoffWaypoint(WaypointResponse arg)
    {
        dropoffWaypoint = arg;
    }

    public String getGlympseToken()
    {
        return internalGetString(glympseToken);
    }

    public void setGlympseToken(String arg)
    {
        glympseToken = arg;
    }

    public Long getId()
    {
        // getId and getRouteId both go through internalGetId, while the other Long getters use
        // internalGetLong or internalGetCount. Swapping the helper for a field changes what
        // callers receive.
        return internalGetId(id);
    }

    public void setId(Long arg)
    {
        id = arg;
    }

    public String getName()
    {
        return internalGetString(name);
    }

    public void setName(String arg)
    {
        name = arg;
    }

    public List<NoteResponse> getNotes()
    {
        // Returns the list through internalGetList rather than the raw field; the setter keeps the
        // caller's list reference, with no copy.
        return internalGetList(notes);
    }

    public void setNotes(List<NoteResponse> arg)
    {
        notes = arg;
    }

    public Long getNotesCount()
    {
        // notesCount is read through internalGetCount, a different helper from the internalGetLong
        // used by the other plain Long fields.
        return internalGetCount(notesCount);
    }

    public void setNotesCount(Long arg)
    {
        notesCount = arg;
    }

    public AccountShortResponse getParent()
    {
        return internalGetCustomObj(parent, AccountShortResponse.class);
    }

    public void setParent(AccountShortResponse arg)
    {
        parent = arg;
    }

    public WaypointResponse getPickupWaypoint()
    {
        return internalGetCustomObj(pickupWaypoint, WaypointResponse.class);
    }

    public void setPickupWaypoint(WaypointResponse arg)
    {
        pickupWaypoint = arg;
    }

    public String getPolyline()
    {
        return internalGetString(polyline);
    }

    public void setPolyline(String arg)
    {
        polyline = arg;
    }

    public Double getPrice()
    {
        // Passes price through internalGetDouble; equals and hashCode still work on the raw stored
        // Double.
        return internalGetDouble(price);
    }

    public void setPrice(Double arg)
    {
        price = arg;
    }

    public ProfileShortResponse getProfile()
    {
        return internalGetCustomObj(profile, ProfileShortResponse.class);
    }

    public void setProfile(ProfileShortResponse arg)
    {
        profile = arg;
    }

    public PromoCodeResponse getPromoCode()
    {
        return internalGetCustomObj(promoCode, PromoCodeResponse.class);
    }

    public void setPromoCode(PromoCodeResponse arg)
    {
        promoCode = arg;
    }

    public Long getReserved()
    {
        return internalGetLong(reserved);
    }

    public void setReserved(Long arg)
    {
        reserved = arg;
    }

    public Long getRouteId()
    {
        return internalGetId(routeId);
    }

    public void setRouteId(Long arg)
    {
        routeId = arg;
    }

    public Long getScheduled()
    {
        return internalGetLong(scheduled);
    }

    public void setScheduled(Long arg)
    {
        scheduled = arg;
    }

    public Long getStarted()
    {
        return internalGetLong(started);
    }

    public void setStarted(Long arg)
    {
        started = arg;
    }

    /**
     * The getter shares its name with the isGroupTrip field, which Java allows. Its setter is
     * named setGroupTrip, and the value passes through internalGetBoolean before it is returned.
     */
    public Boolean isGroupTrip()
    {
        return internalGetBoolean(isGroupTrip);
    }

    public void setGroupTrip(Boolean arg)
    {
        // Stores the Boolean as given, so null remains possible and is preserved by the parcel and
        // by equals.
        isGroupTrip = arg;
    }
}
