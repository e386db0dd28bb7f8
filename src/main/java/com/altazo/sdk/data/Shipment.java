/*
 * Models one shipment: a named, owned booking with pick-up and drop-off stops and time windows, a
 * rider, a quantity, and reserved, confirmed and canceled timestamps. It extends the id-carrying
 * base entity, so equality, hashing and the Parcel format all begin with the parent's state and
 * then add the eleven fields declared here. Several getters route through parent helpers with the
 * target class, while the date getters and getRider return fields as stored. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with nested objects
 * handled as Parcelables and dates as millisecond longs.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.helpers.FieldMapper;

import java.util.Date;

/**
 * The shipment comprises of the pick-up stop details, drop-off stop details, rider information,
 * reserved date, confirmed date, canceled date, pick-up and drop-off time windows
 */
public class Shipment extends AltazoBaseEntity {
	private static final long serialVersionUID = 2361067725444723568L;

	protected String name;
	protected Account owner;
	protected Stop pickupStop;
	protected Stop dropOffStop;
	protected Date reserved;
	protected Date canceled;
	protected Date confirmed;
	protected Integer quantity;
	protected DateTimeRange pickupTimeWindow;
	protected DateTimeRange dropOffTimeWindow;
	protected Account rider;

	public Shipment() {
		super();
	}

	/**
	 * Shallow copy: Stop, Account, DateTimeRange and Date instances are shared with the source, so
	 * mutating a Date returned by getReserved on the copy also changes the source.
	 */
	public Shipment(Shipment src) {
		super(src);
		this.name = src.name;
		this.owner = src.owner;
		this.pickupStop = src.pickupStop;
		this.dropOffStop = src.dropOffStop;
		this.reserved = src.reserved;
		this.canceled = src.canceled;
		this.confirmed = src.confirmed;
		this.quantity = src.quantity;
		this.pickupTimeWindow = src.pickupTimeWindow;
		this.dropOffTimeWindow = src.dropOffTimeWindow;
		this.rider = src.rider;
	}

