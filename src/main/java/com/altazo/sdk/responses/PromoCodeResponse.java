package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.enums.PromoType;
import java.io.Serializable;
import java.util.Objects;

/**
 * A promo code.
 */
public class PromoCodeResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6281274954292674734L;

	protected Long promoId;
	protected String name;
	protected String code;
	protected PromoType promoType;
	protected Integer value;
	protected Long startDate;
	protected Long endDate;
	protected Boolean active;

	public PromoCodeResponse() {
		super();
	}

	public PromoCodeResponse(final PromoCodeResponse source) {
		super(source);
		this.promoId = source.promoId;
		this.name = source.name;
		this.code = source.code;
		this.promoType = source.promoType;
		this.value = source.value;
		this.startDate = source.startDate;
		this.endDate = source.endDate;
		this.active = source.active;
	}

	@SuppressWarnings("unchecked")
	protected PromoCodeResponse(final Parcel in) {
		super(in);
		this.promoId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.code = in.readString();
		this.promoType = (PromoType) in.readValue(PromoType.class.getClassLoader());
		this.value = (Integer) in.readValue(Integer.class.getClassLoader());
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.promoId);
		dest.writeString(this.name);
		dest.writeString(this.code);
		dest.writeValue(this.promoType);
		dest.writeValue(this.value);
		dest.writeValue(this.startDate);
		dest.writeValue(this.endDate);
		dest.writeValue(this.active);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final PromoCodeResponse that = (PromoCodeResponse) o;
		return Objects.equals(this.promoId, that.promoId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.code, that.code)
				&& Objects.equals(this.promoType, that.promoType)
				&& Objects.equals(this.value, that.value)
				&& Objects.equals(this.startDate, that.startDate)
				&& Objects.equals(this.endDate, that.endDate)
				&& Objects.equals(this.active, that.active);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.promoId != null ? this.promoId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.code != null ? this.code.hashCode() : 0);
		result = 31 * result + (this.promoType != null ? this.promoType.hashCode() : 0);
		result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
		result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
		result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
		result = 31 * result + (this.active != null ? this.active.hashCode() : 0);
		return result;
	}

	public Long getPromoId() {
		return internalGetLong(this.promoId);
	}

	public void setPromoId(final Long promoId) {
		this.promoId = promoId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getCode() {
		return internalGetString(this.code);
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public PromoType getPromoType() {
		return this.promoType;
	}

	public void setPromoType(final PromoType promoType) {
		this.promoType = promoType;
	}

	public Integer getValue() {
		return internalGetInteger(this.value);
	}

	public void setValue(final Integer value) {
		this.value = value;
	}

	public Long getStartDate() {
		return internalGetLong(this.startDate);
	}

	public void setStartDate(final Long startDate) {
		this.startDate = startDate;
	}

	public Long getEndDate() {
		return internalGetLong(this.endDate);
	}

	public void setEndDate(final Long endDate) {
		this.endDate = endDate;
	}

	public Boolean isActive() {
		return internalGetBoolean(this.active);
	}

	public void setActive(final Boolean active) {
		this.active = active;
	}

	public static final Creator<PromoCodeResponse> CREATOR = new Creator<PromoCodeResponse>() {
		@Override
		public PromoCodeResponse createFromParcel(final Parcel in) {
			return new PromoCodeResponse(in);
		}

		@Override
		public PromoCodeResponse[] newArray(final int size) {
			return new PromoCodeResponse[size];
		}
	};
}
