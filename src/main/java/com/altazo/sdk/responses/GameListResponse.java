package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.data.GameDataListType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * GameList model representing the data returned from the server for GameList requests
 */
@SuppressWarnings("serial")
public class GameListResponse extends GameDataListType implements Serializable, Parcelable {

	@SuppressWarnings("unused")
	private static final long serialVersionUID = -1990928809794510852L;
	protected List< GameResponse > items = new ArrayList< GameResponse >();
	/**
	 * A flag indicating if there are more results than what was returned in a particular execution.
	 */
	protected Boolean hasMoreResults;
	/**
	 * Contains the total number of results available.
	 */
	protected Integer count;

	public GameListResponse()
	{
		items = new ArrayList< GameResponse >();
		hasMoreResults = null;
		count = null;
	}

	protected GameListResponse(Parcel in)
	{
		super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		items = in.createTypedArrayList(GameResponse.CREATOR);
	}
	
	public GameListResponse(GameListResponse that)
	{
		super(that);
		this.hasMoreResults = that.hasMoreResults;
		this.count = that.count;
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
		super.writeToParcel(dest,flags);
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		dest.writeTypedList(items);
	}
	
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameListResponse)) return false;
        if (!super.equals(o)) return false;

        GameListResponse gameListResponse = (GameListResponse) o;

        if (count != null ? !count.equals(gameListResponse.count) : gameListResponse.count != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(gameListResponse.hasMoreResults) : gameListResponse.hasMoreResults != null) return false;
        if (items != null ? !items.equals(gameListResponse.items) : gameListResponse.items != null) return false;

        return true;
    }
	
    @Override
    public String toString() {
        return PFEvent.decodeString("") +
                hasMoreResults +
                AltazoBaseObject.decodeString("") +
                count +
                PFEvent.decodeString("") +
                items +
                AltazoBaseObject.decodeString("") +
                super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

	/**
	 * Total number of results available.
	 * @return Total number of results available.
	 */
	public Integer getCount() {
		return internalGetCount(count);
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * List of {@link GameResponse} objects.
	 * @return List of {@link GameResponse} objects.
	 */
	public List<GameResponse> getItems() {
		return internalGetList(items);
	}

	public void setItems(List<GameResponse> items) {
		this.items = items;
	}
	
	// Returns null when the index is past the end of the list.
	public JsonElement getJsonElementFromGameData(String name,int index,int hash1,int hash2) throws JsonSyntaxException
	{
		List< GameResponse > elements = this.getItems();
		if (elements.size() >= index + 1) return elements.get(index).getJsonElementFromGameData(name,hash1,hash2);
		return null;
	}
	
	public static final Creator<GameListResponse> CREATOR = new Creator<GameListResponse>() {

		@Override
		public GameListResponse createFromParcel(Parcel source) {
			return new GameListResponse(source);
		}

		@Override
		public GameListResponse[] newArray(int size) {
			return new GameListResponse[size];
		}

	};

    /**
     * Flag indicating if there are more results than what was returned in a particular execution.
     * @return Flag indicating if there are more results than what was returned in a particular execution.
     * @see #getCount()
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
