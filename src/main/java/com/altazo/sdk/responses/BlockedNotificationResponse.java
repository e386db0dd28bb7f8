package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A notification an account has blocked (or unblocked) for an event on some content.
 */
public class BlockedNotificationResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 4651880211631722664L;

	protected Long blockedNotificationId;
	protected Boolean blocked;
	protected String event;
	protected String customType;
	protected String contentType;
	protected Long contentId;
	protected String searchTags;

	public BlockedNotificationResponse() {
		super();
	}

	public BlockedNotificationResponse(final BlockedNotificationResponse source) {
		super(source);
		this.blockedNotificationId = source.blockedNotificationId;
		this.blocked = source.blocked;
		this.event = source.event;
		this.customType = source.customType;
		this.contentType = source.contentType;
		this.contentId = source.contentId;
		this.searchTags = source.searchTags;
	}

	@SuppressWarnings("unchecked")
	protected BlockedNotificationResponse(final Parcel in) {
		super(in);
		this.blockedNotificationId = (Long) in.readValue(Long.class.getClassLoader());
		this.blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.event = in.readString();
		this.customType = in.readString();
		this.contentType = in.readString();
		this.contentId = (Long) in.readValue(Long.class.getClassLoader());
		this.searchTags = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.blockedNotificationId);
		dest.writeValue(this.blocked);
		dest.writeString(this.event);
		dest.writeString(this.customType);
		dest.writeString(this.contentType);
		dest.writeValue(this.contentId);
		dest.writeString(this.searchTags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final BlockedNotificationResponse that = (BlockedNotificationResponse) o;
		return Objects.equals(this.blockedNotificationId, that.blockedNotificationId)
				&& Objects.equals(this.blocked, that.blocked)
				&& Objects.equals(this.event, that.event)
				&& Objects.equals(this.customType, that.customType)
				&& Objects.equals(this.contentType, that.contentType)
				&& Objects.equals(this.contentId, that.contentId)
				&& Objects.equals(this.searchTags, that.searchTags);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.blockedNotificationId != null ? this.blockedNotificationId.hashCode() : 0);
		result = 31 * result + (this.blocked != null ? this.blocked.hashCode() : 0);
		result = 31 * result + (this.event != null ? this.event.hashCode() : 0);
		result = 31 * result + (this.customType != null ? this.customType.hashCode() : 0);
		result = 31 * result + (this.contentType != null ? this.contentType.hashCode() : 0);
		result = 31 * result + (this.contentId != null ? this.contentId.hashCode() : 0);
		result = 31 * result + (this.searchTags != null ? this.searchTags.hashCode() : 0);
		return result;
	}

	public Long getBlockedNotificationId() {
		return internalGetLong(this.blockedNotificationId);
	}

	public void setBlockedNotificationId(final Long blockedNotificationId) {
		this.blockedNotificationId = blockedNotificationId;
	}

	public Boolean getBlocked() {
		return internalGetBoolean(this.blocked);
	}

	public void setBlocked(final Boolean blocked) {
		this.blocked = blocked;
	}

	public String getEvent() {
		return internalGetString(this.event);
	}

	public void setEvent(final String event) {
		this.event = event;
	}

	public String getCustomType() {
		return internalGetString(this.customType);
	}

	public void setCustomType(final String customType) {
		this.customType = customType;
	}

	public String getContentType() {
		return internalGetString(this.contentType);
	}

	public void setContentType(final String contentType) {
		this.contentType = contentType;
	}

	public Long getContentId() {
		return internalGetLong(this.contentId);
	}

	public void setContentId(final Long contentId) {
		this.contentId = contentId;
	}

	public String getSearchTags() {
		return internalGetString(this.searchTags);
	}

	public void setSearchTags(final String searchTags) {
		this.searchTags = searchTags;
	}

	public static final Creator<BlockedNotificationResponse> CREATOR = new Creator<BlockedNotificationResponse>() {
		@Override
		public BlockedNotificationResponse createFromParcel(final Parcel in) {
			return new BlockedNotificationResponse(in);
		}

		@Override
		public BlockedNotificationResponse[] newArray(final int size) {
			return new BlockedNotificationResponse[size];
		}
	};
}
