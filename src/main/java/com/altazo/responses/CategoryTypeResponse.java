/*
 * Holds a category type's title, sort order and auto-link flag on top of the superclass state and
 * carries them as a Parcelable. Each getter passes its field through an inherited internalGet
 * helper for that type. The parcel form is the superclass part followed by title, order and the
 * flag, and the Parcel constructor reads them back in that same order.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

/**
 * Category type with a title, a sort order and an auto-link flag on top of the AltazoDataObject
 * state.
 */
public class CategoryTypeResponse extends AltazoDataObject implements Parcelable {

    private static final long serialVersionUID = -6004062464064571414L;

    protected String title;

    protected Integer order;

    protected Boolean is_auto_linked;

    public CategoryTypeResponse(final CategoryTypeResponse in) {
        super(in);
        this.title = in.title;
        this.order = in.order;
        this.is_auto_linked = in.is_auto_linked;
    }

    public CategoryTypeResponse() {
    }

    /**
     * order and is_auto_linked come back through readValue, so nulls written by writeToParcel
     * return as null rather than 0 or false.
     */
    protected CategoryTypeResponse(Parcel in) {
        super(in);
        this.title = in.readString();
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_auto_linked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Returns 0 as the contents bitmask, since no special objects such as file descriptors are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CategoryTypeResponse{" +
                "title='" + title + '\'' +
                ", order=" + order +
                ", is_auto_linked=" + is_auto_linked +
                '}' + " " + super.toString();
    }

    /**
     * Order matters: superclass part, title, order, flag, exactly as the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeValue(this.order);
        dest.writeValue(this.is_auto_linked);
    }

    public static final Parcelable.Creator<CategoryTypeResponse> CREATOR = new Parcelable.Creator<CategoryTypeResponse>() {
        public CategoryTypeResponse createFromParcel(Parcel source) {
            return new CategoryTypeResponse(source);
        }

        public CategoryTypeResponse[] newArray(int size) {
            return new CategoryTypeResponse[size];
        }
    };

    /**
     * The getClass comparison keeps subclasses from ever equalling this class; after super.equals
     * agrees, the three fields are compared with null counted as a value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CategoryTypeResponse that = (CategoryTypeResponse) o;

        if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
        if (this.order != null ? !this.order.equals(that.order) : that.order != null) return false;
        return !(this.is_auto_linked != null ? !this.is_auto_linked.equals(that.is_auto_linked) : that.is_auto_linked != null);

    }

    /**
     * Combines the superclass hash with the same three fields equals uses, using 0 for null, so
     * equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.order != null ? this.order.hashCode() : 0);
        result = 31 * result + (this.is_auto_linked != null ? this.is_auto_linked.hashCode() : 0);
        return result;
    }

    /**
     * Returns what internalGetBoolean makes of the raw field, not the field itself.
     */
    public Boolean getIs_auto_linked() {
        return internalGetBoolean(is_auto_linked);
    }

    public void setIs_auto_linked(Boolean is_auto_linked) {
        this.is_auto_linked = is_auto_linked;
    }

    public Integer getOrder() {
        return internalGetInteger(order);
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getTitle() {
        return internalGetString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
