/*
 * Generic base for object-store list responses, holding a page of ObjectStoreResponseBase items
 * with count, limit, start and a more-results flag, moved through Parcels and Java serialization.
 * The static deleteObject, getObject and saveObject wrap inherited Class-taking overloads with
 * this class's literal, so callers persist or load by location and user alone. The Parcel
 * constructor and writeToParcel share one field order. items travels through writeList and
 * readArrayList, so each element must be a value Parcel can write.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.utils.CancelableCallable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ObjectStoreListResponseBase<T extends ObjectStoreResponseBase> extends AltazoResponse
        implements Serializable, Parcelable {
    /**
     * Changing this value stops earlier serialized instances from being read.
     */
    private static final long serialVersionUID = -6425155165978369141L;
    protected Integer count;
    /**
     * Declared as List<T>, but the Parcel constructor fills it from readArrayList, which returns a
     * raw ArrayList. Element types are therefore not checked against T when assigned.
     */
    protected List<T> items;
    protected Integer limit;
    protected Integer start;
    protected Boolean hasMoreResults;

    public ObjectStoreListResponseBase() { }

    /**
     * Reads count, hasMoreResults, limit, start and then items, the same order writeToParcel uses.
     * Parcel reads are positional, so the two must change together.
     */
    protected ObjectStoreListResponseBase(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        limit = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Integer) in.readValue(Integer.class.getClassLoader());
        // readArrayList resolves each element's class with ObjectStoreResponseBase's class loader.
        // The elements were written one by one by writeList.
        items = in.readArrayList(ObjectStoreResponseBase.class.getClassLoader());
    }

    /**
     * This is a shallow copy: items shares the original's list object.
     */
    public ObjectStoreListResponseBase(ObjectStoreListResponseBase<T> original) {
        super(original);
        this.hasMoreResults = original.hasMoreResults;
        this.count = original.count;
        this.limit = original.limit;
        this.start = original.start;
        this.items = original.items;
    }

    public static boolean deleteObject(File liPersistLocation, String user) {
        // Passes the raw class literal, so the inherited overload works with
        // ObjectStoreListResponseBase rather than any particular T. Its boolean result is returned
        // unchanged.
        return deleteObject(liPersistLocation, user, ObjectStoreListResponseBase.class);
    }

    public static ObjectStoreListResponseBase<?> getObject(File liPersistLocation, String user) {
        // Because the class literal is raw, the result has a wildcard type argument, and callers
        // get items back as a list of unknown element type.
        return getObject(liPersistLocation, user, ObjectStoreListResponseBase.class);
    }

    public static boolean saveObject(ObjectStoreListResponseBase<?> objectToSave, File liPersistLocation, String user) {
        return saveObject(objectToSave, liPersistLocation, user, ObjectStoreListResponseBase.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
        dest.writeValue(hasMoreResults);
        dest.writeValue(limit);
        dest.writeValue(start);
        // writeList sends each element through writeValue, so items must hold Parcelable,
        // Serializable or other Parcel-supported values. Otherwise writing throws at runtime.
        dest.writeList(items);
    }

    /**
     * Raw-typed CREATOR that Parcel looks up by name. The objects it builds carry no type
     * argument.
     */
    public static final Parcelable.Creator<ObjectStoreListResponseBase> CREATOR =
            new Parcelable.Creator<ObjectStoreListResponseBase>() {
                @Override
                public ObjectStoreListResponseBase createFromParcel(Parcel in) {
                    return new ObjectStoreListResponseBase(in);
                }

                @Override
                public ObjectStoreListResponseBase[] newArray(int size) {
                    return new ObjectStoreListResponseBase[size];
                }
            };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof lets subclass instances pass this check, so a subclass object with no
        // extra fields can equal a base instance holding the same data.
        if (!(o instanceof ObjectStoreListResponseBase)) return false;
        if (!super.equals(o)) return false;

        ObjectStoreListResponseBase<?> that = (ObjectStoreListResponseBase<?>) o;

        // Two nulls count as equal. items is compared with List.equals, element by element, in
        // order.
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        if (start != null ? !start.equals(that.start) : that.start != null) return false;
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public String toString() {
        // Separator strings come from two classes' decodeString helpers. The dump order
        // (hasMoreResults, count, limit, start, items) differs from the Parcel order, and the
        // superclass text comes last.
        final StringBuilder sb = new StringBuilder(CancelableCallable.decodeString(""));
        sb.append(hasMoreResults);
        sb.append(AltazoTaskObjects.decodeString(""));
        sb.append(count);
        sb.append(CancelableCallable.decodeString(""));
        sb.append(limit);
        sb.append(AltazoTaskObjects.decodeString(""));
        sb.append(start);
        sb.append(CancelableCallable.decodeString(""));
        sb.append(items);
        sb.append(AltazoTaskObjects.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same field set as equals, folded with multiplier 31 and null counting as 0. For
        // example, super hash 0 with only items non-null and hashing to 5 gives 5, because every
        // earlier step multiplies zero.
        int result = super.hashCode();
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        // Values pass through inherited internalGet helpers. Each setter stores its argument as
        // given, nulls included.
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<T> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public Integer getLimit() {
        return internalGetCount(limit);
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getStart() {
        return internalGetCount(start);
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    /**
     * Uses the is prefix on a boxed Boolean and routes the value through internalGetBoolean.
     */
    public Boolean isHasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
