package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A subscription.
 */
public class SubscriptionResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6850656040887214697L;

	protected Long subscriptionId;
	protected String name;

	public SubscriptionResponse() {
		super();
	}

	public SubscriptionResponse(final SubscriptionResponse source) {
		super(source);
		this.subscriptionId = source.subscriptionId;
		this.name = source.name;
	}

	@SuppressWarnings("unchecked")
	protected SubscriptionResponse(final Parcel in) {
		super(in);
		this.subscriptionId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.subscriptionId);
		dest.writeString(this.name);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final SubscriptionResponse that = (SubscriptionResponse) o;
		return Objects.equals(this.subscriptionId, that.subscriptionId)
				&& Objects.equals(this.name, that.name);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.subscriptionId != null ? this.subscriptionId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		return result;
	}

	public Long getSubscriptionId() {
		return internalGetLong(this.subscriptionId);
	}

	public void setSubscriptionId(final Long subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public static final Creator<SubscriptionResponse> CREATOR = new Creator<SubscriptionResponse>() {
		@Override
		public SubscriptionResponse createFromParcel(final Parcel in) {
			return new SubscriptionResponse(in);
		}

		@Override
		public SubscriptionResponse[] newArray(final int size) {
			return new SubscriptionResponse[size];
		}
	};
}
