/*
 * Wraps CustomListClient calls that fetch, create, update and delete custom lists. When callers
 * omit arguments, it fills in the logged-in user's account id, the environment category filters
 * and AppCommonApplication.lastLocation. Default parameter expressions run on every call, so these
 * values are read fresh each time. A newly created list that reports isValid is handed to
 * ContentRepository.setCreatedContent. fetchCustomListsOrNull can put a created list at the front
 * of the first page. Category tags are kept in cachedTagResponse until clearCache resets it.
 */
package com.altazo.app_common.repository.custom_list

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.CustomListClient
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode

import javax.inject.Inject

class CustomListRepository @Inject constructor(
    private val customListClient: CustomListClient,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val environmentRepository: EnvironmentRepository,
    private val contentRepository: ContentRepository
): IRepository {

    /**
     * Starts as an empty TagResponse; getCategoryTags replaces it only while isValid() is false,
     * and clearCache puts back an empty one.
     */
    var cachedTagResponse: TagResponse = TagResponse()

    @Suppress("SameParameterValue")
    suspend fun fetchCustomListsOrNull(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        start: Int,
        limit: Int,
        keyword: String? = null,
        sortField: AlbumApiMap = AlbumApiMap.ALBUM_UPDATED,
        descending: Boolean = true,
        updatedSince: Long? = null,
        listTypes: List<String>? = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
        ownershipFilters: List<Ownership>? = listOf(Ownership.MINE),
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList(),
        createdContent: ISourceableContent?
    ): List<CustomList>? {
        // SearchIndexMode.RDS is always passed, so callers cannot pick the index mode; a null
        // result from the client is returned as null below.
        val fetchedLists = customListClient.fetchCustomListsOrNull(
            accountId, start, limit, keyword, sortField, descending, updatedSince, listTypes, SearchIndexMode.RDS,
            ownershipFilters, categoryFilterIds
        )

        // Prepend the just-created list to the first page if the server doesn't return it yet
        return if (fetchedLists != null && (createdContent as? CustomList)?.let { customList ->
                start == 0 && listTypes != null && fetchedLists.all { it.id != customList.id } && listTypes.any { it.startsWith(customList.listType) }
            } == true) {
            // The created list is prepended only when all of these hold: the fetch succeeded,
            // createdContent is a CustomList, start is 0, and no fetched id matches its id. Some
            // entry in listTypes must also start with its listType, so the match is by prefix.
            // Example: fetched ids [5, 7] and a created list with id 9 give [9, 5, 7]. A later
            // page (start 20) or a null listTypes returns the server list unchanged.
            fetchedLists.toMutableList().apply {
                add(0, createdContent)
            }.toList()
        } else {
             fetchedLists
        }
    }

    suspend fun fetchCustomList(
        accountId: Long,
        customListId: Long,
        appendListItems: Boolean = false
    ): CustomList {
        // The items call returns nothing here; the same customList instance is passed to it and
        // then returned.
        val customList = customListClient.fetchCustomList(accountId, customListId)
        if (appendListItems) {
            fetchCustomListItems(accountId, customList)
        }
        return customList
    }

    suspend fun fetchCustomListItems(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customList: CustomList,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()
    ) {
        customListClient.fetchCustomListItems(accountId, customList, categoryFilterIds)
    }

    suspend fun deleteCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customListId: Long
    ): Boolean = customListClient.deleteCustomList(accountId, customListId)

    /**
     * A valid cached response is returned without a network call.
     */
    suspend fun getCategoryTags(): TagResponse {
        if (cachedTagResponse.isValid()) {
            return cachedTagResponse
        }
        // Whatever the client returns is stored even if it is not valid, so the next call fetches
        // again.
        cachedTagResponse = customListClient.getCategoryTags()
        return cachedTagResponse
    }

    suspend fun createCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        title: String,
        about: String,
        listItems: List<ListItem>,
        categoryIds: List<Long>,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation,
        isMixedList: Boolean
    ): CustomList {
        // isMixedList only chooses which client endpoint is called; both receive the same
        // arguments.
        return if (isMixedList) {
            customListClient.createCustomListMixedList(accountId, title, about, listItems, categoryIds, categoryFilterIds = categoryFilterIds, location = location)
        } else {
            customListClient.createCustomList(accountId, title, about, listItems, categoryIds, categoryFilterIds = categoryFilterIds, location = location)
        }.also { customList ->
            if (customList.isValid) {
                // Only valid results are recorded as created content; an invalid list is still
                // returned to the caller.
                contentRepository.setCreatedContent(customList)
            }
        }
    }

    /**
     * Each field defaults to the list's current value, so callers can pass just the fields that
     * change; the client's Boolean is returned as is.
     */
    suspend fun updateCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customList: CustomList,
        title: String = customList.title,
        about: String = customList.about,
        listItems: List<ListItem> = customList.listItems,
        categoryIds: List<Long> = customList.categoryIds,
        categoryIdsToRemove: List<Long>? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {
        return customListClient.updateCustomList(accountId, customList.id, title, about, listItems, categoryIds, categoryIdsToRemove, location)
    }

    /**
     * Same update keyed by id, with every field required because there is no CustomList to take
     * defaults from.
     */
    suspend fun updateCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customListId: Long,
        title: String,
        about: String,
        listItems: List<ListItem>,
        categoryIds: List<Long>,
        categoryIdsToRemove: List<Long>? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {
        return customListClient.updateCustomList(accountId, customListId, title, about, listItems, categoryIds, categoryIdsToRemove, location)
    }

    /**
     * This overload takes several list ids and returns their items, instead of working on a single
     * CustomList.
     */
    suspend fun fetchCustomListItems(
        accountId: Long,
        listIds: List<Long>,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()
    ): List<ListItem> = customListClient.fetchCustomListItems(accountId, listIds, categoryFilterIds)

    suspend fun updateCustomList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        customList: CustomList,
        contentToAdd: List<Long> = emptyList(),
        listItemsToAdd: List<ListItem> = emptyList(),
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ): CustomList {
        // A null client result becomes an empty CustomList() rather than null, so callers need to
        // check the result instead of null.
        return customListClient.updateCustomList(accountId, customList, contentToAdd, listItemsToAdd, categoryFilterIds, location) ?: CustomList()
    }

    suspend fun updateCustomListMixedList(
        accountId: Long,
        customList: CustomList,
        listItemsToAdd: List<UniversalObjectModel>,
        categoryFilterIds: List<Long>? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): CustomList {
        // Unlike the other methods, categoryFilterIds defaults to null here rather than to the
        // environment filters; a null result again becomes CustomList().
        return customListClient.updateCustomListMixedList(accountId, customList, listItemsToAdd, categoryFilterIds, location) ?: CustomList()
    }

    override fun clearCache() {
        // super.clearCache() runs first, then the tag cache is reset so the next getCategoryTags
        // call fetches from the client.
        super.clearCache()
        cachedTagResponse = TagResponse()
    }
}
