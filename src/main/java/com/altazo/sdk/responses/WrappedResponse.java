/*
 * Wraps one item of type T together with a type string and a messages object, and carries all
 * three across Android parcels after the parent's state, in the order type, item, messages.
 * Accessors are plain field access, except getType, which passes the stored string through the
 * parent's internalGetString.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.ParameterizedType;

/**
 * A response that wraps a single item together with its type and messages.
 * 
 * @param <T>
 *            the type of the wrapped item
 */
public class WrappedResponse<T extends AltazoSimpleResponse> extends AltazoResponse implements Parcelable {
	private static final long	serialVersionUID	= 6791195283334975738L;

	protected MessageListResponse	messages;

	protected T					item;

	protected String			type;

	public WrappedResponse() {
	}

	public WrappedResponse(final WrappedResponse<T> response) {
		// The copy shares the same item and messages objects with the original rather than
		// duplicating them.
		super(response);
		type = response.type;
		item = response.item;
		messages = response.messages;
	}

	@SuppressWarnings("unchecked")
	protected WrappedResponse(final Parcel in) {
		super(in);
		type = in.readString();
		// the item's class loader comes from the type argument of the concrete subclass
		Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		// readParcelable reads back the class name and contents that writeParcelable wrote in
		// writeToParcel, so item must be read after type and before messages.
		item = in.readParcelable(tClass.getClassLoader());
		messages = in.readParcelable(MessageListResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(type);
		dest.writeParcelable(item, flags);
		dest.writeParcelable(messages, flags);
	}

	public T getItem() {
		return item;
	}

	public void setItem(final T item) {
		this.item = item;
	}

	public String getType() {
		return internalGetString(type);
	}

	public void setType(final String type) {
		this.type = type;
	}

	public MessageListResponse getMessages() {
		return messages;
	}

	public void setMessages(final MessageListResponse messages) {
		this.messages = messages;
	}

	/**
	 * Instances come from the protected Parcel constructor, which reads the fields in
	 * writeToParcel order.
	 */
	public static final Creator<WrappedResponse> CREATOR = new Creator<WrappedResponse>() {
		@Override
		public WrappedResponse createFromParcel(final Parcel in) {
			return new WrappedResponse(in);
		}

		@Override
		public WrappedResponse[] newArray(final int size) {
			return new WrappedResponse[size];
		}
	};
}
