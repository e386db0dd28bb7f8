/*
 * Models a connection to another account as a Parcelable that Compose can observe. Most display
 * and follow fields are backed by snapshot state, so writing them triggers recomposition. Each
 * secondary constructor fills only the fields its source carries and leaves the rest at their
 * declared defaults. Follow and unfollow run in a caller-supplied scope, delegate to an
 * IWorksOnFollowable, update isFollowing only on success and report the outcome through LiveData.
 * The friendship actions are suspend calls that hand this object to an IWorksOnFriendable.
 */
package com.altazo.app_common.datamodel.connections

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.sdk.responses.ConnectionResponse
import com.altazo.sdk.responses.UserPermissionsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only id is in the primary constructor, so the generated equals, hashCode and copy look only at
 * id. Two instances with the same id compare equal even when every other field differs.
 */
data class Connection(
    val id: Long = -1
) : Parcelable, IFollowable, IFriendable {
    /**
     * The value -1 marks an unknown account, and isValid tests for exactly this value.
     */
    override var connectionAccountId: Long by mutableLongStateOf(-1)
    override var name: String by mutableStateOf("")
    var handle: String by mutableStateOf("")
    override var photoUrl: String by mutableStateOf("")

    override var isFollowing:Boolean  by mutableStateOf(false)
    var isFollower: Boolean  by mutableStateOf(false)
    var isBlocked: Boolean by mutableStateOf(false)
    var isPending: Boolean by mutableStateOf(false)
    /**
     * This field and the admin and permission fields below are plain vars rather than snapshot
     * state, so changing them does not trigger recomposition.
     */
    var permissionableType: String = "NULL"
    var permissionableId: Long = -1
    var isVerified by mutableStateOf(false)
    var isAdmin: Boolean = false
    var permissionAdd: Boolean = false
    var permissionDelete: Boolean = false
    var permissionRead: Boolean = false
    var permissionWrite:Boolean = false
    /** The account that sent the friend request of this connection, null while none is known. */
    var connectionRequestorAccountId: Long? = null
    /** The account the friend request of this connection is about (its receiver), null while none is known. */
    var connectionAboutAccountId: Long? = null

    /**
     * Copies the stored entity field by field. isVerified is not among the copied fields, so it
     * stays false.
     */
    constructor(connectionEntity: ConnectionEntity): this(connectionEntity.connectionId) {
        connectionAccountId = connectionEntity.connectionAccountId
        name = connectionEntity.name
        handle = connectionEntity.handle
        photoUrl = connectionEntity.photoUrl
        isFollowing = connectionEntity.isFollowing
        isFollower = connectionEntity.isFollower
        isBlocked = connectionEntity.isBlocked
        isAdmin = connectionEntity.isAdmin
        isPending = connectionEntity.isPending
        permissionableId = connectionEntity.permissionableId
        permissionableType = connectionEntity.permissionableType
        permissionAdd = connectionEntity.permissionAdd
        permissionDelete = connectionEntity.permissionDelete
        permissionRead = connectionEntity.permissionRead
        permissionWrite = connectionEntity.permissionWrite
    }

    /**
     * Delegates to the ConnectionResponse constructor with the nested connection, which fills the
     * id, name, handle, photo and follow flags. This constructor then overlays the block, admin,
     * pending and permission values.
     */
    constructor(userPermissionsResponse: UserPermissionsResponse) : this(userPermissionsResponse.connection){
        isBlocked = userPermissionsResponse.isBlocked
        isAdmin = userPermissionsResponse.isAdmin
        isPending = userPermissionsResponse.isPending
        permissionableId = userPermissionsResponse.permissionableId
        permissionableType = userPermissionsResponse.permissionableType
        permissionAdd = userPermissionsResponse.permissions.canAdd()
        permissionDelete = userPermissionsResponse.permissions.canDelete()
        permissionRead = userPermissionsResponse.permissions.canRead()
        permissionWrite = userPermissionsResponse.permissions.canWrite()
        isVerified = userPermissionsResponse.connection.isVerifiedUser()
    }

    constructor(connection: ConnectionResponse) : this(connection.connectionId) {
        connectionAccountId = connection.connectionAccountId
        name = connection.display
        handle = connection.personalAudienceName
        photoUrl = connection.profileImage
        isFollowing = connection.isFollowing
        isFollower = connection.isFollower
        isVerified = connection.isVerifiedUser
    }

    /**
     * Uses id 0 instead of the -1 default and marks the connection as admin. Both follow flags are
     * set to false.
     */
    constructor(user: User) : this(0) {
        connectionAccountId = user.id
        name = user.fullname()
        handle = user.handle
        photoUrl = user.photoUrl
        isFollowing = false
        isFollower = false
        isAdmin = true
        isVerified = user.isVerified
    }

    /**
     * Only the connection id and account id are read back; every other field keeps its declared
     * default after unparcelling.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        // Reads must follow the write order in writeToParcel: the id first, then the account id.
        connectionAccountId = parcel.readLong()
    }

    // Only the connection id and the account id are parcelled, in that order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(connectionAccountId)
    }

    /**
     * Only the account id is checked. A connection that still has id -1 but has an account id
     * counts as valid, for example one built from a User with account id 42.
     */
    fun isValid(): Boolean {
        return connectionAccountId != -1L
    }

    override fun performFollow(
        scope: CoroutineScope,
        worksOnFollowable: IWorksOnFollowable?
    ): MutableLiveData<Boolean> {
        // The LiveData is returned right away, before the coroutine has run. Its value arrives
        // later through postValue, which may be called from any thread.
        val result = MutableLiveData<Boolean>()
        scope.launch {
            // When worksOnFollowable is null, status becomes false, isFollowing is left unchanged
            // and false is posted.
            val status = worksOnFollowable?.performFollowOn(this@Connection) ?: false
            if (status) {
                // The state changes before the result is posted, so an observer reacting to true
                // already sees isFollowing updated.
                isFollowing = true
            }
            result.postValue(status)
        }
        return result
    }

    override fun performUnFollow(
        scope: CoroutineScope,
        worksOnFollowable: IWorksOnFollowable?
    ): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        scope.launch {
            val status = worksOnFollowable?.performUnFollowOn(this@Connection) ?: false
            if (status) {
                // Mirrors performFollow: isFollowing is cleared only when the unfollow reports
                // success.
                isFollowing = false
            }
            result.postValue(status)
        }
        return result
    }

    override suspend fun performRequestFriendship(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable?,
        approvalNeeded: Boolean
    ): Boolean {
        // Passes this connection as the target. A null worksOnFriendable gives false and nothing
        // is attempted. The accept, reject, remove and unfriend methods below follow the same
        // rule.
        return worksOnFriendable?.performRequestFriendship(myAccountId, this, approvalNeeded) ?: false
    }

    override suspend fun performAcceptFriendshipRequest(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable?
    ): Boolean {
        return worksOnFriendable?.performAcceptFriendshipRequest(myAccountId, this) ?: false
    }

    override suspend fun performRejectFriendshipRequest(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable?
    ): Boolean {
        return worksOnFriendable?.performRejectFriendshipRequest(myAccountId, this) ?: false
    }

    override suspend fun performRemoveFriendshipRequest(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable?
    ): Boolean {
        return worksOnFriendable?.performRemoveFriendshipRequest(myAccountId, this) ?: false
    }

    override suspend fun performUnfriend(
        myAccountId: Long,
        worksOnFriendable: IWorksOnFriendable?
    ): Boolean {
        return worksOnFriendable?.performUnfriend(myAccountId, this) ?: false
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object must be named CREATOR so that Android's Parcelable machinery can find
     * it and rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Connection> {
        override fun createFromParcel(parcel: Parcel): Connection {
            return Connection(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Connection?> {
            return arrayOfNulls(size)
        }
    }
}
