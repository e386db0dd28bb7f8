/*
 * Holds one page of offer transaction responses together with paging data: whether more results
 * exist, the page's item count and an overall total. It writes these fields to a Parcel in a fixed
 * order that the Parcel constructor reads back. Each getter passes its field to an inherited
 * helper rather than returning it directly. Unlike in ListResponse and CryptoTokenResponse, none
 * of these accessors is synchronized.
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
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class OfferTransactionListResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -4465519161788505030L;

	protected Boolean                  hasMoreResults;
	protected Integer                  itemCount;
	@Since(3.04) protected Long        countTotal;
	protected List<OfferTransactionResponse> listResponse = new ArrayList<OfferTransactionResponse>();

	public OfferTransactionListResponse() {
		super();
	}

	/**
	 * The list is shared with the source rather than duplicated.
	 */
	public OfferTransactionListResponse(OfferTransactionListResponse copy) {
		super(copy);

		this.hasMoreResults	= copy.hasMoreResults;
		this.itemCount		= copy.itemCount;
		this.listResponse	= copy.listResponse;
		this.countTotal		= copy.countTotal;
	}
	
	/**
	 * countTotal is declared third but comes last in the parcel, matching writeToParcel. Every
	 * item is rebuilt with OfferTransactionResponse.CREATOR, whatever subclass was written.
	 */
	protected OfferTransactionListResponse(Parcel in) {
		super(in);

		hasMoreResults	= (Boolean) in.readValue(Boolean.class.getClassLoader());
		itemCount		= (Integer) in.readValue(Integer.class.getClassLoader());
		listResponse	= in.createTypedArrayList(OfferTransactionResponse.CREATOR);
		countTotal		= (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(hasMoreResults);
		dest.writeValue(itemCount);
		dest.writeTypedList(listResponse);
		dest.writeValue(countTotal);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof, rather than the getClass test used in the sibling classes, lets a subclass
		// instance pass the type check here.
		if (!(o instanceof OfferTransactionListResponse)) return false;
		if (!super.equals(o)) return false;
		OfferTransactionListResponse that = (OfferTransactionListResponse) o;
		return Objects.equals(countTotal, that.countTotal) && Objects.equals(hasMoreResults, that.hasMoreResults) && Objects.equals(itemCount, that.itemCount) && Objects.equals(listResponse, that.listResponse);
	}

	@Override
	public String toString() {
		return CompatibilityComparator.B("") + hasMoreResults +
				CancelableCallable.B("") + itemCount +
				CompatibilityComparator.B("") + listResponse +
				CancelableCallable.B("") + countTotal +
				CompatibilityComparator.B("") + super.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);
		result = 31 * result + (listResponse != null ? listResponse.hashCode() : 0);
		return result;
	}

	public static final Parcelable.Creator<OfferTransactionListResponse> CREATOR = new Parcelable.Creator<OfferTransactionListResponse>() {
		@Override
		public OfferTransactionListResponse createFromParcel(Parcel in) {
			return new OfferTransactionListResponse(in);
		}

		@Override
		public OfferTransactionListResponse[] newArray(int size) {
			return new OfferTransactionListResponse[size];
		}
	};

	/**
	 * Each call wraps the current value in a new AtomicReference, so anything the helper puts into
	 * that reference is not stored back into countTotal.
	 */
	public Long getCountTotal() {
	    return internalGetCountLong(new AtomicReference<>(countTotal));
	}

	public void setCountTotal(Long countTotal) {
		this.countTotal = countTotal;
	}

    public Integer getItemCount() {
		return internalGetCountInt(new AtomicReference<>(itemCount));
	}

	public void setItemCount(Integer itemCount) {
		this.itemCount = itemCount;
	}

	public List<OfferTransactionResponse> getListResponse() {
		return internalGetList(new AtomicReference(listResponse));
	}

	public void setListResponse(List<OfferTransactionResponse> listResponse) {
		this.listResponse = listResponse;
	}

	/**
	 * Uses the same fresh-reference pattern; a null hasMoreResults reaches the helper as a
	 * reference holding null.
	 */
	public Boolean hasMoreResults() {
		return internalGetBoolean(new AtomicReference<Boolean>(hasMoreResults));
	}

	public void setHasMoreResults(Boolean moreResults) {
		this.hasMoreResults = moreResults;
	}
}
