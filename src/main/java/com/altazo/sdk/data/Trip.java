/*
 * Holds one trip: its owner account, pickup and drop-off places and times, shipments, recurrence,
 * time zone, route, preference, matched trips, owner connection and two timestamps, on top of the
 * state kept by AltazoBaseEntity. Callers fill it through setters or the copy constructor. It
 * travels between Android components as a Parcelable: writeToParcel writes the base fields first
 * and then these fields, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in the same sequence. equals and hashCode cover all fourteen fields plus the base class
 * state.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.enums.TripPreference;

import java.util.Date;
import java.util.List;

public class Trip extends AltazoBaseEntity {

	private static final long serialVersionUID = 2878776385498221648L;

	protected Account owner;
	protected Location pickupLocation;
	protected Date pickupTime;
	protected Location dropOffLocation;
	protected Date dropOffTime;

	protected List<Shipment> shipments;

	protected Recurrence recurrence;
	protected String timeZone;

	protected Route route;

	protected TripPreference preference;

	/**
	 * Other Trip objects, so a trip can carry nested trips; each one is parcelled recursively
	 * through this same class.
	 */
	protected List<Trip> matches;
	protected Connection ownerConnection;

	protected Date updated;
	protected Date lastSeen;

	public Trip() {}

	/**
	 * Shallow copy: the lists, Date objects and nested entities are shared with the source, so
	 * changing a shared Date or list through one trip is visible through the other.
	 */
	public Trip(Trip trip) {
		super(trip);
		this.owner = trip.owner;
		this.pickupLocation = trip.pickupLocation;
		this.pickupTime = trip.pickupTime;
		this.dropOffLocation = trip.dropOffLocation;
		this.dropOffTime = trip.dropOffTime;
		this.shipments = trip.shipments;
		this.recurrence = trip.recurrence;
		this.timeZone = trip.timeZone;
		this.route = trip.route;
		this.preference = trip.preference;
		this.matches = trip.matches;
		this.ownerConnection = trip.ownerConnection;
		this.lastSeen = trip.lastSeen;
		this.updated = trip.updated;
	}

	public Account getOwner() {
		return owner;
	}

	public void setOwner(Account owner) {
		this.owner = owner;
	}

	public Location getPickupLocation() {
		return pickupLocation;
	}

	public void setPickupLocation(Location pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public Date getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(Date pickupTime) {
		this.pickupTime = pickupTime;
	}

	public Location getDropOffLocation() {
		return dropOffLocation;
	}

	public void setDropOffLocation(Location dropOffLocation) {
		this.dropOffLocation = dropOffLocation;
	}

	public Date getDropOffTime() {
		return dropOffTime;
	}

	public void setDropOffTime(Date dropOffTime) {
		this.dropOffTime = dropOffTime;
	}

	/**
	 * setShipments keeps the caller's list without copying it; reads go through the base helper
	 * internalGetList rather than returning the field directly.
	 */
	public List<Shipment> getShipments() {
		return internalGetList(shipments);
	}

	public void setShipments(List<Shipment> shipments) {
		this.shipments = shipments;
	}

	public Recurrence getRecurrence() {
		return recurrence;
	}

	public void setRecurrence(Recurrence recurrence) {
		this.recurrence = recurrence;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public Route getRoute() {
		return route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}

	public TripPreference getPreference() {
		return preference;
	}

	public void setPreference(TripPreference preference) {
		this.preference = preference;
	}

	public List<Trip> getMatches() {
		return internalGetList(matches);
	}

	public void setMatches(List<Trip> matches) {
		this.matches = matches;
	}

	public Connection getOwnerConnection() {
		return ownerConnection;
	}

	public void setOwnerConnection(Connection ownerConnection) {
		this.ownerConnection = ownerConnection;
	}

	public Date getLastSeen() {
		return lastSeen;
	}

	public void setLastSeen(Date lastSeen) {
		this.lastSeen = lastSeen;
	}

	public Date getUpdated() {
		return updated;
	}

	public void setUpdated(Date updated) {
		this.updated = updated;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing exact classes means an instance of a subclass never equals a plain Trip, which
		// keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) return false;
		// Base-class state must match before any trip field is checked.
		if (!super.equals(o)) return false;

		Trip trip = (Trip) o;

		// Null-safe pattern used for each field: two nulls count as equal, and a null against a
		// non-null is unequal.
		if (owner != null ? !owner.equals(trip.owner) : trip.owner != null) return false;
		if (pickupLocation != null ? !pickupLocation.equals(trip.pickupLocation) : trip.pickupLocation != null)
			return false;
		if (pickupTime != null ? !pickupTime.equals(trip.pickupTime) : trip.pickupTime != null) return false;
		if (dropOffLocation != null ? !dropOffLocation.equals(trip.dropOffLocation) : trip.dropOffLocation != null)
			return false;
		if (dropOffTime != null ? !dropOffTime.equals(trip.dropOffTime) : trip.dropOffTime != null) return false;
		if (shipments != null ? !shipments.equals(trip.shipments) : trip.shipments != null) return false;
		if (recurrence != null ? !recurrence.equals(trip.recurrence) : trip.recurrence != null) return false;
		if (timeZone != null ? !timeZone.equals(trip.timeZone) : trip.timeZone != null) return false;
		if (route != null ? !route.equals(trip.route) : trip.route != null) return false;
		// Preference is compared by reference identity rather than through equals.
		if (preference != trip.preference) return false;
		if (matches != null ? !matches.equals(trip.matches) : trip.matches != null) return false;
		if (ownerConnection != null ? !ownerConnection.equals(trip.ownerConnection) : trip.ownerConnection != null)
			return false;
		if (lastSeen != null ? !lastSeen.equals(trip.lastSeen) : trip.lastSeen != null) return false;
		return updated != null ? updated.equals(trip.updated) : trip.updated == null;

	}

	@Override
	public int hashCode() {
		// Seeded with the base hash; each field multiplies by 31 and adds its own hash, and a null
		// field adds 0. For example, with a base hash of 7, an owner hash of 2 and all else null,
		// the value is 31*7+2 = 219 after owner, and each later null field only multiplies by 31,
		// with int overflow wrapping silently.
		int result = super.hashCode();
		result = 31 * result + (owner != null ? owner.hashCode() : 0);
		result = 31 * result + (pickupLocation != null ? pickupLocation.hashCode() : 0);
		result = 31 * result + (pickupTime != null ? pickupTime.hashCode() : 0);
		result = 31 * result + (dropOffLocation != null ? dropOffLocation.hashCode() : 0);
		result = 31 * result + (dropOffTime != null ? dropOffTime.hashCode() : 0);
		result = 31 * result + (shipments != null ? shipments.hashCode() : 0);
		result = 31 * result + (recurrence != null ? recurrence.hashCode() : 0);
		result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
		result = 31 * result + (route != null ? route.hashCode() : 0);
		result = 31 * result + (preference != null ? preference.hashCode() : 0);
		result = 31 * result + (matches != null ? matches.hashCode() : 0);
		result = 31 * result + (ownerConnection != null ? ownerConnection.hashCode() : 0);
		result = 31 * result + (lastSeen != null ? lastSeen.hashCode() : 0);
		result = 31 * result + (updated != null ? updated.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Each label comes from a decode call, alternating between two helpers; the base class
		// text is appended last.
		sb.append(AltazoTypeToken.decode("")).append(owner);
		sb.append(PFMessageInputStream.decode("")).append(pickupLocation);
		sb.append(AltazoTypeToken.decode("")).append(pickupTime);
		sb.append(PFMessageInputStream.decode("")).append(dropOffLocation);
		sb.append(AltazoTypeToken.decode("")).append(dropOffTime);
		sb.append(PFMessageInputStream.decode("")).append(shipments);
		sb.append(AltazoTypeToken.decode("")).append(recurrence);
		// A closing quote follows the time zone value.
		sb.append(PFMessageInputStream.decode("")).append(timeZone).append('\'');
		sb.append(AltazoTypeToken.decode("")).append(route);
		sb.append(PFMessageInputStream.decode("")).append(preference);
		sb.append(AltazoTypeToken.decode("")).append(matches);
		sb.append(PFMessageInputStream.decode("")).append(ownerConnection);
		sb.append(AltazoTypeToken.decode("")).append(lastSeen);
		sb.append(PFMessageInputStream.decode("")).append(updated);
		sb.append(AltazoTypeToken.decode("")).append(super.toString());
		return sb.toString();
	}


	/**
	 * Everything below here is for implementing Parcelable
	 */

	@Override
	public int describeContents() {
		// 0 tells Android that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Base fields go first; the Parcel constructor calls super(parcel) first, so the two must
		// stay in step field by field.
		super.writeToParcel(parcel, flags);
		parcel.writeParcelable(owner, flags);
		parcel.writeParcelable(pickupLocation, flags);
		// Dates travel as epoch milliseconds, with -1 marking null; the reader turns -1 back into
		// null, so a Date whose time is exactly -1 comes back as null.
		parcel.writeLong(pickupTime != null ? pickupTime.getTime() : -1);
		parcel.writeParcelable(dropOffLocation, flags);
		parcel.writeLong(dropOffTime != null ? dropOffTime.getTime() : -1);
		// writeTypedList writes a count, or -1 for a null list, which createTypedArrayList reads
		// back as null.
		parcel.writeTypedList(shipments);
		parcel.writeParcelable(recurrence, flags);
		parcel.writeString(timeZone);
		parcel.writeParcelable(route, flags);
		// TripPreference is written as a Parcelable value, so the reader needs its class loader.
		parcel.writeParcelable(preference, flags);
		parcel.writeTypedList(matches);
		parcel.writeParcelable(ownerConnection, flags);
		// updated is written before lastSeen, the reverse of their declaration order; the reader
		// follows this write order, not the declarations.
		parcel.writeLong(updated != null ? updated.getTime() : -1);
		parcel.writeLong(lastSeen != null ? lastSeen.getTime() : -1);
	}

	/**
	 * Android finds this static field by name to rebuild Trip objects and arrays of them from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
		public Trip createFromParcel(Parcel parcel) {
			return new Trip(parcel);
		}

		public Trip[] newArray(int size) {
			return new Trip[size];
		}
	};

	protected Trip(Parcel parcel) {
		// The base constructor consumes the base fields first, leaving the parcel positioned at
		// owner.
		super(parcel);
		// Each nested Parcelable is read with its own class's loader so that the concrete class
		// can be resolved.
		owner = parcel.readParcelable(Account.class.getClassLoader());
		pickupLocation = parcel.readParcelable(Location.class.getClassLoader());
		long pickupTime = parcel.readLong();
		this.pickupTime = (pickupTime != -1 ? new Date(pickupTime) : null);
		dropOffLocation = parcel.readParcelable(Location.class.getClassLoader());
		long dropOffTime = parcel.readLong();
		this.dropOffTime = (dropOffTime != -1 ? new Date(dropOffTime) : null);
		shipments = parcel.createTypedArrayList(Shipment.CREATOR);
		recurrence = parcel.readParcelable(Recurrence.class.getClassLoader());
		timeZone = parcel.readString();
		route = parcel.readParcelable(Route.class.getClassLoader());
		preference = parcel.readParcelable(TripPreference.class.getClassLoader());
		// Nested matches are rebuilt through Trip.CREATOR, so each one runs this constructor
		// again.
		matches = parcel.createTypedArrayList(Trip.CREATOR);
		ownerConnection = parcel.readParcelable(Connection.class.getClassLoader());
		// Read updated before lastSeen to mirror the order in writeToParcel.
		long updated = parcel.readLong();
		this.updated = (updated != -1 ? new Date(updated) : null);
		long lastSeen = parcel.readLong();
		this.lastSeen = (lastSeen != -1 ? new Date(lastSeen) : null);
	}
}
