package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The smallest form of an application.
 */
public class ApplicationMiniResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6145354666910200175L;

	protected Long applicationId;
	protected String appKey;
	protected String title;

	public ApplicationMiniResponse() {
		super();
	}

	public ApplicationMiniResponse(final ApplicationMiniResponse source) {
		super(source);
		this.applicationId = source.applicationId;
		this.appKey = source.appKey;
		this.title = source.title;
	}

	@SuppressWarnings("unchecked")
	protected ApplicationMiniResponse(final Parcel in) {
		super(in);
		this.applicationId = (Long) in.readValue(Long.class.getClassLoader());
		this.appKey = in.readString();
		this.title = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.applicationId);
		dest.writeString(this.appKey);
		dest.writeString(this.title);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ApplicationMiniResponse that = (ApplicationMiniResponse) o;
		return Objects.equals(this.applicationId, that.applicationId)
				&& Objects.equals(this.appKey, that.appKey)
				&& Objects.equals(this.title, that.title);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.applicationId != null ? this.applicationId.hashCode() : 0);
		result = 31 * result + (this.appKey != null ? this.appKey.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		return result;
	}

	public Long getApplicationId() {
		return internalGetLong(this.applicationId);
	}

	public void setApplicationId(final Long applicationId) {
		this.applicationId = applicationId;
	}

	public String getAppKey() {
		return internalGetString(this.appKey);
	}

	public void setAppKey(final String appKey) {
		this.appKey = appKey;
	}

	public String getTitle() {
		return internalGetString(this.title);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public static final Creator<ApplicationMiniResponse> CREATOR = new Creator<ApplicationMiniResponse>() {
		@Override
		public ApplicationMiniResponse createFromParcel(final Parcel in) {
			return new ApplicationMiniResponse(in);
		}

		@Override
		public ApplicationMiniResponse[] newArray(final int size) {
			return new ApplicationMiniResponse[size];
		}
	};
}
