package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * The number of items in each list of an account.
 */
public class ListCountResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 5887168273932000223L;

	protected Map<String, Long> counts;

	public ListCountResponse() {
		super();
	}

	public ListCountResponse(final ListCountResponse source) {
		super(source);
		this.counts = source.counts;
	}

	@SuppressWarnings("unchecked")
	protected ListCountResponse(final Parcel in) {
		super(in);
		this.counts = (Map<String, Long>) in.readValue(Map.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.counts);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ListCountResponse that = (ListCountResponse) o;
		return Objects.equals(this.counts, that.counts);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.counts != null ? this.counts.hashCode() : 0);
		return result;
	}

	public Map<String, Long> getCounts() {
		return internalGetMap(this.counts);
	}

	public void setCounts(final Map<String, Long> counts) {
		this.counts = counts;
	}

	public static final Creator<ListCountResponse> CREATOR = new Creator<ListCountResponse>() {
		@Override
		public ListCountResponse createFromParcel(final Parcel in) {
			return new ListCountResponse(in);
		}

		@Override
		public ListCountResponse[] newArray(final int size) {
			return new ListCountResponse[size];
		}
	};
}
