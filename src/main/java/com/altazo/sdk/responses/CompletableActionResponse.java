package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * An action an account completes on a completable object.
 */
public class CompletableActionResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2418885925221042601L;

	protected Long completableActionId;
	protected String completableType;
	protected Long completableId;
	protected String actionType;
	protected String metaData;
	protected Integer notificationCount;

	public CompletableActionResponse() {
		super();
	}

	public CompletableActionResponse(final CompletableActionResponse source) {
		super(source);
		this.completableActionId = source.completableActionId;
		this.completableType = source.completableType;
		this.completableId = source.completableId;
		this.actionType = source.actionType;
		this.metaData = source.metaData;
		this.notificationCount = source.notificationCount;
	}

	@SuppressWarnings("unchecked")
	protected CompletableActionResponse(final Parcel in) {
		super(in);
		this.completableActionId = (Long) in.readValue(Long.class.getClassLoader());
		this.completableType = in.readString();
		this.completableId = (Long) in.readValue(Long.class.getClassLoader());
		this.actionType = in.readString();
		this.metaData = in.readString();
		this.notificationCount = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.completableActionId);
		dest.writeString(this.completableType);
		dest.writeValue(this.completableId);
		dest.writeString(this.actionType);
		dest.writeString(this.metaData);
		dest.writeValue(this.notificationCount);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final CompletableActionResponse that = (CompletableActionResponse) o;
		return Objects.equals(this.completableActionId, that.completableActionId)
				&& Objects.equals(this.completableType, that.completableType)
				&& Objects.equals(this.completableId, that.completableId)
				&& Objects.equals(this.actionType, that.actionType)
				&& Objects.equals(this.metaData, that.metaData)
				&& Objects.equals(this.notificationCount, that.notificationCount);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.completableActionId != null ? this.completableActionId.hashCode() : 0);
		result = 31 * result + (this.completableType != null ? this.completableType.hashCode() : 0);
		result = 31 * result + (this.completableId != null ? this.completableId.hashCode() : 0);
		result = 31 * result + (this.actionType != null ? this.actionType.hashCode() : 0);
		result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
		result = 31 * result + (this.notificationCount != null ? this.notificationCount.hashCode() : 0);
		return result;
	}

	public Long getCompletableActionId() {
		return internalGetLong(this.completableActionId);
	}

	public void setCompletableActionId(final Long completableActionId) {
		this.completableActionId = completableActionId;
	}

	public String getCompletableType() {
		return internalGetString(this.completableType);
	}

	public void setCompletableType(final String completableType) {
		this.completableType = completableType;
	}

	public Long getCompletableId() {
		return internalGetLong(this.completableId);
	}

	public void setCompletableId(final Long completableId) {
		this.completableId = completableId;
	}

	public String getActionType() {
		return internalGetString(this.actionType);
	}

	public void setActionType(final String actionType) {
		this.actionType = actionType;
	}

	public String getMetaData() {
		return internalGetString(this.metaData);
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	/** The number of notifications not yet viewed for this action; 0 when none was sent. */
	public int getNotificationCount() {
		return internalGetInteger(this.notificationCount, 0);
	}

	public void setNotificationCount(final Integer notificationCount) {
		this.notificationCount = notificationCount;
	}

	public static final Creator<CompletableActionResponse> CREATOR = new Creator<CompletableActionResponse>() {
		@Override
		public CompletableActionResponse createFromParcel(final Parcel in) {
			return new CompletableActionResponse(in);
		}

		@Override
		public CompletableActionResponse[] newArray(final int size) {
			return new CompletableActionResponse[size];
		}
	};
}
