package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A group of connections (a circle of friends or a chat group) owned by an account.
 */
public class ConnectionGroupResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 1534045291625091977L;

	protected Long groupId;
	protected Long connectionGroupId;
	protected String name;
	protected String description;
	protected Long ownerId;
	protected AssetShortResponse image;
	protected List<ConnectionResponse> connections;
	protected Long connectionCount;

	public ConnectionGroupResponse() {
		super();
	}

	public ConnectionGroupResponse(final ConnectionGroupResponse source) {
		super(source);
		this.groupId = source.groupId;
		this.connectionGroupId = source.connectionGroupId;
		this.name = source.name;
		this.description = source.description;
		this.ownerId = source.ownerId;
		this.image = source.image;
		this.connections = source.connections;
		this.connectionCount = source.connectionCount;
	}

	@SuppressWarnings("unchecked")
	protected ConnectionGroupResponse(final Parcel in) {
		super(in);
		this.groupId = (Long) in.readValue(Long.class.getClassLoader());
		this.connectionGroupId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.description = in.readString();
		this.ownerId = (Long) in.readValue(Long.class.getClassLoader());
		this.image = in.readParcelable(AssetShortResponse.class.getClassLoader());
		this.connections = in.createTypedArrayList(ConnectionResponse.CREATOR);
		this.connectionCount = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.groupId);
		dest.writeValue(this.connectionGroupId);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeValue(this.ownerId);
		dest.writeParcelable(this.image, flags);
		dest.writeTypedList(this.connections);
		dest.writeValue(this.connectionCount);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ConnectionGroupResponse that = (ConnectionGroupResponse) o;
		return Objects.equals(this.groupId, that.groupId)
				&& Objects.equals(this.connectionGroupId, that.connectionGroupId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.ownerId, that.ownerId)
				&& Objects.equals(this.image, that.image)
				&& Objects.equals(this.connections, that.connections)
				&& Objects.equals(this.connectionCount, that.connectionCount);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.groupId != null ? this.groupId.hashCode() : 0);
		result = 31 * result + (this.connectionGroupId != null ? this.connectionGroupId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.ownerId != null ? this.ownerId.hashCode() : 0);
		result = 31 * result + (this.image != null ? this.image.hashCode() : 0);
		result = 31 * result + (this.connections != null ? this.connections.hashCode() : 0);
		result = 31 * result + (this.connectionCount != null ? this.connectionCount.hashCode() : 0);
		return result;
	}

	public Long getGroupId() {
		return internalGetLong(this.groupId);
	}

	public void setGroupId(final Long groupId) {
		this.groupId = groupId;
	}

	public Long getConnectionGroupId() {
		return internalGetLong(this.connectionGroupId);
	}

	public void setConnectionGroupId(final Long connectionGroupId) {
		this.connectionGroupId = connectionGroupId;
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

	public Long getOwnerId() {
		return internalGetLong(this.ownerId);
	}

	public void setOwnerId(final Long ownerId) {
		this.ownerId = ownerId;
	}

	public AssetShortResponse getImage() {
		return internalGetCustomObj(this.image, AssetShortResponse.class);
	}

	public void setImage(final AssetShortResponse image) {
		this.image = image;
	}

	public List<ConnectionResponse> getConnections() {
		return internalGetList(this.connections);
	}

	public void setConnections(final List<ConnectionResponse> connections) {
		this.connections = connections;
	}

	public Long getConnectionCount() {
		return internalGetLong(this.connectionCount);
	}

	public void setConnectionCount(final Long connectionCount) {
		this.connectionCount = connectionCount;
	}

	public static final Creator<ConnectionGroupResponse> CREATOR = new Creator<ConnectionGroupResponse>() {
		@Override
		public ConnectionGroupResponse createFromParcel(final Parcel in) {
			return new ConnectionGroupResponse(in);
		}

		@Override
		public ConnectionGroupResponse[] newArray(final int size) {
			return new ConnectionGroupResponse[size];
		}
	};
}
