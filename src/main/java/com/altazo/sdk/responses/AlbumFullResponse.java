package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.data.Permissions;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * AlbumFullResponse represents the details of an individual album including all permissions,
 * details, and child objects
 */
public class AlbumFullResponse extends AlbumResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -6019746858238817606L;

    protected Boolean albumAdmin;
    protected Boolean albumMember;
    protected List<AssetResponse> assets = new ArrayList<>();
    protected List<NoteFullResponse> comments = new ArrayList<>();
    protected CompletableActionResponse completableAction;
    protected List<ConnectionGroupShortResponse> connectionGroups = new ArrayList<>();
    protected List<ConnectionResponse> connections = new ArrayList<>();
    protected Long firstAlbumIdInStack;
    protected AccountMiniResponse firstFriend;
    protected Long lastAlbumIdInStack;
    protected List<LikeResponse> likes = new ArrayList<>();
    protected Boolean pendingAlbumMember;
    protected Permissions publicPermissions;
    protected Long rollingWindowEnd;
    protected Long rollingWindowNumber;
    protected Long rollingWindowStart;
    protected Long totalAlbumsInStack;
    protected Long totalFriendsCount;
    protected Long totalPeopleCount;
    protected Permissions userPermissions;
    @Since(3.16)
    protected String linkedObjectResponse;

    public static final Parcelable.Creator<AlbumFullResponse> CREATOR = new Parcelable.Creator<AlbumFullResponse>() {
        @Override
        public AlbumFullResponse createFromParcel(Parcel source) {
            return new AlbumFullResponse(source);
        }

        @Override
        public AlbumFullResponse[] newArray(int size) {
            return new AlbumFullResponse[size];
        }
    };

    public AlbumFullResponse() {
    }

    protected AlbumFullResponse(Parcel in) {
        super(in);
        this.albumAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.albumMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.assets = in.createTypedArrayList(AssetResponse.CREATOR);
        this.comments = in.createTypedArrayList(NoteFullResponse.CREATOR);
        this.completableAction = in.readParcelable(CompletableActionResponse.class.getClassLoader());
        this.connectionGroups = in.createTypedArrayList(ConnectionGroupShortResponse.CREATOR);
        this.connections = in.createTypedArrayList(ConnectionResponse.CREATOR);
        this.firstAlbumIdInStack = (Long) in.readValue(Long.class.getClassLoader());
        this.firstFriend = in.readParcelable(AccountMiniResponse.class.getClassLoader());
        this.lastAlbumIdInStack = (Long) in.readValue(Long.class.getClassLoader());
        this.likes = in.createTypedArrayList(LikeResponse.CREATOR);
        this.pendingAlbumMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.publicPermissions = in.readParcelable(Permissions.class.getClassLoader());
        this.rollingWindowEnd = (Long) in.readValue(Long.class.getClassLoader());
        this.rollingWindowNumber = (Long) in.readValue(Long.class.getClassLoader());
        this.rollingWindowStart = (Long) in.readValue(Long.class.getClassLoader());
        this.totalAlbumsInStack = (Long) in.readValue(Long.class.getClassLoader());
        this.totalFriendsCount = (Long) in.readValue(Long.class.getClassLoader());
        this.totalPeopleCount = (Long) in.readValue(Long.class.getClassLoader());
        this.userPermissions = in.readParcelable(Permissions.class.getClassLoader());
        this.linkedObjectResponse = in.readString();
    }

    public AlbumFullResponse(AlbumFullResponse template) {
        super(template);
        this.albumAdmin = template.albumAdmin;
        this.albumMember = template.albumMember;
        this.assets = template.assets;
        this.comments = template.comments;
        this.completableAction = template.completableAction;
        this.connectionGroups = template.connectionGroups;
        this.connections = template.connections;
        this.firstAlbumIdInStack = template.firstAlbumIdInStack;
        this.firstFriend = template.firstFriend;
        this.lastAlbumIdInStack = template.lastAlbumIdInStack;
        this.likes = template.likes;
        this.pendingAlbumMember = template.pendingAlbumMember;
        this.publicPermissions = template.publicPermissions;
        this.rollingWindowEnd = template.rollingWindowEnd;
        this.rollingWindowNumber = template.rollingWindowNumber;
        this.rollingWindowStart = template.rollingWindowStart;
        this.totalAlbumsInStack = template.totalAlbumsInStack;
        this.totalFriendsCount = template.totalFriendsCount;
        this.totalPeopleCount = template.totalPeopleCount;
        this.userPermissions = template.userPermissions;
        this.linkedObjectResponse = template.linkedObjectResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.albumAdmin);
        dest.writeValue(this.albumMember);
        dest.writeTypedList(this.assets);
        dest.writeTypedList(this.comments);
        dest.writeParcelable(this.completableAction, flags);
        dest.writeTypedList(this.connectionGroups);
        dest.writeTypedList(this.connections);
        dest.writeValue(this.firstAlbumIdInStack);
        dest.writeParcelable(this.firstFriend, flags);
        dest.writeValue(this.lastAlbumIdInStack);
        dest.writeTypedList(this.likes);
        dest.writeValue(this.pendingAlbumMember);
        dest.writeParcelable(this.publicPermissions, flags);
        dest.writeValue(this.rollingWindowEnd);
        dest.writeValue(this.rollingWindowNumber);
        dest.writeValue(this.rollingWindowStart);
        dest.writeValue(this.totalAlbumsInStack);
        dest.writeValue(this.totalFriendsCount);
        dest.writeValue(this.totalPeopleCount);
        dest.writeParcelable(this.userPermissions, flags);
        dest.writeString(this.linkedObjectResponse);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AlbumFullResponse that = (AlbumFullResponse) o;

        if (albumAdmin != null ? !albumAdmin.equals(that.albumAdmin) : that.albumAdmin != null)
            return false;
        if (albumMember != null ? !albumMember.equals(that.albumMember) : that.albumMember != null)
            return false;
        if (assets != null ? !assets.equals(that.assets) : that.assets != null) return false;
        if (comments != null ? !comments.equals(that.comments) : that.comments != null)
            return false;
        if (completableAction != null ? !completableAction.equals(that.completableAction) : that.completableAction != null)
            return false;
        if (connectionGroups != null ? !connectionGroups.equals(that.connectionGroups) : that.connectionGroups != null)
            return false;
        if (connections != null ? !connections.equals(that.connections) : that.connections != null)
            return false;
        if (firstAlbumIdInStack != null ? !firstAlbumIdInStack.equals(that.firstAlbumIdInStack) : that.firstAlbumIdInStack != null)
            return false;
        if (firstFriend != null ? !firstFriend.equals(that.firstFriend) : that.firstFriend != null)
            return false;
        if (lastAlbumIdInStack != null ? !lastAlbumIdInStack.equals(that.lastAlbumIdInStack) : that.lastAlbumIdInStack != null)
            return false;
        if (likes != null ? !likes.equals(that.likes) : that.likes != null) return false;
        if (pendingAlbumMember != null ? !pendingAlbumMember.equals(that.pendingAlbumMember) : that.pendingAlbumMember != null)
            return false;
        if (publicPermissions != null ? !publicPermissions.equals(that.publicPermissions) : that.publicPermissions != null)
            return false;
        if (rollingWindowEnd != null ? !rollingWindowEnd.equals(that.rollingWindowEnd) : that.rollingWindowEnd != null)
            return false;
        if (rollingWindowNumber != null ? !rollingWindowNumber.equals(that.rollingWindowNumber) : that.rollingWindowNumber != null)
            return false;
        if (rollingWindowStart != null ? !rollingWindowStart.equals(that.rollingWindowStart) : that.rollingWindowStart != null)
            return false;
        if (totalAlbumsInStack != null ? !totalAlbumsInStack.equals(that.totalAlbumsInStack) : that.totalAlbumsInStack != null)
            return false;
        if (totalFriendsCount != null ? !totalFriendsCount.equals(that.totalFriendsCount) : that.totalFriendsCount != null)
            return false;
        if (totalPeopleCount != null ? !totalPeopleCount.equals(that.totalPeopleCount) : that.totalPeopleCount != null)
            return false;
        if (userPermissions != null ? !userPermissions.equals(that.userPermissions) : that.userPermissions != null)
            return false;
        return linkedObjectResponse != null ? linkedObjectResponse.equals(that.linkedObjectResponse) : that.linkedObjectResponse == null;
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, BluetoothLESettings.decodeText(""))
                .append(albumAdmin).append(CancelableCallable.decodeString(""))
                .append(albumMember).append(BluetoothLESettings.decodeText("")).append(assets)
                .append(CancelableCallable.decodeString("")).append(comments)
                .append(BluetoothLESettings.decodeText("")).append(completableAction)
                .append(CancelableCallable.decodeString(""))
                .append(connectionGroups).append(BluetoothLESettings.decodeText("")).append(connections)
                .append(CancelableCallable.decodeString(""))
                .append(firstAlbumIdInStack).append(BluetoothLESettings.decodeText(""))
                .append(firstFriend).append(CancelableCallable.decodeString(""))
                .append(lastAlbumIdInStack).append(BluetoothLESettings.decodeText("")).append(likes)
                .append(CancelableCallable.decodeString(""))
                .append(pendingAlbumMember).append(BluetoothLESettings.decodeText(""))
                .append(publicPermissions).append(CancelableCallable.decodeString(""))
                .append(rollingWindowEnd).append(BluetoothLESettings.decodeText(""))
                .append(rollingWindowNumber)
                .append(CancelableCallable.decodeString(""))
                .append(rollingWindowStart).append(BluetoothLESettings.decodeText(""))
                .append(totalAlbumsInStack)
                .append(CancelableCallable.decodeString(""))
                .append(totalFriendsCount).append(BluetoothLESettings.decodeText(""))
                .append(totalPeopleCount).append(CancelableCallable.decodeString(""))
                .append(userPermissions).append(BluetoothLESettings.decodeText(""))
                .append(linkedObjectResponse).append('\'').append(CancelableCallable.decodeString(""))
                .append(super.toString()).toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (albumAdmin != null ? albumAdmin.hashCode() : 0);
        result = 31 * result + (albumMember != null ? albumMember.hashCode() : 0);
        result = 31 * result + (assets != null ? assets.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        result = 31 * result + (completableAction != null ? completableAction.hashCode() : 0);
        result = 31 * result + (connectionGroups != null ? connectionGroups.hashCode() : 0);
        result = 31 * result + (connections != null ? connections.hashCode() : 0);
        result = 31 * result + (firstAlbumIdInStack != null ? firstAlbumIdInStack.hashCode() : 0);
        result = 31 * result + (firstFriend != null ? firstFriend.hashCode() : 0);
        result = 31 * result + (lastAlbumIdInStack != null ? lastAlbumIdInStack.hashCode() : 0);
        result = 31 * result + (likes != null ? likes.hashCode() : 0);
        result = 31 * result + (pendingAlbumMember != null ? pendingAlbumMember.hashCode() : 0);
        result = 31 * result + (publicPermissions != null ? publicPermissions.hashCode() : 0);
        result = 31 * result + (rollingWindowEnd != null ? rollingWindowEnd.hashCode() : 0);
        result = 31 * result + (rollingWindowNumber != null ? rollingWindowNumber.hashCode() : 0);
        result = 31 * result + (rollingWindowStart != null ? rollingWindowStart.hashCode() : 0);
        result = 31 * result + (totalAlbumsInStack != null ? totalAlbumsInStack.hashCode() : 0);
        result = 31 * result + (totalFriendsCount != null ? totalFriendsCount.hashCode() : 0);
        result = 31 * result + (totalPeopleCount != null ? totalPeopleCount.hashCode() : 0);
        result = 31 * result + (userPermissions != null ? userPermissions.hashCode() : 0);
        result = 31 * result + (linkedObjectResponse != null ? linkedObjectResponse.hashCode() : 0);
        return result;
    }

    /**
     * A list of the AssetResponse images associated with the record.
     *
     * @return the assets
     */
    public List<AssetResponse> getAssets() {
        return internalGetList(new AtomicReference<>(assets));
    }

    /**
     * A list of the AssetResponse images associated with the record.
     *
     * @param assets the assets to set
     */
    public void setAssets(List<AssetResponse> assets) {
        this.assets = assets;
    }

    /**
     * A list of the NoteFullResponse comments associated with the record.
     *
     * @return the comments
     */
    public List<NoteFullResponse> getComments() {
        return internalGetList(new AtomicReference<>(comments));
    }

    /**
     * A list of the NoteFullResponse comments associated with the record.
     *
     * @param comments the comments to set
     */
    public void setComments(List<NoteFullResponse> comments) {
        this.comments = comments;
    }

    /**
     * A CompletableActionResponse that represents the completable interactions of the
     * authenticated user with this object.
     *
     * @return the completableAction
     */
    public CompletableActionResponse getCompletableAction() {
        return internalGetCustomObj(new AtomicReference<>(completableAction)
                , CompletableActionResponse.class);
    }

    /**
     * A CompletableActionResponse that represents the completable interactions of the
     * authenticated user with this object.
     *
     * @param completableAction the completableAction to set
     */
    public void setCompletableAction(CompletableActionResponse completableAction) {
        this.completableAction = completableAction;
    }

    /**
     * A list of the ConnectionGroupShortResponse Connection Groups associated with the record.
     *
     * @return the connectionGroups
     */
    public List<ConnectionGroupShortResponse> getConnectionGroups() {
        return internalGetList(new AtomicReference<>(connectionGroups));
    }

    /**
     * A list of the ConnectionGroupShortResponse Connection Groups associated with the record.
     *
     * @param connectionGroups the connectionGroups to set
     */
    public void setConnectionGroups(List<ConnectionGroupShortResponse> connectionGroups) {
        this.connectionGroups = connectionGroups;
    }

    /**
     * A list of the ConnectionResponse connections associated with the record.
     *
     * @return the connections
     */
    public List<ConnectionResponse> getConnections() {
        return internalGetList(new AtomicReference<>(connections));
    }

    /**
     * A list of the ConnectionResponse connections associated with the record.
     *
     * @param connections the connections to set
     */
    public void setConnections(List<ConnectionResponse> connections) {
        this.connections = connections;
    }

    /**
     * The album id of the first album in the stack.
     *
     * @return the firstAlbumIdInStack
     */
    public Long getFirstAlbumIdInStack() {
        return internalGetId(new AtomicReference<>(firstAlbumIdInStack));
    }

    /**
     * The album id of the first album in the stack.
     *
     * @param firstAlbumIdInStack the firstAlbumIdInStack to set
     */
    public void setFirstAlbumIdInStack(Long firstAlbumIdInStack) {
        this.firstAlbumIdInStack = firstAlbumIdInStack;
    }

    /**
     * Minimal profile data of the first friend on the album.
     *
     * @return the firstFriend
     */
    public AccountMiniResponse getFirstFriend() {
        return internalGetCustomObj(new AtomicReference<>(firstFriend)
                , AccountMiniResponse.class);
    }

    /**
     * Minimal profile data of the first friend on the album.
     *
     * @param firstFriend the firstFriend to set
     */
    public void setFirstFriend(AccountMiniResponse firstFriend) {
        this.firstFriend = firstFriend;
    }

    /**
     * The album id of the last album in the stack.
     *
     * @return the lastAlbumIdInStack
     */
    public Long getLastAlbumIdInStack() {
        return internalGetId(new AtomicReference<>(lastAlbumIdInStack));
    }

    /**
     * The album id of the last album in the stack.
     *
     * @param lastAlbumIdInStack the lastAlbumIdInStack to set
     */
    public void setLastAlbumIdInStack(Long lastAlbumIdInStack) {
        this.lastAlbumIdInStack = lastAlbumIdInStack;
    }

    /**
     * A list of the LikeResponse likes associated with the record.
     *
     * @return the likes
     */
    public List<LikeResponse> getLikes() {
        return internalGetList(new AtomicReference<>(likes));
    }

    /**
     * A list of the LikeResponse likes associated with the record.
     *
     * @param likes the likes to set
     */
    public void setLikes(List<LikeResponse> likes) {
        this.likes = likes;
    }

    /**
     * The linked object response for this record; never null.
     *
     * @return the linkedObjectResponse
     */
    public synchronized String getLinkedObjectResponse() {
        if (linkedObjectResponse == null) {
            this.linkedObjectResponse = "";
        }
        return linkedObjectResponse;
    }

    /**
     * The linked object response for this record.
     *
     * @param linkedObjectResponse the linkedObjectResponse to set
     */
    public synchronized void setLinkedObjectResponse(String linkedObjectResponse) {
        this.linkedObjectResponse = linkedObjectResponse;
    }

    /**
     * The permissions of non album members on the album.
     *
     * @return the publicPermissions
     */
    public Permissions getPublicPermissions() {
        return internalGetCustomObj(new AtomicReference<>(publicPermissions)
                , Permissions.class);
    }

    /**
     * The permissions of non album members on the album.
     *
     * @param publicPermissions the publicPermissions to set
     */
    public void setPublicPermissions(Permissions publicPermissions) {
        this.publicPermissions = publicPermissions;
    }

    /**
     * The end timestamp of the rolling window.
     *
     * @return the rollingWindowEnd
     */
    public Long getRollingWindowEnd() {
        return internalGetTimestamp(new AtomicReference<>(rollingWindowEnd));
    }

    /**
     * The end timestamp of the rolling window.
     *
     * @param rollingWindowEnd the rollingWindowEnd to set
     */
    public void setRollingWindowEnd(Long rollingWindowEnd) {
        this.rollingWindowEnd = rollingWindowEnd;
    }

    /**
     * The rolling window number, read as a timestamp.
     *
     * @return the rollingWindowNumber
     */
    public Long getRollingWindowNumber() {
        return internalGetTimestamp(new AtomicReference<>(rollingWindowNumber));
    }

    /**
     * The rolling window number, read as a timestamp.
     *
     * @param rollingWindowNumber the rollingWindowNumber to set
     */
    public void setRollingWindowNumber(Long rollingWindowNumber) {
        this.rollingWindowNumber = rollingWindowNumber;
    }

    /**
     * The start timestamp of the rolling window.
     *
     * @return the rollingWindowStart
     */
    public Long getRollingWindowStart() {
        return internalGetTimestamp(new AtomicReference<>(rollingWindowStart));
    }

    /**
     * The start timestamp of the rolling window.
     *
     * @param rollingWindowStart the rollingWindowStart to set
     */
    public void setRollingWindowStart(Long rollingWindowStart) {
        this.rollingWindowStart = rollingWindowStart;
    }

    /**
     * Number of albums in the current stack
     *
     * @return the totalAlbumsInStack
     */
    public Long getTotalAlbumsInStack() {
        return internalGetCountLong(new AtomicReference<>(totalAlbumsInStack));
    }

    /**
     * Number of albums in the current stack
     *
     * @param totalAlbumsInStack the totalAlbumsInStack to set
     */
    public void setTotalAlbumsInStack(Long totalAlbumsInStack) {
        this.totalAlbumsInStack = totalAlbumsInStack;
    }

    /**
     * Number of friends associated with this entity.
     *
     * @return the totalFriendsCount
     */
    public Long getTotalFriendsCount() {
        return internalGetCountLong(new AtomicReference<>(totalFriendsCount));
    }

    /**
     * Number of friends associated with this entity.
     *
     * @param totalFriendsCount the totalFriendsCount to set
     */
    public void setTotalFriendsCount(Long totalFriendsCount) {
        this.totalFriendsCount = totalFriendsCount;
    }

    /**
     * Number of people associated with this entity.
     *
     * @return the totalPeopleCount
     */
    public Long getTotalPeopleCount() {
        return internalGetCountLong(new AtomicReference<>(totalPeopleCount));
    }

    /**
     * Number of people associated with this entity.
     *
     * @param totalPeopleCount the totalPeopleCount to set
     */
    public void setTotalPeopleCount(Long totalPeopleCount) {
        this.totalPeopleCount = totalPeopleCount;
    }

    /**
     * The permissions of the authenticated user on the album.
     *
     * @return the userPermissions
     */
    public Permissions getUserPermissions() {
        return internalGetCustomObj(new AtomicReference<>(userPermissions)
                , Permissions.class);
    }

    /**
     * The permissions of the authenticated user on the album.
     *
     * @param userPermissions the userPermissions to set
     */
    public void setUserPermissions(Permissions userPermissions) {
        this.userPermissions = userPermissions;
    }

    /**
     * Specifies if the authenticated  user is an album administrator.
     *
     * @return the albumAdmin
     */
    public Boolean isAlbumAdmin() {
        return internalGetBoolean(new AtomicReference<>(albumAdmin));
    }

    /**
     * Specifies if the authenticated  user is a album member.
     *
     * @return the albumMember
     */
    public Boolean isAlbumMember() {
        return internalGetBoolean(new AtomicReference<>(albumMember));
    }

    /**
     * Specifies if the authenticated  user is a pending album member.
     *
     * @return the pendingAlbumMember
     */
    public Boolean isPendingAlbumMember() {
        return internalGetBoolean(new AtomicReference<>(pendingAlbumMember));
    }

    /**
     * Specifies if the authenticated  user is an album administrator.
     *
     * @param albumAdmin the albumAdmin to set
     */
    public void setAlbumAdmin(Boolean albumAdmin) {
        this.albumAdmin = albumAdmin;
    }

    /**
     * Specifies if the authenticated  user is an album member.
     *
     * @param albumMember the albumMember to set
     */
    public void setAlbumMember(Boolean albumMember) {
        this.albumMember = albumMember;
    }

    /**
     * Specifies if the authenticated  user is a pending album member.
     *
     * @param pendingAlbumMember the pendingAlbumMember to set
     */
    public void setPendingAlbumMember(Boolean pendingAlbumMember) {
        this.pendingAlbumMember = pendingAlbumMember;
    }
}
