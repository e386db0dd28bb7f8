package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The rows of a report run on the server.
 */
public class ReportResponse<T extends AltazoSimpleResponse> extends ListResponse<T> implements Serializable, Parcelable {

	private static final long serialVersionUID = 4284862550166144714L;

	protected Boolean hasMoreResults;
	protected Long limit;
	protected Long start;

	public ReportResponse() {
		super();
	}

	public ReportResponse(final ReportResponse<T> source) {
		super(source);
		this.hasMoreResults = source.hasMoreResults;
		this.limit = source.limit;
		this.start = source.start;
	}

	@SuppressWarnings("unchecked")
	protected ReportResponse(final Parcel in) {
		super(in);
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.limit = (Long) in.readValue(Long.class.getClassLoader());
		this.start = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.hasMoreResults);
		dest.writeValue(this.limit);
		dest.writeValue(this.start);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ReportResponse<?> that = (ReportResponse<?>) o;
		return Objects.equals(this.hasMoreResults, that.hasMoreResults)
				&& Objects.equals(this.limit, that.limit)
				&& Objects.equals(this.start, that.start);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
		result = 31 * result + (this.limit != null ? this.limit.hashCode() : 0);
		result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
		return result;
	}

	public Boolean hasMoreResults() {
		return internalGetBoolean(this.hasMoreResults);
	}

	public void setHasMoreResults(final Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

	public Long getLimit() {
		return internalGetLong(this.limit);
	}

	public void setLimit(final Long limit) {
		this.limit = limit;
	}

	public Long getStart() {
		return internalGetLong(this.start);
	}

	public void setStart(final Long start) {
		this.start = start;
	}

	public static final Creator<ReportResponse> CREATOR = new Creator<ReportResponse>() {
		@Override
		public ReportResponse createFromParcel(final Parcel in) {
			return new ReportResponse(in);
		}

		@Override
		public ReportResponse[] newArray(final int size) {
			return new ReportResponse[size];
		}
	};
}
