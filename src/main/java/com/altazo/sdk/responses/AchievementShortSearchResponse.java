/*
 * Holds one page of short achievement search results: a list of AchievementShortResponse items
 * plus paging data (whether more results follow, the page count, the overall total, the limit and
 * the start offset). Instances come from JSON parsing, from the copy constructor, or from an
 * Android Parcel through CREATOR. writeToParcel must emit fields in exactly the order the Parcel
 * constructor reads them back. equals and hashCode check the parent's state before the local
 * fields, and every getter reads through an inherited internalGet helper instead of returning the
 * raw field.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AchievementShortSearchResponse extends AltazoResponse implements Serializable,Parcelable{
	
	private static final long serialVersionUID = -4126908506597718393L;

    protected Boolean hasMoreResults;
    
    protected Integer count;
    
    @Since(3.03)
    protected Long countTotal;
    
    @Since(3.03)
    protected Long limit;
    
    @Since(3.03)
    protected Long start;
    
	/**
	 * Starts as an empty list, so a fresh response has non-null items; setItems, the copy
	 * constructor or a parcel that carried a null list can still leave it null.
	 */
	protected List<AchievementShortResponse> items = new ArrayList<>();
	
	public AchievementShortSearchResponse(){
		super();
	}
	
	/**
	 * Android calls this static factory to rebuild instances from a Parcel; newArray only
	 * allocates a typed array of the requested size.
	 */
	public static final Parcelable.Creator<AchievementShortSearchResponse> CREATOR = new Parcelable.Creator<AchievementShortSearchResponse>(){
		public AchievementShortSearchResponse createFromParcel(Parcel pc){
			return new AchievementShortSearchResponse(pc);
		}
		
		public AchievementShortSearchResponse[] newArray(int size){
			return new AchievementShortSearchResponse[size];
		}
	};
	
	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no file descriptors.
		return 0;
	}
	
	protected AchievementShortSearchResponse(Parcel in) {
		// Parent fields are read first because writeToParcel also writes them first; the two sides
		// share one byte stream with no field markers.
		super(in);
		
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		// Reads the list written by writeTypedList and builds each element with
		// AchievementShortResponse.CREATOR; a list written as null comes back as null.
		this.items = (List<AchievementShortResponse>) in.createTypedArrayList(AchievementShortResponse.CREATOR);
		// The three @Since fields follow items, so reordering any read here without the matching
		// write shifts every later value.
		this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
		this.limit = (Long) in.readValue(Long.class.getClassLoader());
		this.start = (Long) in.readValue(Long.class.getClassLoader());

	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		super.writeToParcel(out, arg1);
		
		// writeValue tags each boxed value with its type, so a null field survives the round trip
		// and readValue returns null for it.
		out.writeValue(this.hasMoreResults);
		out.writeValue(this.count);
		out.writeTypedList(this.items);
		out.writeValue(this.countTotal);
		out.writeValue(this.limit);
		out.writeValue(this.start);
	}

	/**
	 * Copies references only: both responses then share one items list, so adding to one shows up
	 * in the other.
	 */
	public AchievementShortSearchResponse(AchievementShortSearchResponse other){
		super(other);
		this.hasMoreResults = other.hasMoreResults;
		this.count = other.count;
		this.items = other.items;
		this.countTotal = other.countTotal;
		this.limit = other.limit;
		this.start = other.start;
	}

	
	@Override
	public boolean equals(Object obj) {
		// Delegates to the parent first. Each nullable field then matches when both sides are null
		// or equal, and items uses List.equals, which compares elements in order.
		if (this == obj)
			return true;
		else if (!(obj instanceof AchievementShortSearchResponse))
			return false;
		else if (!super.equals(obj))
			return false;

		AchievementShortSearchResponse other = (AchievementShortSearchResponse) obj;
		if (this.hasMoreResults != null ? !this.hasMoreResults.equals(other.hasMoreResults) : other.hasMoreResults != null)
			return false;
		if (this.count != null ? !this.count.equals(other.count) : other.count != null)
			return false;
		if (this.items != null ? !this.items.equals(other.items) : other.items != null)
			return false;
		if (this.countTotal != null ? !this.countTotal.equals(other.countTotal) : other.countTotal != null)
			return false;
		if (this.limit != null ? !this.limit.equals(other.limit) : other.limit != null)
			return false;
		return this.start != null ? this.start.equals(other.start) : other.start == null;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Field values are placed between labels returned by two decode helpers used alternately,
		// and the parent's own text is appended last.
		sb.append(CompatibilityComparator.decode(""));
		sb.append(this.hasMoreResults);
		sb.append(CancelableCallable.decode(""));
		sb.append(this.count);
		sb.append(CompatibilityComparator.decode(""));
		sb.append(this.items);
		sb.append(CancelableCallable.decode(""));
		sb.append(this.countTotal);
		sb.append(CompatibilityComparator.decode(""));
		sb.append(this.limit);
		sb.append(CancelableCallable.decode(""));
		sb.append(this.start);
		sb.append(CompatibilityComparator.decode(""));
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// Folds the same fields that equals checks into the parent's hash, multiplying by 31 each
		// step and counting nulls as 0; with a parent hash of 1 and every field null the result is
		// 31^6 = 887503681.
		int result = super.hashCode();
		result = 31 * result + ((this.hasMoreResults != null) ? this.hasMoreResults.hashCode() : 0);
		result = 31 * result + ((this.count != null) ? this.count.hashCode() : 0);
		result = 31 * result + ((this.items != null) ? this.items.hashCode() : 0);
		result = 31 * result + ((this.countTotal != null) ? this.countTotal.hashCode() : 0);
		result = 31 * result + ((this.limit != null) ? this.limit.hashCode() : 0);
		result = 31 * result + ((this.start != null) ? this.start.hashCode() : 0);
		return result;
	}

	public Integer getCount() {
		// count is an Integer while the other paging numbers are Long; all of them are read
		// through the inherited internalGetCount helper.
		return internalGetCount(count);
	}

	public void setCount(Integer count) {
		this.count = count;
	}
	
	public Long getCountTotal() {
		return internalGetCount(countTotal);
	}

	public void setCountTotal(Long countTotal) {
		this.countTotal = countTotal;
	}
	
	public List<AchievementShortResponse> getItems() {
		// The list goes out through internalGetList rather than directly, so any null handling for
		// it lives in that helper.
		return internalGetList(items);
	}
	
	public void setItems(List<AchievementShortResponse> items) {
		this.items = items;
	}

	public Long getLimit() {
		return internalGetCount(limit);
	}

	public void setLimit(Long limit) {
		this.limit = limit;
	}

	public Long getStart() {
		return internalGetCount(start);
	}

	public void setStart(Long start) {
		this.start = start;
	}
	
	public Boolean hasMoreResults() {
		return internalGetBoolean(hasMoreResults);
	}

	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

}