	public String getName() {
		return this.internalGetString(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public Account getOwner() {
		return this.internalGetCustomObj(owner, Account.class);
	}

	public void setOwner(Account owner) {
		this.owner = owner;
	}

	public Stop getPickupStop() {
		return this.internalGetCustomObj(pickupStop, Stop.class);
	}

	public void setPickupStop(Stop pickupStop) {
		this.pickupStop = pickupStop;
	}

	public Stop getDropOffStop() {
		return this.internalGetCustomObj(dropOffStop, Stop.class);
	}

	public void setDropOffStop(Stop dropOffStop) {
		this.dropOffStop = dropOffStop;
	}

	public Date getReserved() {
		return this.reserved;
	}

	public void setReserved(Date reserved) {
		this.reserved = reserved;
	}

	public Date getCanceled() {
		return this.canceled;
	}

	public void setCanceled(Date canceled) {
		this.canceled = canceled;
	}

	public Date getConfirmed() {
		return this.confirmed;
	}

	public void setConfirmed(Date confirmed) {
		this.confirmed = confirmed;
	}

	public Integer getQuantity() {
		// Passes 0 as the parent helper's second argument. The stored field itself can still be
		// null, and it is compared and parcelled as null.
		return this.internalGetInteger(this.quantity, 0);
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public DateTimeRange getPickupTimeWindow() {
		return this.internalGetCustomObj(this.pickupTimeWindow, DateTimeRange.class);
	}

	public void setPickupTimeWindow(DateTimeRange pickupTimeWindow) {
		this.pickupTimeWindow = pickupTimeWindow;
	}

	public DateTimeRange getDropOffTimeWindow() {
		return this.internalGetCustomObj(this.dropOffTimeWindow, DateTimeRange.class);
	}

	public void setDropOffTimeWindow(DateTimeRange dropOffTimeWindow) {
		this.dropOffTimeWindow = dropOffTimeWindow;
	}

	/**
	 * Returns the field directly, unlike getOwner, which passes the same Account type through
	 * internalGetCustomObj.
	 */
	public Account getRider() {
		return this.rider;
	}

	public void setRider(Account rider) {
		this.rider = rider;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires the exact same class and then defers to the base entity, so the ids must also
		// match before any Shipment field is compared.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		Shipment shipment = (Shipment) o;

		if (this.name != null ? !this.name.equals(shipment.name) : shipment.name != null) return false;
		if (this.owner != null ? !this.owner.equals(shipment.owner) : shipment.owner != null) return false;
		if (this.pickupStop != null ? !this.pickupStop.equals(shipment.pickupStop) : shipment.pickupStop != null)
			return false;
		if (this.dropOffStop != null ? !this.dropOffStop.equals(shipment.dropOffStop) : shipment.dropOffStop != null)
			return false;
		if (this.reserved != null ? !this.reserved.equals(shipment.reserved) : shipment.reserved != null)
			return false;
		if (this.canceled != null ? !this.canceled.equals(shipment.canceled) : shipment.canceled != null)
			return false;
		if (this.confirmed != null ? !this.confirmed.equals(shipment.confirmed) : shipment.confirmed != null)
			return false;
		if (this.quantity != null ? !this.quantity.equals(shipment.quantity) : shipment.quantity != null) return false;
		if (this.pickupTimeWindow != null ? !this.pickupTimeWindow.equals(shipment.pickupTimeWindow) : shipment.pickupTimeWindow != null)
			return false;
		if (this.dropOffTimeWindow != null ? !this.dropOffTimeWindow.equals(shipment.dropOffTimeWindow) : shipment.dropOffTimeWindow != null)
			return false;
		return this.rider != null ? this.rider.equals(shipment.rider) : shipment.rider == null;
	}

	@Override
	public int hashCode() {
		// Starts from the base hash, which already folds in the id, then mixes in each field in
		// declaration order with the multiplier 31.
		int result = super.hashCode();
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
		result = 31 * result + (this.pickupStop != null ? this.pickupStop.hashCode() : 0);
		result = 31 * result + (this.dropOffStop != null ? this.dropOffStop.hashCode() : 0);
		result = 31 * result + (this.reserved != null ? this.reserved.hashCode() : 0);
		result = 31 * result + (this.canceled != null ? this.canceled.hashCode() : 0);
		result = 31 * result + (this.confirmed != null ? this.confirmed.hashCode() : 0);
		result = 31 * result + (this.quantity != null ? this.quantity.hashCode() : 0);
		result = 31 * result + (this.pickupTimeWindow != null ? this.pickupTimeWindow.hashCode() : 0);
		result = 31 * result + (this.dropOffTimeWindow != null ? this.dropOffTimeWindow.hashCode() : 0);
		result = 31 * result + (this.rider != null ? this.rider.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return FieldMapper.decodeString("") + this.id +
			   ParamBuilder.decodeString("") + this.name + '\'' +
			   FieldMapper.decodeString("") + this.owner +
			   ParamBuilder.decodeString("") + this.pickupStop +
			   FieldMapper.decodeString("") + this.dropOffStop +
			   ParamBuilder.decodeString("") + this.reserved +
			   FieldMapper.decodeString("") + this.canceled +
			   ParamBuilder.decodeString("") + this.confirmed +
			   FieldMapper.decodeString("") + this.quantity +
			   ParamBuilder.decodeString("") + this.pickupTimeWindow +
			   FieldMapper.decodeString("") + this.dropOffTimeWindow +
			   ParamBuilder.decodeString("") + this.rider +
			   '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.name);
		// writeParcelable records each object's class name along with its data, which is why the
		// reader supplies a class loader for each nested value.
		dest.writeParcelable(this.owner, flags);
		dest.writeParcelable(this.pickupStop, flags);
		dest.writeParcelable(this.dropOffStop, flags);
		// Dates travel as epoch milliseconds, with -1 meaning null. For example, a reserved time
		// of 1000 ms is written as 1000 and read back as new Date(1000), while null is written as
		// -1 and restored as null.
		dest.writeLong(this.reserved != null ? this.reserved.getTime() : -1);
		dest.writeLong(this.canceled != null ? this.canceled.getTime() : -1);
		dest.writeLong(this.confirmed != null ? this.confirmed.getTime() : -1);
		// writeValue tags the value's type, so a null quantity round-trips as null rather than 0.
		dest.writeValue(this.quantity);
		dest.writeParcelable(this.pickupTimeWindow, flags);
		dest.writeParcelable(this.dropOffTimeWindow, flags);
		dest.writeParcelable(this.rider, flags);
	}

	protected Shipment(Parcel in) {
		super(in);
		// This must mirror writeToParcel exactly: after the parent's state, a single skipped or
		// reordered read shifts every later field and misreads the parcel.
		this.name = in.readString();
		this.owner = in.readParcelable(Account.class.getClassLoader());
		this.pickupStop = in.readParcelable(Stop.class.getClassLoader());
		this.dropOffStop = in.readParcelable(Stop.class.getClassLoader());
		long tmpReserved = in.readLong();
		// Each Date is rebuilt from its own long, so the unparcelled object holds new Date
		// instances rather than the sender's.
		this.reserved = tmpReserved == -1 ? null : new Date(tmpReserved);
		long tmpCanceled = in.readLong();
		this.canceled = tmpCanceled == -1 ? null : new Date(tmpCanceled);
		long tmpConfirmed = in.readLong();
		this.confirmed = tmpConfirmed == -1 ? null : new Date(tmpConfirmed);
		this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
		this.pickupTimeWindow = in.readParcelable(DateTimeRange.class.getClassLoader());
		this.dropOffTimeWindow = in.readParcelable(DateTimeRange.class.getClassLoader());
		this.rider = in.readParcelable(Account.class.getClassLoader());
	}

	/**
	 * This Shipment-specific creator hides the parent's CREATOR field, so the framework builds
	 * Shipment instances rather than base entity instances.
	 */
	public static final Parcelable.Creator<Shipment> CREATOR = new Parcelable.Creator<Shipment>() {
		@Override
		public Shipment createFromParcel(Parcel source) {
			return new Shipment(source);
		}

		@Override
		public Shipment[] newArray(int size) {
			return new Shipment[size];
		}
	};
}
