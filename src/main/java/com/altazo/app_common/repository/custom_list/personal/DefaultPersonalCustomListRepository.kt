package com.altazo.app_common.repository.custom_list.personal

import com.google.gson.Gson
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.custom_list.CustomListRepository
import javax.inject.Inject

/**
 * A default implementation of [IPersonalCustomListRepository]
 *
 * Each of the functions in this interface are empty because there's no need to track this type of custom list
 *
 * Instances of this type should be used sparingly.  It should only be used as a destination for list items
 * so that when they're eventually copied to their intended lists, they can remain.  If you're using custom lists
 * and are using an injection strategy, you should know what kind of list you need to save.
 *
 */
class DefaultPersonalCustomListRepository @Inject constructor(

    /**
     * A [CustomListRepository] that gives access to the most common CustomListRepository functionality
     */
    override val customListRepository: CustomListRepository,

    /**
     * A [Gson] object that will be used for serialization and deserialization to/from JSON format
     */
    override val gson: Gson
) : IPersonalCustomListRepository {


    /**
     * Create a custom list default title for this instance of list
     *
     * @param user: the [User] to whom the personal list instance belongs
     *
     * Default title:  "Default"
     *
     */
    override fun defaultTitle(user: User): String = "Default"

    /**
     * Provides an initial description for the [CustomList] that will be used to model this instance
     * of the styled list
     *
     * Default description:  "Default"
     *
     */
    override val defaultDescription: String
        get() = "Default"

    /**
     * Update a [User]'s [AppBlobObject] to ensure future reference can find the right saved CustomList
     *
     * @param user:         the [User] on which updates will be made
     *
     * @param customList:   the [CustomList] from which updates will be applied
     */
    override suspend fun updateUser(
        user: User,
        customList: CustomList
    ) {
        // This list type is not tracked on the user
    }

    /**
     * Obtain the identifier for the posted instance of [CustomList]
     *
     * @param user: the [User] to whom the personal list instance belongs
     *
     */
    override fun getCustomListId(user: User): Long = -1

    /**
     * Set the server identifier for the most recently posted instance of this list type
     *
     * @param user:         the [User] on which updates to [AppBlobObject] will be made
     *
     * @param customListId: the identifier of the [CustomList] that will be referenced
     *                      in the [User]'s [AppBlobObject] for future updates to the
     *                      [CustomList] instance that represents this instance of list
     */
    override fun setCustomListId(
        user: User,
        customListId: Long
    ) {
        // This list type is not tracked on the user
    }
}
