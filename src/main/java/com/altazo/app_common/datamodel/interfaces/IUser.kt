/*
 * Describes a user profile as read-only properties, with default helpers for validity, a display
 * name and decoding the appBlob JSON string into an AppBlob. It also carries flagging and blocking
 * through IFlagable and IBlockable. Most update operations take a CoroutineScope and return a
 * MutableLiveData, while the handle check is a suspend function that returns its Boolean directly.
 */
package com.altazo.app_common.datamodel.interfaces

import androidx.lifecycle.MutableLiveData
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.datamodel.user.AppBlob
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AccountType
import kotlinx.coroutines.CoroutineScope

interface IUser : IFlagable, IBlockable {
    val id: Long
    val handle: String
    val handleId: Long

    val firstName: String
    val lastName: String
    val bio: String
    val appBlob: String
    val appBlobObject: AppBlob
    val contactPhoneNumber: String
    val contactEmail: String
    val audiences : List<Long>
    val location: AppLocation?
    val photoUrl: String
    val photoId: Long
    val distance: Double?
    val ticketsAvailable: Long
    /**
     * These pending audience changes sit beside the current audiences list.
     */
    val audiencesToAdd: List<Long>
    val audiencesToRemove: List<Long>
    val accountType: AccountType
    val isAdmin: Boolean
    val isVerified: Boolean

    fun performUpdate(scope: CoroutineScope, worksOnAccount: IWorksOnAccount): MutableLiveData<IUser>

    suspend fun performValidateHandleIsAvailable(worksOnAccount: IWorksOnAccount, updatedHandle: String): Boolean

    fun performUpdateProfileHandle(scope: CoroutineScope, worksOnAccount: IWorksOnAccount, updatedHandle: String): MutableLiveData<IUser>

    fun performUpdateProfileImage(scope: CoroutineScope, worksOnAccount: IWorksOnAccount, uri: String): MutableLiveData<IUser>

    fun isValidUser(): Boolean {
        // Any id of zero or below is invalid, unlike ITrail, where only -1 is the sentinel.
        return this.id > 0L
    }

    fun fullname(): String {
        // Joins the non-empty names with one space: "Sam" and "" gives "Sam", "" and "Lee" gives
        // "Lee", and both give "Sam Lee". Names are not trimmed, so a name made only of spaces is
        // still appended.
        val formatted = StringBuilder()

        if (firstName.isNotEmpty()) {
            formatted.append(this.firstName)
        }

        if (lastName.isNotEmpty()) {
            if (!formatted.isEmpty()) {
                formatted.append(" ")
            }
            formatted.append(this.lastName)
        }

        return formatted.toString()
    }

    /**
     * An empty or unparsable blob falls back to a default AppBlob, so this never throws for bad
     * JSON. A blob that parses to null, for example the JSON literal null, also gives the default.
     */
    fun generateAppBlobObject(): AppBlob {
        // An empty string returns the default before any parse is attempted.
        if (this.appBlob == "") {
            return AppBlob()
        } else {
            val appBlob = try {
                Altazo.getInstance().gson.fromJson(this.appBlob, AppBlob::class.java) ?: AppBlob()
            } catch (e: Throwable) {
                AppBlob()
            }
            return appBlob
        }
    }
}
