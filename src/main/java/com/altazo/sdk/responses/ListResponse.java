/*
 * Carries a count and a typed list of response items, and parcels both. The item type's Parcelable
 * creator is found at runtime by reflection on the generic superclass. When reading a Parcel, the
 * list is rebuilt only if getCREATOR returns a creator; otherwise the list is left empty. The
 * accessors are synchronized and replace null with -1 or a new list.
 */
package com.altazo.sdk.responses;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListResponse<T extends AltazoSimpleResponse> extends AltazoResponse implements Parcelable {
	protected Integer count;
	protected List<T> items = new ArrayList<>();

	public ListResponse() {
		super();
	}

	protected ListResponse(Parcel in) {
		super(in);
		
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		Creator<T> creator = getCREATOR();
		if (creator == null) {
			items = new ArrayList<>();
		} else {
			items = in.createTypedArrayList(creator);
		}
	}

	/**
	 * Shares the same list instance with the source, so items added or removed through either
	 * object show in both.
	 */
	public ListResponse(ListResponse<T> copy) {
		super(copy);
		this.count	= copy.count;
		this.items	= copy.items;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Looks up the static creator field of the item class given as type argument; null when the class gives none (a raw list)
	protected Creator<T> getCREATOR() {
		// For a subclass declared as extending ListResponse<OfferTransactionResponse>, argument 0
		// is that class. If the argument is a type variable or wildcard rather than a Class, no
		// lookup happens.
		try {
			Type type = this.getClass().getGenericSuperclass();
			type = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
			if (!(type instanceof Class)) {
				return null;
			}
			Class<?> realclass = (Class<?>) type;
			Field creator = realclass.getField(AltazoTypeToken.B(""));
			int modifiers = creator.getModifiers();
			// getField sees public fields only, inherited ones included. A non-static field or a
			// non-Creator type throws BadParcelableException. A missing or inaccessible field is
			// printed, and the method returns null.
			if ((modifiers & Modifier.STATIC) == 0) {
				throw new BadParcelableException(AltazoTaskObjects.B("") + realclass.getName());
			}
			if (!Parcelable.Creator.class.isAssignableFrom(creator.getType())) {
				throw new BadParcelableException(AltazoTypeToken.B("") + realclass.getName());
			}
			return (Creator<T>)creator.get(null);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeValue(count);
		dest.writeTypedList(items);
	}

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		ListResponse<?> that = (ListResponse<?>) o;
		return Objects.equals(count, that.count) && Objects.equals(items, that.items);
	}

	@Override
	public String toString() {
		return AltazoTaskObjects.B("") + count +
				AltazoTypeToken.B("") + items +
				AltazoTaskObjects.B("") + super.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		return result;
	}

	/**
	 * Always builds the base ListResponse, so getCREATOR inspects ListResponse's own superclass
	 * rather than any subclass's type argument.
	 */
	public static final Creator<ListResponse> CREATOR = new Creator<ListResponse>() {
		@SuppressWarnings("unchecked")
		@Override
		public ListResponse createFromParcel(Parcel in) {
			return new ListResponse(in);
		}

		@Override
		public ListResponse[] newArray(int size) {
			return new ListResponse[size];
		}
	};

	/**
	 * -1 marks an unknown count and is stored back into the field, so equals, hashCode and the
	 * parcel then see -1 instead of null.
	 */
	public synchronized Integer getCount() {
		if(count == null) {
			count = -1;
		}
		return count;
	}

	public synchronized void setCount(Integer count) {
		this.count = count;
	}

	public synchronized List<T> getItems() {
		if(items == null) {
			items = new ArrayList<T>();
		}
		return items;
	}

	public synchronized void setItems(List<T> items) {
		this.items = items;
	}
}
