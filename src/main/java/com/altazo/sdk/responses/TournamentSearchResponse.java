package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Object to store a list of tournaments with meta data about the search.
 * Used for search results and paged items.
 */
public class TournamentSearchResponse extends AltazoResponse implements Serializable, android.os.Parcelable{
	private static final long serialVersionUID = -7033160176828537971L;

	public TournamentSearchResponse() { items = new ArrayList<TournamentResponse>(); }

    /**
	 * Copy constructor.
	 */
	public TournamentSearchResponse(TournamentSearchResponse copy) {
		super(copy);
		this.hasMoreResults = copy.hasMoreResults;
		this.count = copy.count;
		this.items = copy.items;
		this.countTotal = copy.countTotal;
		this.limit = copy.limit;
		this.start= copy.start;
	}

	protected List<TournamentResponse> items;
	
	protected Boolean hasMoreResults;
	
	protected Integer count;
	
    @Since(3.03)
    protected Long countTotal;

    @Since(3.03)
    protected Long limit;

    @Since(3.03)
    protected Long start;

    /**
	 * Gets total count of items in SearchResults object.
	 * @see #count
	 */
	public Integer getCount() {
		return internalGetCount(this.count);
	}
	
	/**
	 * Sets count of items in SearchResults object.
	 * @see #count
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

    /**
     * Gets total count of all possible items in SearchResults object.
     * This may be larger than count if resultsets have been trimmed
     * @see #countTotal
     */
    public Long getCountTotal() {
    	return internalGetCount(this.countTotal);
	}

    /**
     * Sets total count of all possible items in SearchResults object.
     * This may be larger than count if resultsets have been trimmed
     * @see #countTotal
     */
    public void setCountTotal(Long count) {
		this.countTotal = count;
	}

    /**
	 * Gets list of items in SearchResults object.
	 * @see #items
	 */
	public List<TournamentResponse> getItems() {
		return internalGetList(this.items);
	}
	
	/**
	 * Sets list of items in SearchResults object.
	 * @see #items
	 */
	public void setItems(List<TournamentResponse> values) {
        this.items = values;
	}

    /**
     * The fully supported limit applied to search results.
     * @see #limit
     */
    public Long getLimit() {
        return internalGetCount(this.limit);
    }

    /**
     * Set limit parameter for search results.
     * @see #limit
     */
    public void setLimit(Long value) {
		this.limit = value;
    }

    /**
     * The fully supported start offset applied to search results.
     * @see #start
     */
    public Long getStart() {
        return internalGetCount(this.start);
    }

    /**
     * Set start offset parameter for search results.
     * @see #start
     */
    public void setStart(Long value) {
        this.start = value;
    }

	/**
	 * Returns true if there are more searches on server than were returned in this message
	 * @see #hasMoreResults
	 */
	public Boolean hasMoreResults() {
		return internalGetBoolean(this.hasMoreResults);
	}
	
	/**
	 * Set if search has more results.
	 * @see #hasMoreResults
	 */
	public void setHasMoreResults(Boolean value) {
		this.hasMoreResults = value;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TournamentSearchResponse)) return false;
		if (!super.equals(o)) return false;

		TournamentSearchResponse that = (TournamentSearchResponse) o;

		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		if (count != null ? !count.equals(that.count) : that.count != null) return false;
		if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return ResponseWrapper.decodeString("") + hasMoreResults + Unsigned.decodeString("") + count + ResponseWrapper.decodeString("") + items + Unsigned.decodeString("") + countTotal + ResponseWrapper.decodeString("") + limit + Unsigned.decodeString("") + start + ResponseWrapper.decodeString("") + super.toString();
	}

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.hasMoreResults);
		dest.writeValue(this.count);
		dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    protected TournamentSearchResponse(Parcel in) {
		super(in);
		this.hasMoreResults = (Boolean)in.readValue(Boolean.class.getClassLoader());
		this.count = (Integer)in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(TournamentResponse.CREATOR);
        this.countTotal = (Long)in.readValue(Long.class.getClassLoader());
        this.limit = (Long)in.readValue(Long.class.getClassLoader());
        this.start = (Long)in.readValue(Long.class.getClassLoader());
	}

    public static final Parcelable.Creator<TournamentSearchResponse> CREATOR = new Parcelable.Creator<TournamentSearchResponse>() {
        public TournamentSearchResponse createFromParcel(Parcel source) {
            return new TournamentSearchResponse(source);
        }
        public TournamentSearchResponse[] newArray(int size) {
            return new TournamentSearchResponse[size];
        }
    };

}
