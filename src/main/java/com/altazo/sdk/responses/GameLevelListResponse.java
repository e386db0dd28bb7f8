/*
 * Holds one page of game levels plus a hasMoreResults flag and a total count, on top of the state
 * kept by GameDataListType. writeToParcel and the Parcel constructor handle superclass data first,
 * then hasMoreResults, count and items, and the two must keep that order. Getters pass the raw
 * fields through superclass helpers, while equals and hashCode compare the raw fields directly.
 * getJsonElementFromGameData picks one level by position and hands the key lookup to it.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of GameLevels
 */
@SuppressWarnings("serial")
public class GameLevelListResponse extends GameDataListType implements Serializable, Parcelable {
	
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -8849536601942868789L;
	protected List< GameLevelResponse > items = new ArrayList< GameLevelResponse >();

	protected Boolean hasMoreResults;
	protected Integer count;

	public GameLevelListResponse()
	{
		items = new ArrayList< GameLevelResponse >();
		hasMoreResults = null;
		count = null;
	}

	protected GameLevelListResponse(Parcel in)
	{
		// Superclass data is read first because writeToParcel writes it first; any change in read
		// order shifts every later value.
		super(in);
		hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		items = in.createTypedArrayList(GameLevelResponse.CREATOR);
	}
	
	public GameLevelListResponse(GameLevelListResponse that)
	{
		super(that);
		this.hasMoreResults = that.hasMoreResults;
		this.count = that.count;
		// This copies the list reference, not the elements, so adding or removing items on one
		// instance also shows in the copy.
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
		// writeValue records a type tag with each value, so a null Boolean or Integer comes back
		// as null when the Parcel constructor reads it.
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		dest.writeTypedList(items);
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameLevelListResponse)) return false;
        if (!super.equals(o)) return false;

        GameLevelListResponse gameLevelListResponse = (GameLevelListResponse) o;

        if (count != null ? !count.equals(gameLevelListResponse.count) : gameLevelListResponse.count != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(gameLevelListResponse.hasMoreResults) : gameLevelListResponse.hasMoreResults != null) return false;
        if (items != null ? !items.equals(gameLevelListResponse.items) : gameLevelListResponse.items != null) return false;

        return true;
    }

    @Override
    public String toString()
    {
        return PFPortableData.decodeString("") + hasMoreResults +
                AltazoEndpoints.decodeString("") + count +
                PFPortableData.decodeString("") + items +
                AltazoEndpoints.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        // This mixes in the same fields that equals compares, multiplying by 31 at each step and
        // using 0 for null. For example, super hash 1, count 5, a null flag and an empty list
        // (hash 1) give 31*1+5=36, then 31*36+0=1116, then 31*1116+1=34597.
        int result = super.hashCode();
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

	public List<GameLevelResponse> getItems() {
		return internalGetList(items);
	}

	public void setItems(List<GameLevelResponse> items) {
		this.items = items;
	}
	
	// Returns null when the index is past the end of the list.
	public JsonElement getJsonElementFromGameData(String key, int index) throws JsonSyntaxException
	{
		List< GameLevelResponse > list = this.getItems();
		// size >= index + 1 is the same test as index < size. With three items, index 2 gives 3 >=
		// 3 and delegates to that level, while index 3 gives 3 >= 4 and returns null. A negative
		// index passes the test and list.get throws IndexOutOfBoundsException.
		if (list.size() >= index + 1) return list.get(index).getJsonElementFromGameData(key);
		return null;
	}
	
	public static final Parcelable.Creator<GameLevelListResponse> CREATOR = new Creator<GameLevelListResponse>() {

		@Override
		public GameLevelListResponse createFromParcel(Parcel source) {
			return new GameLevelListResponse(source);
		}

		@Override
		public GameLevelListResponse[] newArray(int size) {
			return new GameLevelListResponse[size];
		}

	};

    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }


}
