package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.data.AltazoTypeToken;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class contains the response on account list calls.
 *
 */
public class AccountListResponse extends AltazoResponse implements Serializable, Parcelable {
	/**
	 * Unique Serial ID.
	 */
	private static final long serialVersionUID = 463586214143835059L;

	/**
	 * Do we have more results.
	 */
	protected Boolean hasMoreResults;

	/**
	 * How many items returned.
	 */
	protected Integer count;

	/**
	 * Limit on the results.
	 */
	protected Integer limit;

	/**
	 * Index of the first result.
	 */
	protected Integer start;

	/**
	 * A list of account responses.
	 */
	protected List<AccountResponse> items = new ArrayList<AccountResponse>();

	/**
	 * Total number of results.
	 */
	protected Long countTotal;

	public static final Parcelable.Creator<AccountListResponse> CREATOR = new Parcelable.Creator<AccountListResponse>() {
		@Override
		public AccountListResponse createFromParcel(Parcel source) {
			return new AccountListResponse(source);
		}

		@Override
		public AccountListResponse[] newArray(int size) {
			return new AccountListResponse[size];
		}
	};

	/**
	 * The default constructor.
	 */
	public AccountListResponse() {
		super();
	}

	/**
	 * Constructor for use with parcelable interface.
	 * 
	 * @param in
	 *            the parcel to read from.
	 */
	protected AccountListResponse(Parcel in) {
		super(in);
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
		this.start = (Integer) in.readValue(Integer.class.getClassLoader());
		this.items = in.createTypedArrayList(AccountResponse.CREATOR);
		this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
	}

	/**
	 * A constructor that accepts another AccountListResponse. Please ensure you choose the correct object type when using this constructor. All object
	 * properties are copied by reference; the item list is shared with the original. (Shallow copy.)
	 * 
	 * @param response
	 *            The <code>AccountListResponse</code> to copy.
	 */
	public AccountListResponse(AccountListResponse response) {
		super(response);

		this.hasMoreResults = response.hasMoreResults;
		this.count = response.count;
		this.limit = response.limit;
		this.start = response.start;
		this.items = response.items;
		this.countTotal = response.countTotal;
	}

	/**
	 * Static method for retrieving the objects from cache.
	 * 
	 * @param cacheDir
	 *            the cache directory
	 * @param filename
	 *            the file name.
	 * 
	 * @return the object loaded from cache.
	 */
	public static AccountListResponse getObject(File cacheDir, String filename) {
		return getObject(cacheDir, filename, AccountListResponse.class);
	}

	/**
	 * Static method for saving objects to disk.
	 * 
	 * @param obj
	 *            the object to save.
	 * @param cacheDir
	 *            the cacheDir in which to save it.
	 * @param filename
	 *            the filename to save the object to.
	 * 
	 * @return true if the file was written correctly.
	 */
	public static boolean saveObject(AccountListResponse obj, File cacheDir, String filename) {
		return saveObject(obj, cacheDir, filename, AccountListResponse.class);
	}

	/**
	 * Delete an existing file.
	 * 
	 * @param cacheDir
	 *            the cache directory.
	 * @param filename
	 *            the filename.
	 * 
	 * @return true if the file was deleted correctly.
	 */
	public static boolean deleteObject(File cacheDir, String filename) {
		return deleteObject(cacheDir, filename, AccountListResponse.class);
	}

	/** {@inheritDoc} */
	@Override
	public int describeContents() {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.hasMoreResults);
		dest.writeValue(this.count);
		dest.writeValue(this.limit);
		dest.writeValue(this.start);
		dest.writeTypedList(this.items);
		dest.writeValue(this.countTotal);
	}

	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("PointlessBooleanExpression")
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		// instanceof returns false if the first argument is null
		if (!(that instanceof AccountListResponse)) {
			return false;
		}
		if (!super.equals(that)) {
			return false;
		}

		AccountListResponse response = (AccountListResponse) that;

		if (this.count != null ? !this.count.equals(response.count) : response.count != null) {
			return false;
		}

		// Continue to compare values.
		if (this.countTotal != null ? !this.countTotal.equals(response.countTotal) : response.countTotal != null) {
			return false;
		}
		if (this.hasMoreResults != null ? !this.hasMoreResults.equals(response.hasMoreResults) : response.hasMoreResults != null) {
			return false;
		}
		if (this.items != null ? !this.items.equals(response.items) : response.items != null) {
			return false;
		}
		if (this.limit != null ? !this.limit.equals(response.limit) : response.limit != null) {
			return false;
		}
		if (this.start != null ? !this.start.equals(response.start) : response.start != null) {
			return false;
		}

		return true;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		return new StringBuilder().insert(0, AltazoTypeToken.g("")).append(this.hasMoreResults).append(TimedObjectHolder.g("")).append(this.count)
            .append(AltazoTypeToken.g("")).append(this.limit).append(TimedObjectHolder.g("")).append(this.start)
            .append(AltazoTypeToken.g("")).append(this.items).append(TimedObjectHolder.g("")).append(this.countTotal)
            .append(AltazoTypeToken.g("")).append(super.toString()).toString();
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		result = 31 * result + (this.limit != null ? this.limit.hashCode() : 0);
		result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
		result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
		result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
		return result;
	}

	/**
	 * @return total number of results.
	 */
	public Integer getCount() {
		return internalGetCount(this.count);
	}

	/**
	 * @param count
	 *            sets the number of results.
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * @return the total number of results.
	 */
	public Long getCountTotal() {
		return internalGetCount(this.countTotal);
	}

	/**
	 * @param countTotal
	 *            the total number of results.
	 */
	public void setCountTotal(Long countTotal) {
		this.countTotal = countTotal;
	}

	/**
	 * @return a list of all accounts.
	 */
	public List<AccountResponse> getItems() {
		return internalGetList(this.items);
	}

	/**
	 * @param items
	 *            sets a list of accounts as response.
	 */
	public void setItems(List<AccountResponse> items) {
		this.items = items;
	}

	/**
	 * @return Limit integer, such as 100.
	 */
	public Integer getLimit() {
		return internalGetCount(this.limit);
	}

	/**
	 * @param limit
	 *            sets a limit on the rows;
	 */
	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	/**
	 * @return off set, such as 0.
	 */
	public Integer getStart() {
		return internalGetCount(this.start);
	}

	/**
	 * @param start
	 *            sets an index.
	 */
	public void setStart(Integer start) {
		this.start = start;
	}

	/**
	 * @return true if we have more results to load, false if not.
	 */
	public Boolean hasMoreResults() {
		return internalGetBoolean(this.hasMoreResults);
	}

	/**
	 * @param hasMoreResults
	 *            sets a flag indicating the availability for more results.
	 */
	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}
}
