/*
 * Carries one page of game objects with a hasMoreResults flag and a total count, layered over
 * GameDataListType. writeToParcel and the Parcel constructor handle superclass data, then
 * hasMoreResults, count and items, and both must keep the same order. Getters go through
 * superclass helpers, while equals and hashCode compare the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List containing gameobjects.
 */
@SuppressWarnings("serial")
public class GameObjectListResponse extends GameDataListType implements Serializable, Parcelable {

	/**
	 * This is the fixed stream version for Java serialization; changing it makes previously
	 * serialized instances fail to deserialize with InvalidClassException.
	 */
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -8425554968066169242L;
	
	protected List< GameObjectResponse > items = new ArrayList< GameObjectResponse >();
	
	/** Flag indicating if there are more results than what was returned in a particular execution. */
	protected Boolean hasMoreResults;
	
	/** Total number of available objects. */ 
	protected Integer count;

	public GameObjectListResponse()
	{
		hasMoreResults = null;
		count = null;
		items = new ArrayList< GameObjectResponse >();
	}

	protected GameObjectListResponse(Parcel in)
	{
		super(in);
		hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		// createTypedArrayList with GameObjectResponse.CREATOR undoes writeTypedList in
		// writeToParcel, rebuilding each element through that class's Parcel constructor.
		items = in.createTypedArrayList(GameObjectResponse.CREATOR);
	}
	
	public GameObjectListResponse(GameObjectListResponse that)
	{
		super(that);
		this.hasMoreResults = that.hasMoreResults;
		this.count = that.count;
		// Only the list reference is copied, so both instances see the same additions and
		// removals.
		this.items = that.items;
	}


	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		dest.writeTypedList(items);
	}
	
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance count as equal here, whereas GameObjectResponse
        // matches exact classes only.
        if (!(o instanceof GameObjectListResponse)) return false;
        if (!super.equals(o)) return false;

        GameObjectListResponse that = (GameObjectListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null) return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;

        return true;
    }
	
    @Override
    public String toString() {
        // Joins the field values with strings returned by the decodeString helpers and ends with
        // the superclass text.
        return AltazoEndpoints.decodeString("") +
                hasMoreResults +
                ThreadPooler.decodeString("") +
                count +
                AltazoEndpoints.decodeString("") +
                items +
                ThreadPooler.decodeString("") +
                super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This uses the same fields as equals, so equal objects hash alike, and a null field adds
        // 0. For example, super hash 0, count 2, a null flag and an empty list give 2, then 62,
        // then 1923.
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

	public Integer getCount() {
		return internalGetCount(count);
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<GameObjectResponse> getItems() {
		return internalGetList(items);
	}

	public void setItems(List<GameObjectResponse> items) {
		this.items = items;
	}
	
	/**
	 * Android's Parcel machinery calls this to rebuild single instances and typed arrays;
	 * createFromParcel forwards to the Parcel constructor.
	 */
	public static final Creator<GameObjectListResponse> CREATOR = new Creator<GameObjectListResponse>() {

		@Override
		public GameObjectListResponse createFromParcel(Parcel source) {
			return new GameObjectListResponse(source);
		}

		@Override
		public GameObjectListResponse[] newArray(int size) {
			return new GameObjectListResponse[size];
		}

	};

    /**
     * Flag indicating if there are more results than what was returned in a particular execution.
     * @return Flag indicating if there are more results than what was returned in a particular execution.
     * @see #getCount()
     */
    public Boolean hasMoreResults() {
        // Passes the raw flag through internalGetBoolean; setHasMoreResults below stores its
        // argument unchanged.
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
