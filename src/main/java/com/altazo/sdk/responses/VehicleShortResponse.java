/*
 * Carries a short vehicle record on top of AltazoSimpleResponse and supports Android Parcel
 * transfer and Java serialization. The record holds an id, name, description, seat count, picture
 * and active flag. The Parcel constructor must read fields in the order writeToParcel writes them,
 * after the superclass data. Getters pass fields through inherited internalGet helpers instead of
 * returning them directly, so those helpers decide what a caller sees for an unset field.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;

public class VehicleShortResponse
        extends AltazoSimpleResponse
        implements Parcelable, Serializable {
    private static final long serialVersionUID = 8240323103451231700L;

    protected Long id;
    protected String name;
    protected String description;
    protected Long seatQuantity;
    protected AssetShortResponse picture;
    protected Boolean active;

    public VehicleShortResponse() {
    }

    /**
     * Copies references only, so the picture object is shared with the source, and any change made
     * through that AssetShortResponse shows in both instances.
     */
    public VehicleShortResponse(VehicleShortResponse other) {
        super(other);
        this.id = other.id;
        this.name = other.name;
        this.description = other.description;
        this.seatQuantity = other.seatQuantity;
        this.picture = other.picture;
        this.active = other.active;
    }

    /**
     * Order mirrors writeToParcel: superclass, id, name, description, seatQuantity, picture,
     * active. readValue keeps nulls for the wrapper types.
     */
    protected VehicleShortResponse(Parcel in) {
        super(in);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.seatQuantity = (Long) in.readValue(Long.class.getClassLoader());
        // Uses the asset class's loader so its CREATOR can be located. A null picture written by
        // writeParcelable comes back as null.
        this.picture = (AssetShortResponse) in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<VehicleShortResponse> CREATOR = new Parcelable.Creator<VehicleShortResponse>() {
        @Override
        public VehicleShortResponse createFromParcel(Parcel source) {
            return new VehicleShortResponse(source);
        }

        @Override
        public VehicleShortResponse[] newArray(int size) {
            return new VehicleShortResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.seatQuantity);
        // Passes the caller's flags on to the nested asset's own writeToParcel.
        dest.writeParcelable(this.picture, flags);
        dest.writeValue(this.active);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check: a subclass instance never equals a plain VehicleShortResponse, and
        // the reverse also holds.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        VehicleShortResponse that = (VehicleShortResponse) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (seatQuantity != null ? !seatQuantity.equals(that.seatQuantity) : that.seatQuantity != null)
            return false;
        if (picture != null ? !picture.equals(that.picture) : that.picture != null) return false;
        return !(active != null ? !active.equals(that.active) : that.active != null);

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Interleaves fields with label text from the two decode helpers, adds a quote character
        // after name and description, and ends with super.toString().
        sb.append(AltazoBaseObject.decodeString("")).append(this.id).append(UNumber.decodeString("")).append(this.name).append('\'').append(AltazoBaseObject.decodeString("")).append(this.description).append('\'').append(UNumber.decodeString(""));
        sb.append(this.seatQuantity).append(AltazoBaseObject.decodeString("")).append(this.picture).append(UNumber.decodeString("")).append(this.active).append(AltazoBaseObject.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Folds the six own fields together in declaration order with multiplier 31, a null field
        // contributing 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (seatQuantity != null ? seatQuantity.hashCode() : 0);
        result = 31 * result + (picture != null ? picture.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        return result;
    }

    /**
     * Delegates to an inherited helper, so the result for a null description depends on that
     * helper, not on this class.
     */
    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Id goes through its own helper rather than the general Long one used for seatQuantity.
     */
    public Long getId() {
        return internalGetId(id);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Passes the target class along with the field so the helper can handle the picture type.
     */
    public AssetShortResponse getPicture() {
        return internalGetCustomObj(picture, AssetShortResponse.class);
    }

    public void setPicture(AssetShortResponse picture) {
        this.picture = picture;
    }

    public Long getSeatQuantity() {
        return internalGetLong(seatQuantity);
    }

    public void setSeatQuantity(Long seatQuantity) {
        this.seatQuantity = seatQuantity;
    }

    /**
     * Same pattern for the flag: the inherited helper decides the value returned when active is
     * null.
     */
    public Boolean isActive() {
        return internalGetBoolean(active);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

}
