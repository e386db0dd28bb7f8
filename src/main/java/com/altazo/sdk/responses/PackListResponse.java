/*
 * Holds a count, a list of PackResponse items and a more-results flag on top of the inherited
 * GameDataListType state, and supports both Java serialization and Android Parcel transport. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them, with
 * superclass data first in both. getJsonElementFromGameData picks an item by position and passes
 * the remaining key and index to that PackResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackListResponse extends GameDataListType implements Serializable, Parcelable
{
    /**
     * Android locates this public static CREATOR to rebuild instances; createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<PackListResponse> CREATOR = new Creator<PackListResponse>()
    {
        @Override
        public PackListResponse createFromParcel(Parcel source)
        {
            return new PackListResponse(source);
        }

        @Override
        public PackListResponse[] newArray(int size)
        {
            return new PackListResponse[size];
        }
    };
    /**
     * Fixed so that Java-serialized instances stay readable only while the serialized field layout
     * is kept compatible.
     */
    private static final long serialVersionUID = 2315068431933518733L;
    protected Integer count;
    /**
     * Starts as an empty list, so a default instance has a non-null list until setItems or
     * unparcelling replaces it, possibly with null.
     */
    protected List<PackResponse> items = new ArrayList<>();
    protected Boolean hasMoreResults;

    public PackListResponse()
    {
    }

    protected PackListResponse(Parcel in)
    {
        // The superclass consumes its part of the Parcel first; reading this class's fields before
        // it would misalign every later read.
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Parcel.createTypedArrayList returns null when a null list was written, so items can be
        // null after a round trip.
        items = in.createTypedArrayList(PackResponse.CREATOR);
    }

    public PackListResponse(PackListResponse instance)
    {
        super(instance);
        hasMoreResults = instance.hasMoreResults;
        count = instance.count;
        // Only the list reference is copied, so the copy and the original share one list and
        // changes to its contents show in both.
        items = instance.items;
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
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Uses instanceof, so a subclass instance with matching fields can compare equal to this
        // class.
        if (!(o instanceof PackListResponse))
            return false;
        if (!super.equals(o))
            return false;

        PackListResponse that = (PackListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Standard 31-multiplier fold: with a superclass hash of 7 and count 5, this gives 31*7+5
        // = 222; hasMoreResults true (hash 1231) then gives 31*222+1231 = 8113.
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Emits hasMoreResults, count, items and then the superclass text, in that order,
        // interleaved with the results of decode calls.
        final StringBuilder sb = new StringBuilder().insert(0, AltazoKeys.decode(""));
        sb.append(hasMoreResults);
        sb.append(ParamBuilder.decode("")).append(count);
        sb.append(AltazoKeys.decode("")).append(items);
        sb.append(ParamBuilder.decode("")).append(super.toString());
        return sb.toString();
    }

    public Integer getCount()
    {
        // Passes the raw field through the inherited internalGetCount instead of returning it
        // directly, so how null is presented is decided there.
        return internalGetCount(count);
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }

    public List<PackResponse> getItems()
    {
        return internalGetList(items);
    }

    public JsonElement getJsonElementFromGameData(String key, int index, int index2) throws JsonSyntaxException
    {
        JsonElement je = null;
        List<PackResponse> pr = this.getItems();
        // Bounds check by size: with 3 items, index 2 passes (3 >= 3) and index 3 fails (3 >= 4 is
        // false), leaving je null.
        if (pr.size() >= (index + 1))
        {
            // The second index is forwarded unchanged to the chosen item, which does the actual
            // key lookup.
            je = pr.get(index).getJsonElementFromGameData(key, index2);
        }
        return je;
    }

    public void setItems(List<PackResponse> items)
    {
        this.items = items;
    }

    public Boolean hasMoreResults()
    {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults)
    {
        this.hasMoreResults = hasMoreResults;
    }

}
