/*
 * Serves user data by handing each call to UserClient, with a guard on logged-in user updates and
 * with null block or flag results turned into false. getAccounts overrides nothing, so it is
 * reachable only through this concrete type, not through IRepository or IWorksOnUser.
 */
package com.altazo.app_common.repository.user

import android.location.Location

import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnUser
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.UserClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.ProfileFilters

import javax.inject.Inject

class UserRepository @Inject constructor(private val userClient: UserClient, private val loggedInUserProvider: ILoggedInUserProvider) : IRepository,
    IWorksOnUser
{
    override suspend fun getUser(
        accountId: Long,
        updateLoggedInUser: Boolean,
        location: Location?
    ): User? {
        // The client is asked to update the logged-in user only when the flag is set and accountId
        // is that user's id. For example, with accountId 5 and logged-in id 7 it gets false even
        // if updateLoggedInUser is true. The provider is not consulted when the flag is false.
        return userClient.getUser(accountId, (updateLoggedInUser && accountId == loggedInUserProvider.loggedInUser.id), location)
    }

    override suspend fun getUsers(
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
        return userClient.getUsers(accountId,keyword, distance,audienceIds, start, limit, sortField, descending, filter, location)
    }

    suspend fun getAccounts(
        accountId: Long,
        keyword:String? = null,
        emailAddress: String? = null,
        phoneNumber:String? = null,
        responseFilters:List<ProfileFilters>? = null,
        sortField: String? = null,
        start:Int? = null,
        limit:Int? = null,
    ): List<User>? {
        // Any filter left at its null default is passed on as null.
        return userClient.getAccounts(accountId,keyword,emailAddress, phoneNumber, responseFilters, sortField, start,limit)
    }

    override suspend fun performBlockOnUser(
        blockable: IBlockable,
        location: Location?
    ): Boolean {
        // A null result from the client counts as failure.
        return userClient.performBlockOnUser(blockable, location) ?: false
    }

    override suspend fun performFlagOn(flagable: IFlagable, location: Location?): Boolean {
        return userClient.performFlagOn(flagable, location) ?: false
    }
}
