package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.utils.CancelableCallable;

/**
 * A Response object for {@link ListResponse}s that have more data than the
 * initial server query.
 * <p/>
 * This object supports parameter across multiple calls that iterate through the
 * data using limitations and an offset.
 * 
 * @param <T>
 *            a {@link AltazoSimpleResponse} object in the search result
 */
public class SearchResponse<T extends AltazoSimpleResponse> extends ListResponse<T> implements Parcelable {

	@Since(3.03)
	protected Long				countTotal;
	protected Boolean			hasMoreResults;

	@Since(3.03)
	protected Long				limit;

	@Since(3.03)
	protected Long				start;

	/** an empty constructor that does not do anything */
	public SearchResponse() {
		// empty
	};

	/**
	 * Constructor that uses information from a previous {@link SearchResponse}
	 * 
	 * @param response
	 *            the previous {@link SearchResponse}
	 */
	public SearchResponse(final SearchResponse<T> response) {
		super(response);

		countTotal = response.countTotal;
		hasMoreResults = response.hasMoreResults;
		limit = response.limit;
		start = response.start;
	}

	/**
	 * Constructor that is built on a {@link Parcelable} object
	 * 
	 * @param in
	 *            the {@link Parcelable} being used to populate the
	 *            {@link SearchResponse}
	 */
	protected SearchResponse(final Parcel in) {
		super(in);
		countTotal = (Long) in.readValue(Long.class.getClassLoader());
		hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		limit = (Long) in.readValue(Long.class.getClassLoader());
		start = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(countTotal);
		dest.writeValue(hasMoreResults);
		dest.writeValue(limit);
		dest.writeValue(start);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		final SearchResponse that = (SearchResponse) o;

		if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) {
			return false;
		}
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null) {
			return false;
		}
		if (limit != null ? !limit.equals(that.limit) : that.limit != null) {
			return false;
		}
		return start != null ? start.equals(that.start) : that.start == null;
	}

	@Override
	public String toString() {
		return new StringBuilder().insert(0, FieldMapper.B(""))
		       .append(countTotal).append(CancelableCallable.B("")).append(hasMoreResults)
		       .append(FieldMapper.B("")).append(limit)
		       .append(CancelableCallable.B("")).append(start).append(FieldMapper.B(""))
		       .append(super.toString()).toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		return result;
	}

	public synchronized Long getCountTotal() {
		if (countTotal == null) {
			countTotal = -1L;
		}
		return countTotal;
	}

	public synchronized void setCountTotal(final Long countTotal) {
		this.countTotal = countTotal;
	}

	/**
	 * @return the limit
	 */
	public synchronized Long getLimit() {
		if (limit == null) {
			limit = Long.MIN_VALUE;
		}
		return limit;
	}

	/**
	 * @param limit
	 *            the limit to set
	 */
	public synchronized void setLimit(final Long limit) {
		this.limit = limit;
	}

	/**
	 * @return the start
	 */
	public synchronized Long getStart() {
		if (start == null) {
			start = Long.MIN_VALUE;
		}
		return start;
	}

	/**
	 * @param start
	 *            the start to set
	 */
	public synchronized void setStart(final Long start) {
		this.start = start;
	}

	public synchronized Boolean hasMoreResults() {
		if (hasMoreResults == null) {
			hasMoreResults = false;
		}
		return hasMoreResults;
	}

	public synchronized void setHasMoreResults(final Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

	public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
		@Override
		public SearchResponse createFromParcel(final Parcel in) {
			return new SearchResponse(in);
		}

		@Override
		public SearchResponse[] newArray(final int size) {
			return new SearchResponse[size];
		}
	};
}
