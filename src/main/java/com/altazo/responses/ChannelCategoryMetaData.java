package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

/**
 * Metadata of a channel category
 */
public class ChannelCategoryMetaData extends AltazoDataObject implements Parcelable {

    /**
     * Boolean indicating if the category is active
     */
    protected Boolean active;

    /**
     * Boolean indicating if the category is mandatory
     */
    protected Boolean is_mandatory;

    /**
     * Boolean indicating if the category is published
     */
    protected Boolean is_published;

    /**
     * Integer indicating the order of the category
     */
    protected Integer order;

    /**
     * Integer indicating the rating of the category
     */
    protected Integer rating;

    /**
     * Creates a new instance of ChannelCategoryMetaData
     */
    public ChannelCategoryMetaData() {
    }

    /**
     * Creates a new instance of ChannelCategoryMetaData
     * @param source The ChannelCategoryMetaData object to copy
     */
    public ChannelCategoryMetaData(ChannelCategoryMetaData source) {
        // Copies share the same boxed values, which are immutable, so later setter calls on either
        // object never affect the other.
        super(source);
        this.active = source.active;
        this.is_mandatory = source.is_mandatory;
        this.is_published = source.is_published;
        this.order = source.order;
        this.rating = source.rating;
    }

    /**
     * Creates a new instance of ChannelCategoryMetaData from a Parcel
     * @param in The Parcel to create the ChannelCategoryMetaData from
     */
    protected ChannelCategoryMetaData(Parcel in) {
        // The superclass fields come first in the parcel, so super(in) must run before these
        // reads, matching writeToParcel which calls super first.
        super(in);
        // Fields are read in the exact order they are written: active, is_mandatory, is_published,
        // order, rating. Reordering either side shifts every value.
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_published = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rating = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Creates a new CREATOR for the ChannelCategoryMetaData class
     */
    public static final Parcelable.Creator<ChannelCategoryMetaData> CREATOR = new Parcelable.Creator<ChannelCategoryMetaData>() {
        /**
         * Creates a new ChannelCategoryMetaData from a Parcel
         * @param source The Parcel to create the ChannelCategoryMetaData from
         * @return The new ChannelCategoryMetaData
         */
        @Override
        public ChannelCategoryMetaData createFromParcel(Parcel source) {
            return new ChannelCategoryMetaData(source);
        }

        /**
         * Creates a new array of ChannelCategoryMetaData
         * @param size The size of the array to create
         * @return The new array of ChannelCategoryMetaData
         */
        @Override
        public ChannelCategoryMetaData[] newArray(int size) {
            return new ChannelCategoryMetaData[size];
        }
    };

    /**
     * Compares this ChannelCategoryMetaData object to another ChannelCategoryMetaData object
     * @param o Object to compare to this ChannelCategoryMetaData object
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match rather than instanceof, so a subclass instance never equals a plain
        // ChannelCategoryMetaData.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ChannelCategoryMetaData that = (ChannelCategoryMetaData) o;

        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (is_mandatory != null ? !is_mandatory.equals(that.is_mandatory) : that.is_mandatory != null)
            return false;
        if (is_published != null ? !is_published.equals(that.is_published) : that.is_published != null)
            return false;
        if (order != null ? !order.equals(that.order) : that.order != null) return false;
        return rating != null ? rating.equals(that.rating) : that.rating == null;

    }

    /**
     * Creates a String representation of the ChannelCategoryMetaData object
     * @return String representation of the ChannelCategoryMetaData object
     */
    @Override
    public String toString() {
        return "ChannelCategoryMetaData{" +
                "active=" + active +
                ", is_mandatory=" + is_mandatory +
                ", is_published=" + is_published +
                ", order=" + order +
                ", rating=" + rating +
                "} " + super.toString();
    }

    /**
     * Creates an integer representation of the ChannelCategoryMetaData object's hash code
     * @return The current hash code for the ChannelCategoryMetaData object
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals, with null hashing to 0, so equal objects keep equal hash
        // codes.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (is_mandatory != null ? is_mandatory.hashCode() : 0);
        result = 31 * result + (is_published != null ? is_published.hashCode() : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        return result;
    }

    /**
     * Writes the ChannelCategoryMetaData object to a Parcel
     * @param dest The Parcel to write the ChannelCategoryMetaData object to
     * @param flags The flags to indicate how to write the ChannelCategoryMetaData object
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data is written first; the Parcel constructor reads it back in the same
        // position.
        super.writeToParcel(dest, flags);
        // writeValue records a type tag with each value, so a null Boolean or Integer survives the
        // round trip as null rather than false or 0.
        dest.writeValue(this.active);
        dest.writeValue(this.is_mandatory);
        dest.writeValue(this.is_published);
        dest.writeValue(this.order);
        dest.writeValue(this.rating);
    }

    /**
     * Describes the contents of the ChannelCategoryMetaData object
     * @return The contents of the ChannelCategoryMetaData object
     */
    @Override
    public int describeContents() {
        // Returns a fixed flag value; no field holds a file descriptor.
        return 0;
    }

    /**
     * Gets the active field for the ChannelCategoryMetaData
     *
     * @return the active field for the ChannelCategoryMetaData
     */
    public Boolean getActive() {
        // The getter goes through internalGetBoolean, so its result can differ from the raw field,
        // for example when the field is null; equals and toString use the raw field.
        return internalGetBoolean(this.active);
    }

    /**
     * Sets the active field for the ChannelCategoryMetaData
     *
     * @param active the active field for the ChannelCategoryMetaData
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Gets the is_mandatory field for the ChannelCategoryMetaData
     *
     * @return the is_mandatory field for the ChannelCategoryMetaData
     */
    public Boolean getIs_mandatory() {
        return internalGetBoolean(this.is_mandatory);
    }

    /**
     * Sets the is_mandatory field for the ChannelCategoryMetaData
     *
     * @param is_mandatory the is_mandatory field for the ChannelCategoryMetaData
     */
    public void setIs_mandatory(Boolean is_mandatory) {
        this.is_mandatory = is_mandatory;
    }

    /**
     * Gets the is_published field for the ChannelCategoryMetaData
     *
     * @return the is_published field for the ChannelCategoryMetaData
     */
    public Boolean getIs_published() {
        return internalGetBoolean(this.is_published);
    }

    /**
     * Sets the is_published field for the ChannelCategoryMetaData
     *
     * @param is_published the is_published field for the ChannelCategoryMetaData
     */
    public void setIs_published(Boolean is_published) {
        this.is_published = is_published;
    }

    /**
     * Gets the order field for the ChannelCategoryMetaData
     *
     * @return the order field for the ChannelCategoryMetaData
     */
    public Integer getOrder() {
        // Order is read through internalGetCount, the same helper used for rating, so a null field
        // may come back as a substituted value.
        return internalGetCount(this.order);
    }

    /**
     * Sets the order field for the ChannelCategoryMetaData
     *
     * @param order the order field for the ChannelCategoryMetaData
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Gets the rating field for the ChannelCategoryMetaData
     *
     * @return the rating field for the ChannelCategoryMetaData
     */
    public Integer getRating() {
        return internalGetCount(this.rating);
    }

    /**
     * Sets the rating field for the ChannelCategoryMetaData
     *
     * @param rating the rating field for the ChannelCategoryMetaData
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }
}
