/*
 * Holds a recurrence rule (frequency, weekdays, start, count and end) as a data object that can be
 * copied, compared, hashed and passed through an Android Parcel. The frequency and count getters
 * go through the parent's helpers, with Frequency.NULL and 0 as the second argument, while the
 * other getters return fields as stored. writeToParcel and the Parcel constructor must stay in
 * step: parent state first, then the five fields in the same order.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.enums.Frequency;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Recurrence details.
 */
public class Recurrence extends AltazoDataObject implements Serializable, Parcelable {
	private static final long serialVersionUID = 6292292805815615426L;

	protected Frequency frequency;
	protected List<Integer> daysOfWeek;
	protected String start;
	protected Integer count;
	protected String until;

	public Recurrence() {
		super();
	}

	/**
	 * Copies references, so the copy shares the source's daysOfWeek list, and a change to that
	 * list through one object shows in the other.
	 */
	public Recurrence(Recurrence src) {
		super(src);
		this.frequency = src.frequency;
		this.daysOfWeek = src.daysOfWeek;
		this.start = src.start;
		this.count = src.count;
		this.until = src.until;
	}

	public Frequency getFrequency() {
		return this.internalGetEnum(this.frequency, Frequency.NULL);
	}

	public void setFrequency(Frequency frequency) {
		this.frequency = frequency;
	}

	public List<Integer> getDaysOfWeek() {
		return this.daysOfWeek;
	}

	public void setDaysOfWeek(List<Integer> daysOfWeek) {
		this.daysOfWeek = daysOfWeek;
	}

	public String getStart() {
		return this.start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public Integer getCount() {
		return this.internalGetInteger(this.count, 0);
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public String getUntil() {
		return this.until;
	}

	public void setUntil(String until) {
		this.until = until;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Recurrence that = (Recurrence) o;

		// Enum constants are singletons, so an identity comparison is enough here.
		if (this.frequency != that.frequency) {
			return false;
		}
		if (this.daysOfWeek != null ? !this.daysOfWeek.equals(that.daysOfWeek) : that.daysOfWeek != null) {
			return false;
		}
		if (this.start != null ? !this.start.equals(that.start) : that.start != null) {
			return false;
		}
		if (this.count != null ? !this.count.equals(that.count) : that.count != null) {
			return false;
		}
		return this.until != null ? this.until.equals(that.until) : that.until == null;
	}

	@Override
	public int hashCode() {
		// All-null fields hash to 0. With only count set to 3, the steps give 0, 0, 0, 3 and then
		// 31 * 3 = 93.
		int result = this.frequency != null ? this.frequency.hashCode() : 0;
		result = 31 * result + (this.daysOfWeek != null ? this.daysOfWeek.hashCode() : 0);
		result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		result = 31 * result + (this.until != null ? this.until.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimedObjectHolder.decodeString(""));
		sb.append(this.frequency);
		sb.append(FieldDetails.decodeString(""));
		sb.append(this.daysOfWeek);
		sb.append(TimedObjectHolder.decodeString(""));
		sb.append(this.start);
		sb.append(FieldDetails.decodeString(""));
		sb.append(this.count);
		sb.append(TimedObjectHolder.decodeString(""));
		sb.append(this.until);
		sb.append(FieldDetails.decodeString(""));
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Writes the enum as its ordinal, with -1 for null. The reader maps it back through
		// Frequency.values(), so writer and reader must share the same constant order.
		dest.writeInt(frequency == null ? -1 : frequency.ordinal());
		dest.writeList(this.daysOfWeek);
		dest.writeSerializable(this.start);
		dest.writeValue(this.count);
		dest.writeSerializable(this.until);
	}

	protected Recurrence(Parcel in) {
		super(in);
		int tmpFrequency = in.readInt();
		this.frequency = tmpFrequency == -1 ? null : Frequency.values()[tmpFrequency];
		// readList fills an existing list, so one is created first, and the field is therefore a
		// list after unparcelling.
		this.daysOfWeek = new ArrayList<Integer>();
		in.readList(this.daysOfWeek, Integer.class.getClassLoader());
		// Reads back the Strings written with writeSerializable and casts them to String.
		this.start = (String) in.readSerializable();
		// readValue returns null when null was written, so an unset count stays null.
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.until = (String) in.readSerializable();
	}

	public static final Creator<Recurrence> CREATOR = new Creator<Recurrence>() {
		@Override
		public Recurrence createFromParcel(Parcel source) {
			return new Recurrence(source);
		}

		@Override
		public Recurrence[] newArray(int size) {
			return new Recurrence[size];
		}
	};
}
