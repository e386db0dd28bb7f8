package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The contact of an account: names and the contact information.
 */
public class ContactResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 6931454145019129197L;

	protected String firstName;
	protected String lastName;
	protected ContactInfoResponse contactInfo;

	public ContactResponse() {
		super();
	}

	public ContactResponse(final ContactResponse source) {
		super(source);
		this.firstName = source.firstName;
		this.lastName = source.lastName;
		this.contactInfo = source.contactInfo;
	}

	@SuppressWarnings("unchecked")
	protected ContactResponse(final Parcel in) {
		super(in);
		this.firstName = in.readString();
		this.lastName = in.readString();
		this.contactInfo = in.readParcelable(ContactInfoResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.firstName);
		dest.writeString(this.lastName);
		dest.writeParcelable(this.contactInfo, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ContactResponse that = (ContactResponse) o;
		return Objects.equals(this.firstName, that.firstName)
				&& Objects.equals(this.lastName, that.lastName)
				&& Objects.equals(this.contactInfo, that.contactInfo);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.firstName != null ? this.firstName.hashCode() : 0);
		result = 31 * result + (this.lastName != null ? this.lastName.hashCode() : 0);
		result = 31 * result + (this.contactInfo != null ? this.contactInfo.hashCode() : 0);
		return result;
	}

	public String getFirstName() {
		return internalGetString(this.firstName);
	}

	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return internalGetString(this.lastName);
	}

	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	public ContactInfoResponse getContactInfo() {
		return internalGetCustomObj(this.contactInfo, ContactInfoResponse.class);
	}

	public void setContactInfo(final ContactInfoResponse contactInfo) {
		this.contactInfo = contactInfo;
	}

	public static final Creator<ContactResponse> CREATOR = new Creator<ContactResponse>() {
		@Override
		public ContactResponse createFromParcel(final Parcel in) {
			return new ContactResponse(in);
		}

		@Override
		public ContactResponse[] newArray(final int size) {
			return new ContactResponse[size];
		}
	};
}
