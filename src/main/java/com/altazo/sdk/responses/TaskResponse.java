package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A scheduled task run by the server.
 */
public class TaskResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6760123708883814348L;

	protected Long taskId;
	protected String name;
	protected String description;
	protected Long scheduledDate;

	public TaskResponse() {
		super();
	}

	public TaskResponse(final TaskResponse source) {
		super(source);
		this.taskId = source.taskId;
		this.name = source.name;
		this.description = source.description;
		this.scheduledDate = source.scheduledDate;
	}

	@SuppressWarnings("unchecked")
	protected TaskResponse(final Parcel in) {
		super(in);
		this.taskId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.description = in.readString();
		this.scheduledDate = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.taskId);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeValue(this.scheduledDate);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final TaskResponse that = (TaskResponse) o;
		return Objects.equals(this.taskId, that.taskId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.scheduledDate, that.scheduledDate);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.taskId != null ? this.taskId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.scheduledDate != null ? this.scheduledDate.hashCode() : 0);
		return result;
	}

	public Long getTaskId() {
		return internalGetLong(this.taskId);
	}

	public void setTaskId(final Long taskId) {
		this.taskId = taskId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getDescription() {
		return internalGetString(this.description);
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public Long getScheduledDate() {
		return internalGetLong(this.scheduledDate);
	}

	public void setScheduledDate(final Long scheduledDate) {
		this.scheduledDate = scheduledDate;
	}

	public static final Creator<TaskResponse> CREATOR = new Creator<TaskResponse>() {
		@Override
		public TaskResponse createFromParcel(final Parcel in) {
			return new TaskResponse(in);
		}

		@Override
		public TaskResponse[] newArray(final int size) {
			return new TaskResponse[size];
		}
	};
}
