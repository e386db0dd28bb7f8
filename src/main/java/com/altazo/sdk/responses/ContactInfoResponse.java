package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * Contact information: address, phones, e-mail and web site.
 */
public class ContactInfoResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 3991541965315671145L;

	protected AddressResponse address;
	protected String cellPhone;
	protected String emailAddress;
	protected String businessPhone;
	protected String businessPhoneExt;
	protected String web;

	public ContactInfoResponse() {
		super();
	}

	public ContactInfoResponse(final ContactInfoResponse source) {
		super(source);
		this.address = source.address;
		this.cellPhone = source.cellPhone;
		this.emailAddress = source.emailAddress;
		this.businessPhone = source.businessPhone;
		this.businessPhoneExt = source.businessPhoneExt;
		this.web = source.web;
	}

	@SuppressWarnings("unchecked")
	protected ContactInfoResponse(final Parcel in) {
		super(in);
		this.address = in.readParcelable(AddressResponse.class.getClassLoader());
		this.cellPhone = in.readString();
		this.emailAddress = in.readString();
		this.businessPhone = in.readString();
		this.businessPhoneExt = in.readString();
		this.web = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.address, flags);
		dest.writeString(this.cellPhone);
		dest.writeString(this.emailAddress);
		dest.writeString(this.businessPhone);
		dest.writeString(this.businessPhoneExt);
		dest.writeString(this.web);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ContactInfoResponse that = (ContactInfoResponse) o;
		return Objects.equals(this.address, that.address)
				&& Objects.equals(this.cellPhone, that.cellPhone)
				&& Objects.equals(this.emailAddress, that.emailAddress)
				&& Objects.equals(this.businessPhone, that.businessPhone)
				&& Objects.equals(this.businessPhoneExt, that.businessPhoneExt)
				&& Objects.equals(this.web, that.web);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.address != null ? this.address.hashCode() : 0);
		result = 31 * result + (this.cellPhone != null ? this.cellPhone.hashCode() : 0);
		result = 31 * result + (this.emailAddress != null ? this.emailAddress.hashCode() : 0);
		result = 31 * result + (this.businessPhone != null ? this.businessPhone.hashCode() : 0);
		result = 31 * result + (this.businessPhoneExt != null ? this.businessPhoneExt.hashCode() : 0);
		result = 31 * result + (this.web != null ? this.web.hashCode() : 0);
		return result;
	}

	public AddressResponse getAddress() {
		return internalGetCustomObj(this.address, AddressResponse.class);
	}

	public void setAddress(final AddressResponse address) {
		this.address = address;
	}

	public String getCellPhone() {
		return internalGetString(this.cellPhone);
	}

	public void setCellPhone(final String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public String getEmailAddress() {
		return internalGetString(this.emailAddress);
	}

	public void setEmailAddress(final String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getBusinessPhone() {
		return internalGetString(this.businessPhone);
	}

	public void setBusinessPhone(final String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public String getBusinessPhoneExt() {
		return internalGetString(this.businessPhoneExt);
	}

	public void setBusinessPhoneExt(final String businessPhoneExt) {
		this.businessPhoneExt = businessPhoneExt;
	}

	public String getWeb() {
		return internalGetString(this.web);
	}

	public void setWeb(final String web) {
		this.web = web;
	}

	public static final Creator<ContactInfoResponse> CREATOR = new Creator<ContactInfoResponse>() {
		@Override
		public ContactInfoResponse createFromParcel(final Parcel in) {
			return new ContactInfoResponse(in);
		}

		@Override
		public ContactInfoResponse[] newArray(final int size) {
			return new ContactInfoResponse[size];
		}
	};
}
