/*
 * Sends favorite search, add and remove requests through the injected Altazo client's favorite
 * API, building each request as a string-keyed parameter map. Each method switches to
 * Dispatchers.IO and executes its call synchronously there, so callers can suspend on it from the
 * main thread. Exceptions thrown while executing are caught by runCatching. The search then
 * returns null for a failed or invalid response, while add and remove reduce the outcome to a
 * Boolean. Add and remove take the account id from AccountHelp, whereas search receives it as a
 * parameter.
 */
package com.altazo.app_common.network

import com.altazo.common.api.add
import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.common.api.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

open class FavoritableClient
@Inject
constructor(
    override val altazo: Altazo
) : IWorksOnFavoritable, IAltazoClient {

  // Searches the favorites of accountId; descending and activeOnly default to true, and the other
  // filters default to null, which is still handed to add.
  suspend fun searchFavorites(
      accountId: Long,
      connectionAccountId: Long? = null,
      favoritableType: FavoritableType? = null,
      keyWordToSearch: String? = null,
      sortField: String? = null,
      descending: Boolean = true,
      start: Int? = null,
      limit: Int? = null,
      activeOnly: Boolean = true,
      location: Location? = null
  ): AltazoResponse? =
      withContext(Dispatchers.IO) {
        val parameterMap = mutableMapOf<String, Any>()

        parameterMap.add("accountId", accountId)
        parameterMap.add("connectionAccountId", connectionAccountId)
        parameterMap.add("favoritableType", favoritableType)
        parameterMap.add("keyword", keyWordToSearch)
        parameterMap.add("sortField", sortField)
        parameterMap.add("descending", descending)
        parameterMap.add("start", start)
        parameterMap.add("limit", limit)
        parameterMap.add("activeOnly", activeOnly)
        parameterMap.add("location", location)

        val call = altazo.api().favoriteApi().searchFavorites(parameterMap)
        // A thrown exception and a response failing isValid both yield null, so the caller cannot
        // tell a network failure from a rejected request.
        return@withContext runCatching {
              call.executeSynchronously()
            }
            .getOrNull()
            ?.let { response -> response.takeIf { it.isValid() } }
      }

  override suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location?): Boolean =
      withContext(Dispatchers.IO) {
        val parameterMap = mutableMapOf<String, Any>()

        parameterMap.add("accountId", AccountHelp.accountId())
        parameterMap.add("appKey", altazo.appKey)
        parameterMap.add("favoritableType", favoritable.favoritableType)
        parameterMap.add("favoritableId", favoritable.favoritableId)
        parameterMap.add("location", location)

        val call = altazo.api().favoriteApi().addFavorite(parameterMap)

        // Returns true only when the call completes and its response passes isValid; an exception
        // becomes null and the elvis turns it into false.
        return@withContext runCatching { call.executeSynchronously() }
            .getOrNull()
            ?.let { response -> response.isValid() } ?: false
      }

  override suspend fun performUnFavoriteOn(
      favoritable: IFavoritable,
      location: Location?
  ): Boolean =
      withContext(Dispatchers.IO) {
        val parameterMap = mutableMapOf<String, Any>()

        parameterMap.add("accountId", AccountHelp.accountId())
        parameterMap.add("appKey", altazo.appKey)

        // Without a known favorite id, identify the favorite by type and favoritable id
        if (favoritable.favoriteId != -1L) {
          // A known favorite id takes precedence, so type and favoritable id are then left out of
          // the request.
          parameterMap.add("favoriteId", favoritable.favoriteId)
        } else {
          parameterMap.add("favoritableType", favoritable.favoritableType)
          parameterMap.add("favoritableId", favoritable.favoritableId)
        }

        parameterMap.add("location", location)

        val call = altazo.api().favoriteApi().removeFavorite(parameterMap)

        return@withContext runCatching { call.executeSynchronously() }
            .getOrNull()
            ?.let { response -> response.isValid() } ?: false
      }
}
