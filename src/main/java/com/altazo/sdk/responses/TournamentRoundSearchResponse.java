package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.BuildConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TournamentRoundSearchResponse extends AltazoResponse implements Serializable, android.os.Parcelable{
	private static final long serialVersionUID = -2896964816977502019L;

	public TournamentRoundSearchResponse() { items = new ArrayList<TournamentRoundResponse>(); }
	
	protected TournamentRoundSearchResponse(Parcel in) {
		super(in);
		this.hasMoreResults = (Boolean)in.readValue(Boolean.class.getClassLoader());
		this.count = (Integer)in.readValue(Integer.class.getClassLoader());
		this.items = in.createTypedArrayList(TournamentRoundResponse.CREATOR);
		this.countTotal = (Long)in.readValue(Long.class.getClassLoader());
		this.limit = (Long)in.readValue(Long.class.getClassLoader());
		this.start = (Long)in.readValue(Long.class.getClassLoader());
	}
	

	/**
	 * Copy constructor.
	 */
	public TournamentRoundSearchResponse(TournamentRoundSearchResponse copy) {
		super(copy);
		this.hasMoreResults = copy.hasMoreResults;
		this.count = copy.count;
		this.items = copy.items;
		this.countTotal = copy.countTotal;
		this.limit = copy.limit;
		this.start= copy.start;
	}

	protected List<TournamentRoundResponse> items;
	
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
	public List<TournamentRoundResponse> getItems() {
		return internalGetList(this.items);
	}
	
	/**
	 * Sets list of items in SearchResults object.
	 * @see #items
	 */
	public void setItems(List<TournamentRoundResponse> values) {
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
    public void setLimit(Long value) { this.limit = value; }

    /**
     * The fully supported start offset applied to search results.
     * @see #start
     */
    public Long getStart() { return internalGetCount(this.start); }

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
		if (!(o instanceof TournamentRoundSearchResponse)) return false;
		if (!super.equals(o)) return false;

		TournamentRoundSearchResponse that = (TournamentRoundSearchResponse) o;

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
		return BuildConfig.decodeString("") + hasMoreResults + StopWatch.decodeString("") + count + BuildConfig.decodeString("") + items + StopWatch.decodeString("") + countTotal + BuildConfig.decodeString("") + limit + StopWatch.decodeString("") + start + BuildConfig.decodeString("") + super.toString();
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

    public static final Parcelable.Creator<TournamentRoundSearchResponse> CREATOR = new Parcelable.Creator<TournamentRoundSearchResponse>() {
        public TournamentRoundSearchResponse createFromParcel(Parcel source) {
            return new TournamentRoundSearchResponse(source);
        }
        public TournamentRoundSearchResponse[] newArray(int size) {
            return new TournamentRoundSearchResponse[size];
        }
    };

}
