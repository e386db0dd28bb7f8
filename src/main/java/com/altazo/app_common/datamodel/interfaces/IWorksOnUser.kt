/*
 * Declares suspending user lookups, one by account id and one paged, filtered search, on top of
 * the inherited flag and block operations; location defaults to the application's last known
 * location, and the search must be given start, otherwise returning 20 users sorted by DISTANCE
 * ascending within the client's maximum range.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IAccountClient
import com.altazo.sdk.enums.ConnectionApiMap

interface IWorksOnUser: IWorksOnFlagable, IWorksOnBlockable {
    suspend fun getUser(
        accountId: Long,
        updateLoggedInUser: Boolean = false,
        location: Location? = AppCommonApplication.lastLocation
    ): User?

    suspend fun getUsers(
        accountId:Long,
        keyword: String?,
        distance: Double = IAccountClient.MAX_RANGE,
        audienceIds: List<Long?>? = null,
        start: Int,
        limit: Int = 20,
        sortField: String? = "DISTANCE",
        descending: Boolean? = false,
        filter:List<ConnectionApiMap?>? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): List<User>?
}
