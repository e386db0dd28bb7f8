/*
 * Holds one page of tickets plus paging values (whether more results exist, count, limit, start
 * and a total count), and moves them through Android parcels after the superclass fields. The
 * parcel constructor and writeToParcel share a fixed field order, so a new field must go in at the
 * same position in both. equals and hashCode cover the same six fields on top of the superclass
 * result, and the getters route each value through inherited helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.api.ApiManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates a list of Tickets.
 * 
 */
public class TicketListResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -9160398215539351242L;

	protected Boolean hasMoreResults;
	protected Integer count;
	@Since(1.2)
	protected Long countTotal;
	/**
	 * Starts as an empty list for the no-arg constructor; the parcel constructor replaces it and
	 * yields null if a null list was written.
	 */
	protected List<TicketResponse> items = new ArrayList<>();
	protected Integer limit;
	protected Integer start;

	public TicketListResponse() {
		super();
	}

	/**
	 * creates an instance from a parcel
	 * 
	 * @param in Parcel to read from
	 */
	protected TicketListResponse(Parcel in) {
		super(in);

		// readValue is used for the boxed fields so a null written by writeValue comes back as
		// null instead of a default number or false.
		hasMoreResults = (Boolean)in.readValue(Boolean.class.getClassLoader());
		count = (Integer)in.readValue(Integer.class.getClassLoader());
		limit = (Integer)in.readValue(Integer.class.getClassLoader());
		start = (Integer)in.readValue(Integer.class.getClassLoader());
		items = in.createTypedArrayList(TicketResponse.CREATOR);
		// countTotal is last in the stream both here and in writeToParcel; moving it in only one
		// place would shift every value read after it.
		countTotal = (Long)in.readValue(Long.class.getClassLoader());
	}

	/**
	 * copy constructor
	 * 
	 * @param ticketListResponse TicketListResponse instance
	 */
	public TicketListResponse(TicketListResponse ticketListResponse) {
		super(ticketListResponse);

		hasMoreResults = ticketListResponse.hasMoreResults;
		count = ticketListResponse.count;
		limit = ticketListResponse.limit;
		start = ticketListResponse.start;
		// Shares the same list instance with the source, so adding or removing tickets through one
		// object affects the other.
		items = ticketListResponse.items;
		countTotal = ticketListResponse.countTotal;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		dest.writeValue(limit);
		dest.writeValue(start);
		dest.writeTypedList(items);
		dest.writeValue(countTotal);
	}
	
	@SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Using instanceof lets a subclass instance compare equal when the compared fields match,
		// unlike the exact class check in ThirdPartyProfileResponse.
		if (!(o instanceof TicketListResponse)) return false;
		if (!super.equals(o)) return false;

		TicketListResponse response = (TicketListResponse) o;

		if (count != null ? !count.equals(response.count) : response.count != null)
			return false;
		if (countTotal != null ? !countTotal.equals(response.countTotal) : response.countTotal != null) return false;
		if (hasMoreResults != null ? !hasMoreResults.equals(response.hasMoreResults) : response.hasMoreResults != null)
			return false;
		if (items != null ? !items.equals(response.items) : response.items != null) return false;
		if (limit != null ? !limit.equals(response.limit) : response.limit != null) return false;
		//noinspection RedundantIfStatement
		if (start != null ? !start.equals(response.start) : response.start != null) return false;

		return true;
	}

	@Override
	public String toString() {
		// Prints the fields in parcel order, each preceded by text from the alternating decode
		// helpers, and ends with the superclass output.
		return ApiManager.xorDecode("") + hasMoreResults
				+ BluetoothLESettings.decode("") + count
				+ ApiManager.xorDecode("") + limit
				+ BluetoothLESettings.decode("") + start
				+ ApiManager.xorDecode("") + items
				+ BluetoothLESettings.decode("") + countTotal
				+ ApiManager.xorDecode("") + super.toString();

	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Each step multiplies by 31 and adds the field's hash, with null adding 0; e.g.
		// superclass hash 1, count 5 and every other field null gives (31*1+5)*31^4 = 36*923521 =
		// 33246756.
		result = prime * result + ((count == null) ? 0 : count.hashCode());
		result = prime * result + ((countTotal == null) ? 0 : countTotal.hashCode());
		result = prime * result
				+ ((hasMoreResults == null) ? 0 : hasMoreResults.hashCode());
		result = prime * result + ((items == null) ? 0 : items.hashCode());
		result = prime * result + ((limit == null) ? 0 : limit.hashCode());
		result = prime * result + ((start == null) ? 0 : start.hashCode());
		return result;
	}

	/**
	 * @return the count
	 */
	public Integer getCount() { return internalGetCount(count); }

	/**
	 * @param count the count to set
	 */
	public void setCount(Integer count) { this.count = count; }

	/**
	 * @return the countTotal
	 */
	public Long getCountTotal() { return internalGetCount(countTotal); }

	/**
	 * @param countTotal the countTotal to set
	 */
	public void setCountTotal(Long countTotal) { this.countTotal = countTotal; }

	/**
	 * @return the items
	 */
	public List<TicketResponse> getItems() { return internalGetList(items); }

	/**
	 * @param items the items to set
	 */
	public void setItems(List<TicketResponse> items) { this.items = items; }
	
	/**
	 * @return the limit
	 */
	public Integer getLimit() { return internalGetCount(limit); }

	/**
	 * @param limit the limit to set
	 */
	public void setLimit(Integer limit) { this.limit = limit; }

	/**
	 * @return the start
	 */
	public Integer getStart() { return internalGetCount(start); }

	/**
	 * @param start the start to set
	 */
	public void setStart(Integer start) { this.start = start; }

	/**
	 * @return the hasMoreResults
	 */
	public Boolean hasMoreResults() { return internalGetBoolean(hasMoreResults); }

	/**
	 * @param hasMoreResults the hasMoreResults to set
	 */
	public void setHasMoreResults(Boolean hasMoreResults) { this.hasMoreResults = hasMoreResults; }

	/**
	 * Android reads this static field to rebuild parcelled instances, and newArray backs creation
	 * of typed arrays.
	 */
	public static final Parcelable.Creator<TicketListResponse> CREATOR = new Parcelable.Creator<TicketListResponse>() {
		@Override
		public TicketListResponse createFromParcel(Parcel in) {
			return new TicketListResponse(in);
		}

		@Override
		public TicketListResponse[] newArray(int size) {
			return new TicketListResponse[size];
		}
	};
}
