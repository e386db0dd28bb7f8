package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The messages that come with a wrapped response.
 */
public class MessageListResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 8894482922889723490L;

	protected List<String> items;
	protected Integer count;

	public MessageListResponse() {
		super();
	}

	public MessageListResponse(final MessageListResponse source) {
		super(source);
		this.items = source.items;
		this.count = source.count;
	}

	@SuppressWarnings("unchecked")
	protected MessageListResponse(final Parcel in) {
		super(in);
		this.items = in.readArrayList(String.class.getClassLoader());
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(this.items);
		dest.writeValue(this.count);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final MessageListResponse that = (MessageListResponse) o;
		return Objects.equals(this.items, that.items)
				&& Objects.equals(this.count, that.count);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		return result;
	}

	public List<String> getItems() {
		return internalGetList(this.items);
	}

	public void setItems(final List<String> items) {
		this.items = items;
	}

	public Integer getCount() {
		return internalGetInteger(this.count);
	}

	public void setCount(final Integer count) {
		this.count = count;
	}

	public static final Creator<MessageListResponse> CREATOR = new Creator<MessageListResponse>() {
		@Override
		public MessageListResponse createFromParcel(final Parcel in) {
			return new MessageListResponse(in);
		}

		@Override
		public MessageListResponse[] newArray(final int size) {
			return new MessageListResponse[size];
		}
	};
}
