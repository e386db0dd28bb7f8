package com.altazo.app_common.repository.custom_list.personal

import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.sdk.helpers.LogCat

/**
 * Repository responsible for handling the personal custom list.
 */
interface IPersonalCustomListRepository {

    /**
     * Gets the custom list id of the personal custom list for this [user].
     *
     * @param user The user to get custom list id of.
     * @return the id of the personal custom list for this user.
     */
    fun getCustomListId(user: User): Long

    /**
     * This is used to set the [customListId] and any other changes made to the [User] object which need
     * to be persisted in [updateUser].
     */
    fun setCustomListId(user: User, customListId: Long)

    /**
     * This takes the [user] and any [customList] which was obtained and any other changes but is deemed
     * to be invalid and creates a new copy of the user with the updated [customList] which is valid.
     *
     * @param user The user associated with this custom list.
     * @param customList The custom list that was obtained, including if it is invalid or valid.
     */
    suspend fun updateUser(user: User, customList: CustomList)

    /**
     * The instance of [CustomListRepository] used to handle all the custom list management.
     */
    val customListRepository: CustomListRepository

    /**
     * The instance of [Gson] used by this class to convert models to strings.
     */
    val gson: Gson

    /**
     * Gets a default title when no custom list is available for this user.
     */
    fun defaultTitle(user: User): String

    /**
     * The default description for the personal custom list for this user.
     */
    val defaultDescription: String

    /**
     * Gets the personal custom list for this [user]
     *
     * @param user The user to get the personal custom list for.
     * @return If a valid personal custom list can be obtained for this user then this will be the
     * personal custom list, otherwise this will be `null`.
     */
    suspend fun getCustomList(user: User): CustomList? {
        val applicationFilters = AppCommonApplication.getApplicationFilters()
        var customListId = getCustomListId(user)
        var createdNewList = false

        // Shared by both recovery paths: a missing id (zero or negative) and an id whose list no
        // longer fetches as valid. On success it records the new id through setCustomListId; on
        // failure customListId keeps its old value.
        var createIfNeeded: suspend () -> Unit = {
            val result = customListRepository.createCustomList(
                accountId = user.id,
                title = defaultTitle(user),
                about = defaultDescription,
                listItems = emptyList(),
                categoryIds = emptyList(),
                categoryFilterIds = applicationFilters,
                isMixedList = true
            )
            if (result.isValid) {
                createdNewList = true
                customListId = result.id
                setCustomListId(user, customListId)
            }
        }
        // Ids of zero or below mean no personal list has been recorded yet, so one is created
        // before the first fetch.
        if (customListId <= 0) {
            createIfNeeded()
        }

        var customList = customListRepository.fetchCustomList(user.id, customListId)
        if (!customList.isValid) {
            createIfNeeded()
            // Refetches with whatever id is current now; if creation failed this repeats the
            // earlier failing fetch, and the method returns null.
            customList = customListRepository.fetchCustomList(user.id, customListId)
        }
        if (createdNewList) {
            // Runs only when this call created the list, so the new id set through setCustomListId
            // is persisted along with the fetched list.
            updateUser(user, customList)
        }
        // An invalid list is never returned; callers get null instead.
        return if (customList.isValid) customList else null
    }

    /**
     * Updates the [customList] to add a list of [itemsToAdd] which represents the content which belongs in this
     * personal custom list.
     *
     * @param user The user that the custom list belongs to.
     * @param customList The personal custom list to update with the new [itemsToAdd].
     * @param itemsToAdd The list of experiences and persons to add to the custom list.
     * @return This will be `true` if the custom list was successfully updated, `false otherwise`. If there was a problem
     * updating then this should represent a valid custom list, otherwise it could lead to inconsistencies in the app.
     */
    suspend fun updateCustomList(user: User,
                                 customList: CustomList,
                                 itemsToAdd: List<UniversalObjectModel>): Boolean {

        val updatedCustomList =
            customListRepository.updateCustomListMixedList(user.id, customList, itemsToAdd)
        // The user is updated only when the repository returned a list, even if that list is
        // invalid; a null result leaves the user unchanged.
        updatedCustomList?.let {
            updateUser(user, it)
        }
        // A null result counts as failure.
        return updatedCustomList?.isValid ?: false
    }

    /**
     * Assigns the [data] given by adding the data to the personal custom list for this [user].
     *
     * @param user The user we are assigning the assignableData to.
     * @param data The list of data used to update the personal custom list for this user.
     */
    suspend fun addToPersonalCustomList(
        user: User,
        data: List<UniversalObjectModel>,
    ): Boolean {
        val customList = getCustomList(user)
        // Without a valid personal list there is nothing to add to, so the call reports failure
        // instead of creating partial state.
        if (customList == null) {
            LogCat.w(TAG, "Unable to assign to custom list")
            return false
        }
        var metaData = customList.metaData
        // filter the items which already exist to prevent duplicates from being added.
        val toAdd = data.filterNot { customList.mixedItemIdsByType(it.type).contains(it.id) }
            .distinct()
        val updatedMixedList = mutableListOf<UniversalObjectModel>()
        metaData.mixedList?.let {
            updatedMixedList.addAll(it)
        }
        // New items continue numbering after the existing entries, e.g. with 3 existing items, two
        // new ones get orders 3 and 4.
        var index = metaData.mixedList?.size ?: 0
        toAdd.forEach { model ->
            model.order = index++
        }
        updatedMixedList.addAll(toAdd)
        // The merged list is sorted by order so stored entries with scattered order values and the
        // appended items end up in display order.
        if (updatedMixedList.size > 1) {
            updatedMixedList.sortBy { it.order }
        }

        val updated = updateCustomList(user, customList, updatedMixedList)
        if (!updated) {
            LogCat.w(TAG, "Unable to update the custom list with the content")
        }
        return updated
    }

    /**
     * Removes the [data] given from the personal custom list for this [user].
     *
     * @param user The user from which we are removing the content.
     * @param data The list of content to remove.
     */
    suspend fun removeFromPersonalCustomList(
        user: User,
        data: List<UniversalObjectModel>,
    ): Boolean {
        val customList = getCustomList(user)
        // Same guard as when adding: no valid personal list means nothing can be removed.
        if (customList == null) {
            LogCat.w(TAG, "Unable to assign to custom list")
            return false
        }
        var metaData = customList.metaData
        // The mixed list contains the experiences and persons in the order in which
        // they want to be shown
        val mixedList = buildList<UniversalObjectModel> {
            metaData.mixedList?.let {
                addAll(it)
            }
        }
        // An entry is removed only when both id and type match, since ids alone may repeat across
        // experiences and persons.
        val updatedContent = mixedList.filterNot { item -> data.find { it.id == item.id && it.type == item.type} != null}.toMutableList()
        // Remaining items are renumbered from zero so no gaps are left; e.g. removing the middle
        // of three gives orders 0 and 1.
        updatedContent.forEachIndexed { index, item ->
            item.order = index
        }
        if (updatedContent.size > 1) {
            updatedContent.sortBy { it.order }
        }

        val updated = updateCustomList(user, customList, updatedContent)
        if (!updated) {
            LogCat.w(TAG, "Unable to update the custom list with the removed content")
        }
        return updated
    }

    companion object {
        val TAG: String = IPersonalCustomListRepository::class.java.simpleName
    }
}
