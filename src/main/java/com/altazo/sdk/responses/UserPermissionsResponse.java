package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The permissions of one connection on a permissionable object (album, audience...).
 */
public class UserPermissionsResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -7141990410826934883L;

	protected ConnectionResponse connection;
	protected PermissionResponse permissions;
	protected Long permissionableId;
	protected String permissionableType;
	protected Boolean admin;
	protected Boolean blocked;
	protected Boolean pending;
	protected Boolean exclude;
	protected ConnectionGroupResponse connectionGroup;
	protected Boolean friendGroup;

	public UserPermissionsResponse() {
		super();
	}

	public UserPermissionsResponse(final UserPermissionsResponse source) {
		super(source);
		this.connection = source.connection;
		this.permissions = source.permissions;
		this.permissionableId = source.permissionableId;
		this.permissionableType = source.permissionableType;
		this.admin = source.admin;
		this.blocked = source.blocked;
		this.pending = source.pending;
		this.exclude = source.exclude;
		this.connectionGroup = source.connectionGroup;
		this.friendGroup = source.friendGroup;
	}

	@SuppressWarnings("unchecked")
	protected UserPermissionsResponse(final Parcel in) {
		super(in);
		this.connection = in.readParcelable(ConnectionResponse.class.getClassLoader());
		this.permissions = in.readParcelable(PermissionResponse.class.getClassLoader());
		this.permissionableId = (Long) in.readValue(Long.class.getClassLoader());
		this.permissionableType = in.readString();
		this.admin = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.pending = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.exclude = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.connectionGroup = in.readParcelable(ConnectionGroupResponse.class.getClassLoader());
		this.friendGroup = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.connection, flags);
		dest.writeParcelable(this.permissions, flags);
		dest.writeValue(this.permissionableId);
		dest.writeString(this.permissionableType);
		dest.writeValue(this.admin);
		dest.writeValue(this.blocked);
		dest.writeValue(this.pending);
		dest.writeValue(this.exclude);
		dest.writeParcelable(this.connectionGroup, flags);
		dest.writeValue(this.friendGroup);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final UserPermissionsResponse that = (UserPermissionsResponse) o;
		return Objects.equals(this.connection, that.connection)
				&& Objects.equals(this.permissions, that.permissions)
				&& Objects.equals(this.permissionableId, that.permissionableId)
				&& Objects.equals(this.permissionableType, that.permissionableType)
				&& Objects.equals(this.admin, that.admin)
				&& Objects.equals(this.blocked, that.blocked)
				&& Objects.equals(this.pending, that.pending)
				&& Objects.equals(this.exclude, that.exclude)
				&& Objects.equals(this.connectionGroup, that.connectionGroup)
				&& Objects.equals(this.friendGroup, that.friendGroup);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.connection != null ? this.connection.hashCode() : 0);
		result = 31 * result + (this.permissions != null ? this.permissions.hashCode() : 0);
		result = 31 * result + (this.permissionableId != null ? this.permissionableId.hashCode() : 0);
		result = 31 * result + (this.permissionableType != null ? this.permissionableType.hashCode() : 0);
		result = 31 * result + (this.admin != null ? this.admin.hashCode() : 0);
		result = 31 * result + (this.blocked != null ? this.blocked.hashCode() : 0);
		result = 31 * result + (this.pending != null ? this.pending.hashCode() : 0);
		result = 31 * result + (this.exclude != null ? this.exclude.hashCode() : 0);
		result = 31 * result + (this.connectionGroup != null ? this.connectionGroup.hashCode() : 0);
		result = 31 * result + (this.friendGroup != null ? this.friendGroup.hashCode() : 0);
		return result;
	}

	public ConnectionResponse getConnection() {
		return internalGetCustomObj(this.connection, ConnectionResponse.class);
	}

	public void setConnection(final ConnectionResponse connection) {
		this.connection = connection;
	}

	public PermissionResponse getPermissions() {
		return internalGetCustomObj(this.permissions, PermissionResponse.class);
	}

	public void setPermissions(final PermissionResponse permissions) {
		this.permissions = permissions;
	}

	public Long getPermissionableId() {
		return internalGetLong(this.permissionableId);
	}

	public void setPermissionableId(final Long permissionableId) {
		this.permissionableId = permissionableId;
	}

	public String getPermissionableType() {
		return internalGetString(this.permissionableType);
	}

	public void setPermissionableType(final String permissionableType) {
		this.permissionableType = permissionableType;
	}

	public Boolean isAdmin() {
		return internalGetBoolean(this.admin);
	}

	public void setAdmin(final Boolean admin) {
		this.admin = admin;
	}

	public Boolean isBlocked() {
		return internalGetBoolean(this.blocked);
	}

	public void setBlocked(final Boolean blocked) {
		this.blocked = blocked;
	}

	public Boolean isPending() {
		return internalGetBoolean(this.pending);
	}

	public void setPending(final Boolean pending) {
		this.pending = pending;
	}

	public Boolean isExclude() {
		return internalGetBoolean(this.exclude);
	}

	public void setExclude(final Boolean exclude) {
		this.exclude = exclude;
	}

	public ConnectionGroupResponse getConnectionGroup() {
		return internalGetCustomObj(this.connectionGroup, ConnectionGroupResponse.class);
	}

	public void setConnectionGroup(final ConnectionGroupResponse connectionGroup) {
		this.connectionGroup = connectionGroup;
	}

	public Boolean isFriendGroup() {
		return internalGetBoolean(this.friendGroup);
	}

	public void setFriendGroup(final Boolean friendGroup) {
		this.friendGroup = friendGroup;
	}

	public static final Creator<UserPermissionsResponse> CREATOR = new Creator<UserPermissionsResponse>() {
		@Override
		public UserPermissionsResponse createFromParcel(final Parcel in) {
			return new UserPermissionsResponse(in);
		}

		@Override
		public UserPermissionsResponse[] newArray(final int size) {
			return new UserPermissionsResponse[size];
		}
	};
}
