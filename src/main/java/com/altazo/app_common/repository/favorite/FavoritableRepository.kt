/*
 * Searches an account's favorites by handing every filter and paging argument, unchanged, to the
 * favoritable client. It also attaches the application's last known location.
 */
package com.altazo.app_common.repository.favorite

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.network.FavoritableClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject

class FavoritableRepository @Inject constructor(
    private val favoritableClient: FavoritableClient
) : IRepository {

    companion object {
        val TAG: String = FavoritableRepository::class.java.simpleName
    }

    /**
     * Null arguments leave that filter or paging bound unset, while descending and activeOnly
     * default to true.
     */
    suspend fun searchFavorites(
        accountId: Long,
        connectionAccountId: Long? = null,
        favoritableType: FavoritableType? = null,
        keyWordToSearch: String? = null,
        sortField: String? = null,
        descending: Boolean = true,
        start: Int? = null,
        limit: Int? = null,
        activeOnly: Boolean = true
    ): AltazoResponse? {
        // The location is read from AppCommonApplication.lastLocation at call time, so a search
        // sends whatever that field holds at that moment.
        return favoritableClient.searchFavorites(
            accountId = accountId,
            connectionAccountId = connectionAccountId,
            favoritableType = favoritableType,
            keyWordToSearch = keyWordToSearch,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit,
            activeOnly = activeOnly,
            location = AppCommonApplication.lastLocation
        )
    }
}
