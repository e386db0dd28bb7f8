/*
 * User holds one account's profile as a Parcelable data class behind IUser, with companion
 * factories that build it from a stored UserEntity and from four server response types. The
 * factories share a pattern: split a display name into first and last names, use -1L or "" where
 * values are missing, then attach a location where the source has one. The update methods launch
 * work in the caller's CoroutineScope, delegate it to IWorksOnAccount, and post the outcome to a
 * MutableLiveData that is returned at once. State declared outside the constructor (location,
 * distance, block/flag flags, pending audience edits, the cached blob object) is not parceled, and
 * data-class equals and copy ignore it.
 */
package com.altazo.app_common.datamodel.user

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.google.common.collect.Sets
import com.altazo.app_common.datamodel.interfaces.IUser
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.datamodel.user.AppBlob
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.helpers.StringHelper
import com.altazo.sdk.responses.AccountShortResponse
import com.altazo.sdk.responses.ConnectionResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.UserLocationResponse
import com.altazo.sdk.xtn.toAccountType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only the constructor properties are written by Parcelize and used by the generated
 * equals/hashCode. Defaults of -1L for ids and "" for text mark values the source did not supply.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class User(
    override var id: Long = -1L,
    override var firstName: String = "",
    override var lastName: String = "",
    override var handle: String = "",
    override var handleId: Long = -1L,
    override var isVerified: Boolean = false,
    override var bio: String = "",
    override var photoId: Long = -1L,
    override var photoUrl: String = "",
    override var audiences: List<Long> = emptyList(),
    override val appBlob: String = "",
    override val contactEmail: String = "",
    override val contactPhoneNumber: String = "",
    override val ticketsAvailable: Long = -1L,
    override val isAdmin: Boolean = false,
    override val accountType: AccountType = AccountType.MEMBER
) : IUser, Parcelable
{
    // Flagging and blocking both identify this user by its account id under the ACCOUNT class
    // name, so the two share one identity.
    override val flagableId:Long
        get() = id

    override val flagableType:String
        get() = ClassNameApiMap.ACCOUNT.toString()

    override val blockableId: Long
        get() = id

    override val blockableType:String
        get() = ClassNameApiMap.ACCOUNT.toString()

    // These fields live outside the constructor, so an unparceled or copied User gets them back at
    // their initial values.
    @IgnoredOnParcel
    override var distance:Double? = null
    @IgnoredOnParcel
    override var isBlocked = false
    @IgnoredOnParcel
    override var isFlagged = false
    @IgnoredOnParcel
    override var location:AppLocation? = null

    // Audience edits waiting to be sent. performUpdate clears both lists only after a successful
    // update.
    @IgnoredOnParcel
    override var audiencesToAdd = mutableListOf<Long>()
    @IgnoredOnParcel
    override var audiencesToRemove = mutableListOf<Long>()

    // Holds the parsed form of appBlob. It is not parceled, so it is rebuilt on first read after
    // unparceling.
    @IgnoredOnParcel
    private var _appBlobObject: AppBlob? = null

    // Calls generateAppBlobObject on the first read and returns that same object on every later
    // read of this instance.
    override val appBlobObject: AppBlob
        get() {
            if (_appBlobObject == null) {
                _appBlobObject = generateAppBlobObject()
            }
            return _appBlobObject!!
        }

    // The returned LiveData has no value until the coroutine posts. postValue is used because the
    // coroutine may run off the main thread. The update is sent with markUserAsLoggedIn set to
    // true.
    override fun performUpdate(scope:CoroutineScope, worksOnAccount:IWorksOnAccount): MutableLiveData<IUser> {
        val data = MutableLiveData<IUser>()

        scope.launch {
            val result = worksOnAccount.performUpdate(this@User, markUserAsLoggedIn = true)
            // The pending audience lists are cleared only when the response is a valid user, so
            // they still hold the pending edits after a failed update. The response is posted
            // either way.
            if (result.response!!.isValidUser()) {
                // Clear the pending audience changes
                audiencesToAdd.clear()
                audiencesToRemove.clear()
            }
            data.postValue(result.response!!)
        }
        return data
    }

    // The image update runs through IWorksOnAccount with the given uri and a true flag. Whatever
    // comes back, null included, is posted to the returned LiveData.
    override fun performUpdateProfileImage(scope:CoroutineScope, worksOnAccount:IWorksOnAccount, uri:String): MutableLiveData<IUser> {
        val data = MutableLiveData<IUser>()

        scope.launch {
            val pair = worksOnAccount.performUpdateProfileImage(this@User, uri, true)
            if (pair?.isValidUser() == true) {
            }
            data.postValue(pair)
        }
        return data
    }

    // The handle update follows the same path as the image update: delegate, then post the
    // possibly null result.
    override fun performUpdateProfileHandle(scope:CoroutineScope, worksOnAccount:IWorksOnAccount, updatedHandle:String): MutableLiveData<IUser> {
        val data = MutableLiveData<IUser>()

        scope.launch {
            val pair = worksOnAccount.performUpdateProfileHandle(this@User, updatedHandle, true)
            if (pair?.isValidUser() == true) {
            }
            data.postValue(pair)
        }
        return data
    }

    // This returns a plain Boolean rather than LiveData, so it must be called from a coroutine.
    override suspend fun performValidateHandleIsAvailable(worksOnAccount:IWorksOnAccount, updatedHandle:String): Boolean {
        return worksOnAccount.performValidateHandleIsAvailable(this@User, updatedHandle)
    }

    /**
     * Return a new user with the given properties in the copy
     */
    fun copy(
        id: Long = this.id,
        firstName: String = this.firstName,
        lastName: String = this.lastName,
        photoId: Long = this.photoId,
        photoUrl: String = this.photoUrl,
        bio: String = this.bio,
        audiences: List<Long> = this.audiences,
        appBlob: String = this.appBlob,
        contactPhoneNumber: String = this.contactPhoneNumber,
        contactEmail: String = this.contactEmail,
        accountType: AccountType = this.accountType
    ): User {
        // Only the parameters above can change in the copy. The handle, handleId, isVerified,
        // ticketsAvailable and isAdmin values always come from this instance. Non-constructor
        // state such as location, distance and pending audiences starts fresh.
        return User(
            id = id,
            firstName = firstName,
            lastName = lastName,
            photoId = photoId,
            photoUrl = photoUrl,
            bio = bio,
            audiences = audiences,
            appBlob = appBlob,
            contactPhoneNumber = contactPhoneNumber,
            contactEmail = contactEmail,
            handle = this.handle,
            handleId = this.handleId,
            isVerified = this.isVerified,
            ticketsAvailable = this.ticketsAvailable,
            isAdmin = this.isAdmin,
            accountType = accountType
        )
    }

    /**
     * Return whether this user has equivalent content to another user.
     * This method is NOT a general equality; it compares a specific subset
     * of the attributes.
     */
    fun isEquivalent(other: User): Boolean {

        // isVerified, the contact fields, ticketsAvailable, isAdmin and accountType are left out
        // of this comparison.
        if (this.id != other.id) return false
        if (this.firstName != other.firstName) return false
        if (this.lastName != other.lastName) return false
        if (this.photoId != other.photoId) return false
        if (this.photoUrl != other.photoUrl) return false
        if (this.handle != other.handle) return false
        if (this.handleId != other.handleId) return false
        if (this.bio != other.bio) return false
        // Audiences are compared as sets, so order and duplicates do not matter. For example, [1,
        // 2, 2] and [2, 1] have an empty symmetric difference and count as equal.
        if (Sets.symmetricDifference(this.audiences.toSet(), other.audiences.toSet()).isNotEmpty()) return false
        // This reads appBlobObject on both users, which builds and caches each one's parsed blob
        // if it is not built yet.
        if (this.appBlobObject != other.appBlobObject) return false

        return true
    }

    /**
     * False is the default. When true, the who are you check is forced
     */
    @IgnoredOnParcel
    @Transient
    internal var ForceWhoAreYou = false
        // The private setter means only code inside User can set this. Being Transient and
        // IgnoredOnParcel, it reads false again on a parceled copy.
        private set
    /**
     * Perform who are you check (full name and email address)
     */
    fun requiresWhoAreYou(override:Boolean):Boolean {
        // Any single condition triggers the check. The "Guest" prefix test ignores case, so a
        // first name like "guestina" or "GUEST1" counts as a guest name.
        return firstName.isEmpty() || firstName.startsWith(GuestName, true) ||
                lastName.isEmpty() || lastName.startsWith(GuestName, true) ||
                handle.isEmpty() ||
                contactEmail.isEmpty() ||
                ForceWhoAreYou || override

    }

    // The check is an exact membership test on the audience id list.
    fun hasAudience(audience:Long):Boolean {
        return audiences.contains(audience)
    }

    // This is true for an empty list, since containsAll of nothing holds. With audiences [3, 5],
    // checking [5, 9] returns false.
    fun hasAudiences(audiencesToCheck:List<Long>):Boolean {
        return audiences.containsAll(audiencesToCheck)
    }

    // This is false for an empty list. With audiences [3, 5], checking [5, 9] returns true because
    // 5 is shared.
    fun hasAnyAudiences(audiencesToCheck:List<Long>):Boolean {
        return audiencesToCheck.toSet().intersect(audiences).isNotEmpty()
    }

    // Guest status here comes from accountType alone, separately from the name-based guest test in
    // requiresWhoAreYou.
    fun hasGuestRole():Boolean {
        return this.accountType == AccountType.GUEST
    }

    companion object {

        /**
         * The check compares ids only, so a User rebuilt from any source matches as long as its id
         * equals AccountHelp.accountIdSafe().
         */
        fun isLoggedInUser(user: User): Boolean {
            return user.id == AccountHelp.accountIdSafe()
        }

        /**
         * Does the logged in user have the given audience.
         */
        fun loggedInHasAudience(audience:Long):Boolean {
            // The stored profile is converted with a from overload and must pass isValidUser
            // before its audiences are consulted; otherwise the result is false.
            val user = from(AccountHelp.profile())
            if (user.isValidUser()) return user.hasAudience(audience)
            return false
        }

        /**
         * Unlike the response factories, this one copies isAdmin as stored instead of deriving it.
         * An accountType string that AccountType cannot parse becomes AccountType.NULL, and
         * ticketsAvailable stays -1L.
         */
        fun from(userEntity: UserEntity): User {
            val user = User(
                id = userEntity.userId,
                firstName = userEntity.firstName,
                lastName = userEntity.lastName,
                handle = userEntity.handle,
                handleId = userEntity.handleId,
                isVerified = userEntity.isVerified,
                bio = userEntity.bio,
                photoId = userEntity.photoId,
                photoUrl = userEntity.photoUrl,
                audiences = userEntity.audiences,
                appBlob = userEntity.appBlob,
                contactEmail = userEntity.contactEmail,
                contactPhoneNumber = userEntity.contactPhoneNumber,
                isAdmin = userEntity.isAdmin,
                accountType = AccountType.valueOfOrNull(userEntity.accountType) ?: AccountType.NULL
            )
            // A location is attached only when both coordinates are present, with an empty display
            // text as the fallback.
            if (userEntity.latitude != null && userEntity.longitude != null)
                user.location = AppLocation(userEntity.locationDisplay ?: "", userEntity.latitude, userEntity.longitude)
            return user
        }

        fun from(connection: ConnectionResponse?): User {
            // The split stops at the first space, giving at most two parts. "Ana Maria Lopez"
            // becomes "Ana" and "Maria Lopez", "Cher" becomes "Cher" and "", and a null display
            // leaves both names "".
            val nameParts = connection?.display?.split(" ", ignoreCase=true, limit = 2)
            val numParts = nameParts?.size ?: 0
            val lastName = if (numParts <= 1) "" else nameParts?.get(numParts - 1) ?: ""
            // A connection carries no asset id or contact data, so photoId stays -1L and the
            // email, phone and audiences stay empty.
            val user = User(
                    id = connection?.connectionAccountId ?: -1L,
                    firstName = nameParts?.get(0) ?: "",
                    lastName = lastName,
                    handle = connection?.personalAudienceName ?: "",
                    handleId = connection?.personalAudienceId ?: -1L,
                    isVerified = connection?.isVerifiedUser ?: false,
                    bio = connection?.aboutUs ?: "",
                    photoId = -1L,
                    photoUrl = connection?.profileImage ?: "",
                    audiences = emptyList(),
                    appBlob = "",
                    contactEmail = "",
                    contactPhoneNumber = "",
                    isAdmin = isAdmin(connection?.connectionAccountType ?: AccountType.NULL),
                    accountType = connection?.connectionAccountType ?: AccountType.NULL
            )
            // The location is always attached here, even when latitude or longitude is null.
            user.location = AppLocation(connection?.locationDisplay ?: "", connection?.latitude, connection?.longitude)

            return user
        }

        fun from(user: UserLocationResponse): User {

            // This uses the same two-part split as the connection factory. "Ana Maria Lopez" gives
            // firstName "Ana" and lastName "Maria Lopez".
            val nameParts = user.display?.split(" ", ignoreCase=true, limit = 2)
            val numParts = nameParts?.size ?: 0
            val lastName = if (numParts <= 1) "" else nameParts?.get(numParts - 1) ?: ""
            val u = User(
                    id = user.accountId ?: -1L,
                    firstName = nameParts?.get(0) ?: "",
                    lastName = lastName,
                    handle = user.personalAudienceName ?: "",
                    handleId = user.personalAudienceId ?: -1L,
                    isVerified = user.isVerifiedUser ?: false,
                    bio = user.aboutUs ?: "",
                    photoId = user.profileAvatar.assetId,
                    photoUrl = user.profileAvatar.fullURL,
                    audiences = emptyList(),
                    appBlob = "",
                    contactEmail = "",
                    contactPhoneNumber = "",
                isAdmin = isAdmin(user.accountType),
                accountType = user.accountType
            )
            // As with connections, a location object is set whether or not coordinates were
            // supplied.
            u.location = AppLocation(user.locationDisplay ?: "", user.latitude, user.longitude)

            try {
                u.distance = user.distanceFromMe.toDoubleOrNull()
            } catch (e:Throwable) {
                LogCat.w("User", "Unable to convert distance string ${user.distanceFromMe} to Double", e)
            }

            return u
        }

        fun from(profile: ProfileResponse?): User {

            // The first-name field is split only when no last name is stored. With an empty last
            // name, "Ana Maria Lopez" becomes "Ana" and "Maria Lopez". With a stored last name,
            // both fields are used exactly as given.
            val nameParts = profile?.profileInfo?.contact?.firstName?.split(" ", ignoreCase=true, limit = 2)
            val numParts = nameParts?.size ?: 0
            val storedLastName = profile?.profileInfo?.contact?.lastName
            val firstName = if (storedLastName.isNullOrEmpty()) {
                nameParts?.get(0) ?: ""
            } else profile?.profileInfo?.contact?.firstName ?: ""
            val lastName = if (storedLastName.isNullOrEmpty()) {
                if (numParts <= 1) ""
                else nameParts?.get(numParts - 1) ?: ""
            } else profile?.profileInfo?.contact?.lastName ?: ""
            // Missing ticketsAvailable defaults to 0L here, not the -1L default used elsewhere.
            // Audiences come from the comma-separated audienceIds text.
            val user = User(
                    id = profile?.profileInfo?.accountId ?: -1L,
                    firstName = firstName,
                    lastName = lastName,
                    handle = profile?.appInfo?.personalAudience?.name ?: "",
                    handleId = profile?.appInfo?.personalAudience?.id ?: -1L,
                    isVerified = profile?.profileInfo?.isVerifiedUser ?: false,
                    bio = profile?.profileInfo?.aboutUs ?: "",
                    photoId = profile?.profileInfo?.profileAvatar?.assetId ?: -1L,
                    photoUrl = profile?.profileInfo?.profileAvatar?.fullURL ?: "",
                    audiences = StringHelper.extractCommaSeparatedLongs(profile?.audienceIds ?: ""),
                    appBlob = profile?.appInfo?.appBlob ?: "",
                    contactEmail = profile?.profileInfo?.contact?.contactInfo?.emailAddress ?: "",
                    contactPhoneNumber = profile?.profileInfo?.contact?.contactInfo?.cellPhone ?: "",
                    ticketsAvailable = profile?.appInfo?.ticketsAvailable ?: 0L,
                isAdmin = isAdmin(profile?.profileInfo?.accountType ?: AccountType.NULL),
                accountType = profile?.profileInfo?.accountType ?: AccountType.NULL
            )
            user.location = AppLocation(profile?.profileInfo?.locationDisplay ?: "", profile?.profileInfo?.latitude, profile?.profileInfo?.longitude)

            return user
        }

        fun from(account: AccountShortResponse?): User {

            // Unlike the other factories, this one splits on every space and takes only the last
            // word as lastName. For "Ana Maria Lopez", lastName is "Lopez" and firstName is built
            // from "Ana" and "Maria". A single word becomes firstName with an empty lastName.
            val nameParts = account?.display?.split(" ")
            val numParts = nameParts?.size ?: 0
            val firstName = (if (numParts > 1) nameParts?.joinToString(separator = " ", limit = numParts - 1, truncated = "") else account?.display) ?: ""
            val lastName = (if (numParts > 1) nameParts?.get(numParts - 1) else null) ?: ""
            // handleId is not supplied and stays -1L, and no location is attached for a short
            // account.
            val user = User(
                    id = account?.accountId ?: -1L,
                    firstName = firstName,
                    lastName = lastName,
                    handle = account?.personalAudienceName ?: "",
                    isVerified = account?.verifiedUser ?: false,
                    bio = "",
                    photoId = -1L,
                    photoUrl = account?.profileImage ?: "",
                    audiences = emptyList(),
                    appBlob = "",
                    contactEmail = account?.contactEmail ?: "",
                    contactPhoneNumber = "",
                isAdmin = isAdmin(account?.accountType ?: AccountType.NULL),
                accountType = account?.accountType ?: AccountType.NULL
            )

            return user
        }

        /**
         * requiresWhoAreYou matches first and last names against this prefix, ignoring case.
         */
        const val GuestName = "Guest"
        const val GuestPassword = "GUEST_PASSWORD_PLACEHOLDER"

        /**
         * The three types EXECUTIVE, RETAILER_GROUP and RETAILER count as admin; MEMBER, GUEST,
         * NULL and any other type do not. The response factories derive their isAdmin value here.
         */
        fun isAdmin(accountType: AccountType):Boolean {
            return accountType == AccountType.EXECUTIVE || accountType == AccountType.RETAILER_GROUP || accountType == AccountType.RETAILER
        }
    }
}
