package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The short form of an application.
 */
public class ApplicationShortResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 710482117117913758L;

	protected Long applicationId;
	protected String title;
	protected String appKey;
	protected String appIcon;
	protected String activityDescription;
	protected String metaData;

	public ApplicationShortResponse() {
		super();
	}

	public ApplicationShortResponse(final ApplicationShortResponse source) {
		super(source);
		this.applicationId = source.applicationId;
		this.title = source.title;
		this.appKey = source.appKey;
		this.appIcon = source.appIcon;
		this.activityDescription = source.activityDescription;
		this.metaData = source.metaData;
	}

	@SuppressWarnings("unchecked")
	protected ApplicationShortResponse(final Parcel in) {
		super(in);
		this.applicationId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.appKey = in.readString();
		this.appIcon = in.readString();
		this.activityDescription = in.readString();
		this.metaData = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.applicationId);
		dest.writeString(this.title);
		dest.writeString(this.appKey);
		dest.writeString(this.appIcon);
		dest.writeString(this.activityDescription);
		dest.writeString(this.metaData);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ApplicationShortResponse that = (ApplicationShortResponse) o;
		return Objects.equals(this.applicationId, that.applicationId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.appKey, that.appKey)
				&& Objects.equals(this.appIcon, that.appIcon)
				&& Objects.equals(this.activityDescription, that.activityDescription)
				&& Objects.equals(this.metaData, that.metaData);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.applicationId != null ? this.applicationId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.appKey != null ? this.appKey.hashCode() : 0);
		result = 31 * result + (this.appIcon != null ? this.appIcon.hashCode() : 0);
		result = 31 * result + (this.activityDescription != null ? this.activityDescription.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		return result;
	}

	public Long getApplicationId() {
		return internalGetLong(this.applicationId);
	}

	public void setApplicationId(final Long applicationId) {
		this.applicationId = applicationId;
	}

	public String getTitle() {
		return internalGetString(this.title);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getAppKey() {
		return internalGetString(this.appKey);
	}

	public void setAppKey(final String appKey) {
		this.appKey = appKey;
	}

	public String getAppIcon() {
		return internalGetString(this.appIcon);
	}

	public void setAppIcon(final String appIcon) {
		this.appIcon = appIcon;
	}

	public String getActivityDescription() {
		return internalGetString(this.activityDescription);
	}

	public void setActivityDescription(final String activityDescription) {
		this.activityDescription = activityDescription;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	public static final Creator<ApplicationShortResponse> CREATOR = new Creator<ApplicationShortResponse>() {
		@Override
		public ApplicationShortResponse createFromParcel(final Parcel in) {
			return new ApplicationShortResponse(in);
		}

		@Override
		public ApplicationShortResponse[] newArray(final int size) {
			return new ApplicationShortResponse[size];
		}
	};
}
