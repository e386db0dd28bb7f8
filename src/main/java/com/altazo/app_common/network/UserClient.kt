package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IWorksOnBlockable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IConnectionClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.ProfileFilters
import javax.inject.Inject

/**
 * Reads other users' profiles and searches accounts. Flagging and blocking are done by the clients
 * handed in; without them, flags go through FlagableClient and blocks set the connection's
 * isBlocked flag.
 */
class UserClient @Inject constructor(
    override val altazo: Altazo,
    flagableClient: IWorksOnFlagable = FlagableClient(altazo),
    blockClient: IWorksOnBlockable = ConnectionBlockClient(altazo),
) : IAltazoClient, IAccountClient,
    IWorksOnFlagable by flagableClient,
    IWorksOnBlockable by blockClient
{
    /**
     * The profile of [accountId] as a User, or null when it cannot be read. With
     * [updateLoggedInUser] the signed-in profile is replaced by the one read.
     */
    suspend fun getUser(accountId: Long, updateLoggedInUser: Boolean, location: Location?): User? {
        val profile = getProfile(
            accountId = AccountHelp.accountIdSafe(),
            connectionAccountId = accountId,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
        if (!profile.isValid) return null
        if (updateLoggedInUser) AccountHelp.updateProfile(profile, true)
        return User.from(profile)
    }

    /**
     * Accounts near [location] (within [distance]) matching [keyword]; null when the search fails.
     */
    suspend fun getUsers(
        accountId: Long,
        keyword: String?,
        distance: Double,
        audienceIds: List<Long?>?,
        start: Int,
        limit: Int,
        sortField: String?,
        descending: Boolean?,
        filter: List<ConnectionApiMap?>?,
        location: Location?
    ): List<User>? {
        val response = searchAccounts(
            accountId = accountId,
            keyword = keyword?.ifBlank { null },
            latitude = location?.latitude,
            longitude = location?.longitude,
            radius = if (location != null) distance else null,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit
        )
        if (!response.isValid) return null
        return response.items.map { User.from(it) }
    }

    suspend fun getAccounts(
        accountId: Long,
        keyword: String? = null,
        emailAddress: String? = null,
        phoneNumber: String? = null,
        responseFilters: List<ProfileFilters>? = null,
        sortField: String? = null,
        start: Int? = null,
        limit: Int? = null,
    ): List<User>? {
        val response = searchAccounts(
            accountId = accountId,
            keyword = keyword?.ifBlank { null },
            emailAddress = emailAddress?.ifBlank { null },
            phoneNumber = phoneNumber?.ifBlank { null },
            responseFilters = responseFilters,
            sortField = sortField,
            start = start,
            limit = limit
        )
        if (!response.isValid) return null
        return response.items.map { User.from(it) }
    }
}

/**
 * Blocks a user by marking the signed-in account's connection to them as blocked.
 */
class ConnectionBlockClient(override val altazo: Altazo) : IAltazoClient, IConnectionClient, IWorksOnBlockable {
    override suspend fun performBlockOnUser(blockable: IBlockable, location: Location?): Boolean {
        val response = runCatching {
            addOrUpdateConnection(
                accountId = AccountHelp.accountIdSafe(),
                connectionAccountId = blockable.blockableId,
                isBlocked = true
            )
        }.getOrNull() ?: return false
        return response.isValid
    }
}
