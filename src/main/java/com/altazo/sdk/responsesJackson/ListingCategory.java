/*
 * Carries one category of a listing: a favourite flag, a favourite id, an id, a name and a parent
 * id, on top of AltazoSimpleResponse's fields. It can be copied field by field, written to and
 * rebuilt from an Android Parcel through CREATOR, compared, hashed and printed. Getters read each
 * field through an inherited internalGet helper while setters assign it directly, so what a getter
 * returns for a null field is up to that helper.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class ListingCategory extends AltazoSimpleResponse
    implements Serializable, Parcelable
{
    protected Boolean favorite;
    protected Long favoriteId;
    protected Long id;
    protected String name;
    protected Long parent_id;

    private static final long serialVersionUID = -3172371073452689504L;
    
    /**
     * Android uses this, and so does ListingResponse's readTypedList call, to rebuild categories
     * from a parcel.
     */
    public static Creator<ListingCategory> CREATOR = new Creator<ListingCategory>() {
        @Override
        public ListingCategory createFromParcel(Parcel parcel) {
            return new ListingCategory(parcel);
        }

        @Override
        public ListingCategory[] newArray(int size) {
            return new ListingCategory[size];
        }
    };

    public ListingCategory() {
        super();
    }

    /**
     * Copies each of the five fields by reference. They are all immutable Boolean, Long or String
     * values, so the copy and the source cannot change each other's values through them.
     */
    public ListingCategory(ListingCategory source) {
        super(source);
        this.favorite = source.favorite;
        this.favoriteId = source.favoriteId;
        this.id = source.id;
        this.name = source.name;
        this.parent_id = source.parent_id;
    }
    

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so moving one line here without moving its twin there shifts every later value.
     */
    private ListingCategory(Parcel in) {
        super();
        // readValue is used for the boxed types because writeValue records a type tag, which lets
        // a null come back as null; readLong or readInt could not do that.
        favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        favoriteId = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        parent_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only this class's five fields; nothing from AltazoSimpleResponse goes into the
     * parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(favorite);
        dest.writeValue(favoriteId);
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(parent_id);
    }

    /**
     * Two categories are equal only when the parent's equals agrees and each of the five fields is
     * equal, with two nulls counting as equal.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ListingCategory))
            return false;
        if (!super.equals(other))
            return false;

        ListingCategory rhs = (ListingCategory)other;
        if (favorite == null ? rhs.favorite != null : !favorite.equals(rhs.favorite)) {
            return false;
        }
        if (favoriteId == null ? rhs.favoriteId != null : !favoriteId.equals(rhs.favoriteId)) {
            return false;
        }
        if (id == null ? rhs.id != null : !id.equals(rhs.id)) {
            return false;
        }
        if (name == null ? rhs.name != null : !name.equals(rhs.name)) {
            return false;
        }
        if (parent_id == null ? rhs.parent_id != null : !parent_id.equals(rhs.parent_id)) {
            return false;
        }
        return true;
    }

    /**
     * Puts decoded label text before each field value, gives parent_id before name and closes name
     * with a quote, then ends with the parent's string.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(CompatibilityComparator.decode(""));
        sb.append(favorite);
        sb.append(TimedObjectHolder.decode(""));
        sb.append(favoriteId);
        sb.append(CompatibilityComparator.decode(""));
        sb.append(id);
        sb.append(TimedObjectHolder.decode(""));
        sb.append(parent_id);
        sb.append(CompatibilityComparator.decode(""));
        sb.append(name);
        sb.append('\'');
        sb.append(TimedObjectHolder.decode(""));
        sb.append(super.toString());
        return sb.toString();
    }

    //------------Public Get/Set Accessor methods ---------------------

    /**
     * Get operation for favoriteId.
     * 
     * @return the java.lang.Long
     */
    public java.lang.Long getFavoriteId() {
        return internalGetLong(favoriteId);
    }

    /**
     * Sets the given value to favoriteId.
     * 
     * @param favoriteId
     *     the java.lang.Long to set
     */
    public void setFavoriteId(java.lang.Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Get operation for id.
     * 
     * @return the java.lang.Long
     */
    public java.lang.Long getId() {
        return internalGetLong(id);
    }

    /**
     * Sets the given value to id.
     * 
     * @param id
     *     the java.lang.Long to set
     */
    public void setId(java.lang.Long id) {
        this.id = id;
    }

    /**
     * Get operation for name.
     * 
     * @return the java.lang.String
     */
    public java.lang.String getName() {
        return internalGetString(name);
    }

    /**
     * Sets the given value to name.
     * 
     * @param name
     *     the java.lang.String to set
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }

    /**
     * Get operation for parent_id.
     * 
     * @return the java.lang.Long
     */
    public java.lang.Long getParent_id() {
        return internalGetLong(parent_id);
    }

    /**
     * Sets the given value to parent_id.
     * 
     * @param parent_id
     *     the java.lang.Long to set
     */
    public void setParent_id(java.lang.Long parent_id) {
        this.parent_id = parent_id;
    }
    /**
     * Starts from the parent's hash and adds in the same five fields equals compares, with a null
     * field adding 0. With a parent hash of 1 and every field null, the result is 1 multiplied by
     * 31 five times, which is 28629151.
     */
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
        result = 31 * result + (favoriteId != null ? favoriteId.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (parent_id != null ? parent_id.hashCode() : 0);
        return result;
    }

    /**
     * Get operation for favorite.
     * 
     * @return the java.lang.Boolean
     */
    public java.lang.Boolean isFavorite() {
        // Uses the is prefix but returns a boxed Boolean, passing the field through the inherited
        // internalGetBoolean helper.
        return internalGetBoolean(favorite);
    }


    /**
     * Sets the given value to favorite.
     * 
     * @param favorite
     *     the java.lang.Boolean to set
     */
    public void setFavorite(java.lang.Boolean favorite) {
        this.favorite = favorite;
    }

}// end class ListingCategory
