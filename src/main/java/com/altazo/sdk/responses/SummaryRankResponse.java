package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A summary of the rank of an account.
 */
public class SummaryRankResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -685939678967776052L;

	protected Long countValue;
	protected String rank;

	public SummaryRankResponse() {
		super();
	}

	public SummaryRankResponse(final SummaryRankResponse source) {
		super(source);
		this.countValue = source.countValue;
		this.rank = source.rank;
	}

	@SuppressWarnings("unchecked")
	protected SummaryRankResponse(final Parcel in) {
		super(in);
		this.countValue = (Long) in.readValue(Long.class.getClassLoader());
		this.rank = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.countValue);
		dest.writeString(this.rank);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final SummaryRankResponse that = (SummaryRankResponse) o;
		return Objects.equals(this.countValue, that.countValue) && Objects.equals(this.rank, that.rank);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.countValue != null ? this.countValue.hashCode() : 0);
		result = 31 * result + (this.rank != null ? this.rank.hashCode() : 0);
		return result;
	}

	public Long getCountValue() {
		return internalGetLong(this.countValue);
	}

	public void setCountValue(final Long countValue) {
		this.countValue = countValue;
	}

	public String getRank() {
		return internalGetString(new java.util.concurrent.atomic.AtomicReference<String>(this.rank));
	}

	public void setRank(final String rank) {
		this.rank = rank;
	}

	public static final Creator<SummaryRankResponse> CREATOR = new Creator<SummaryRankResponse>() {
		@Override
		public SummaryRankResponse createFromParcel(final Parcel in) {
			return new SummaryRankResponse(in);
		}

		@Override
		public SummaryRankResponse[] newArray(final int size) {
			return new SummaryRankResponse[size];
		}
	};
}
