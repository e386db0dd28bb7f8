/*
 * Adds a nullable Long id to the data object and folds it into equality, hashing and the Parcel
 * format, after the parent's own state. Subclasses chain their copy and Parcel constructors
 * through this class, so the id travels with subclass instances that use them.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;

/**
 * Base entity of the data model, carrying an id.
 */
public class AltazoBaseEntity extends AltazoDataObject {
	private static final long serialVersionUID = -3359969812653605849L;

	protected Long id;

	public AltazoBaseEntity() {
		this.id = null;
	}

	public AltazoBaseEntity(AltazoBaseEntity src) {
		super(src);
		this.id = src.id;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The class must match exactly, so a subclass instance never equals a plain base entity,
		// even with the same id.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		AltazoBaseEntity that = (AltazoBaseEntity) o;

		return id != null ? id.equals(that.id) : that.id == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (id != null ? id.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return PFLogListener.decodeString("") + this.id +
			   '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeValue accepts null. The Parcel constructor must read the id right after the
		// parent's state, in this same order.
		dest.writeValue(this.id);
	}

	protected AltazoBaseEntity(Parcel in) {
		super(in);
		this.id = (Long) in.readValue(Long.class.getClassLoader());
	}

	public static final Parcelable.Creator<AltazoBaseEntity> CREATOR = new Parcelable.Creator<AltazoBaseEntity>() {
		public AltazoBaseEntity createFromParcel(Parcel source) {
			return new AltazoBaseEntity(source);
		}

		public AltazoBaseEntity[] newArray(int size) {
			return new AltazoBaseEntity[size];
		}
	};
}
