/*
 * Carries the result of a pack search: items, their count, a more-results flag, and a total count,
 * limit and start position, on top of the inherited AltazoResponse state. Instances travel by Java
 * serialization or by Android Parcel. The Parcel constructor mirrors writeToParcel field for
 * field, so the two must be changed together. The three Gson @Since(3.03) fields are only read or
 * written when the Gson instance is set to version 3.03 or later; a Gson with no version set
 * ignores the annotation.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackSearchResponse extends AltazoResponse implements Serializable, Parcelable
{
    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the protected
     * Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<PackSearchResponse> CREATOR = new Creator<PackSearchResponse>()
    {
        @Override
        public PackSearchResponse createFromParcel(Parcel source)
        {
            return new PackSearchResponse(source);
        }

        @Override
        public PackSearchResponse[] newArray(int size)
        {
            return new PackSearchResponse[size];
        }
    };
    /**
     * Pins the Java serialization identity of this class independently of the list-response class
     * above.
     */
    private static final long serialVersionUID = 8561413027073025896L;
    @Since(3.03)
    protected Long countTotal;
    protected Integer count;
    /**
     * Begins non-null and empty; setItems or a Parcel carrying a null list can leave it null.
     */
    protected List<PackResponse> items = new ArrayList<>();
    protected Boolean hasMoreResults;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    public PackSearchResponse()
    {
        super();
    }

    protected PackSearchResponse(Parcel in)
    {
        // Superclass data sits at the front of the Parcel, so it has to be read before anything
        // this class wrote.
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(PackResponse.CREATOR);
        // The three Long fields come after the item list because writeToParcel appends them last;
        // reordering either side shifts every value.
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public PackSearchResponse(PackSearchResponse instance)
    {
        super(instance);
        hasMoreResults = instance.hasMoreResults;
        count = instance.count;
        // The copy shares the same items list object as the source, while the boxed numbers and
        // flag are immutable values.
        items = instance.items;
        countTotal = instance.countTotal;
        limit = instance.limit;
        start = instance.start;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeValue(hasMoreResults);
        parcel.writeValue(count);
        parcel.writeTypedList(items);
        parcel.writeValue(countTotal);
        parcel.writeValue(limit);
        parcel.writeValue(start);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // An instanceof check lets a subclass instance match when its inherited and local fields
        // are equal.
        if (!(o instanceof PackSearchResponse))
            return false;
        if (!super.equals(o))
            return false;

        PackSearchResponse that = (PackSearchResponse) o;

        // Each field is compared null-safely: two nulls match, and a null against a non-null
        // fails.
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (count != null ? !count.equals(that.count) : that.count != null)
            return false;
        if (items != null ? !items.equals(that.items) : that.items != null)
            return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null)
            return false;
        return start != null ? start.equals(that.start) : that.start == null;
    }

    @Override
    public String toString()
    {
        // Produces hasMoreResults, count, items, countTotal, limit, start and the superclass text
        // in that order, with decode results between them.
        return (new StringBuilder()).insert(0, FieldDetails.decode("")).append(hasMoreResults).append(AltazoException.decode("")).append(count).append(FieldDetails.decode("")).append(items).append(AltazoException.decode("")).append(countTotal).append(FieldDetails.decode("")).append(limit).append(AltazoException.decode("")).append(start).append(FieldDetails.decode("")).append(super.toString()).toString();
    }

    @Override
    public int hashCode()
    {
        // Begins from the superclass hash so that state inherited from AltazoResponse also feeds
        // the result, in keeping with equals calling super.equals.
        int result = super.hashCode();
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        // The field order here matches equals; a field counted in one but not the other would let
        // equal objects hash differently.
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    public Integer getCount()
    {
        return internalGetCount(count);
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }

    public Long getCountTotal()
    {
        // Reuses internalGetCount for a Long, so the inherited helper must accept Long as well as
        // Integer.
        return internalGetCount(countTotal);
    }

    public void setCountTotal(Long countTotal)
    {
        this.countTotal = countTotal;
    }

    public List<PackResponse> getItems()
    {
        return internalGetList(items);
    }

    public void setItems(List<PackResponse> items)
    {
        this.items = items;
    }

    public Long getLimit()
    {
        return internalGetCount(limit);
    }

    public void setLimit(Long limit)
    {
        this.limit = limit;
    }

    public Long getStart()
    {
        // The stored value goes through internalGetCount like the other numeric getters and is not
        // returned as-is.
        return internalGetCount(start);
    }

    public void setStart(Long start)
    {
        this.start = start;
    }

    public Boolean hasMoreResults()
    {
        // The result comes from internalGetBoolean, so a stored null is handled there rather than
        // here.
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults)
    {
        this.hasMoreResults = hasMoreResults;
    }

}
