package com.altazo.app_common.repository.custom_list.personal

import android.app.Application
import com.google.gson.Gson
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_common.repository.user.AccountRepository
import javax.inject.Inject

/**
 * An implementation of [IPersonalCustomListRepository] that defines the behavior or saving a list
 * of a user's favorite teams.
 *
 * This will be useful to a list of teams that is stored in an [AppBlobObject] is
 * configured for context and performance.  When all of the team identifiers are added
 * to a [List] and serialized to JSON, they need to be stored somewhere.  A common place is the
 * [CustomList] object stored on the server.
 *
 */
class FavoriteTeamsPersonalCustomListRepository @Inject constructor(

    /**
     * A [CustomListRepository] that gives access to the most common CustomListRepository functionality
     */
    override val customListRepository: CustomListRepository,

    /**
     * A [AccountRepository] that the instance of [FavoriteTeamsPersonalCustomListRepository]
     * will use to update link favorite team identifiers to server-hosted [CustomList] instances
     */
    val accountRepository: AccountRepository,

    /**
     * A [Gson] object that will be used for serialization and deserialization to/from JSON format
     */
    override val gson: Gson,

    /**
     * Injected [Application] instance  used to resolve resources
     */
    val application: Application
) : IPersonalCustomListRepository {

    /**
     * Create a custom list default title for this instance of list
     *
     * @param user: the [User] to whom the personal list instance belongs
     *
     */
    override fun defaultTitle(user: User) : String = application.getString(R.string.favorite_categories_personal_custom_list_default_title_format, user.fullname())


    /**
     * Provides an initial description for the [CustomList] that will be used to model this instance
     * of the styled list
     *
     * Default description:  empty string
     *
     */
    override val defaultDescription: String
        get() = ""

    /**
     * Obtain the identifier for the posted instance of [CustomList]
     *
     * @param user: the [User] to whom the personal list instance belongs
     *
     */
    override fun getCustomListId(user: User): Long {
        // A null team list identifier maps to -1, matching the sentinel used by the other personal
        // list repositories, so -1 means no list has been recorded for this user.
        user.appBlobObject.favoritedContent.favoriteTeamCustomListId?.let {
            return it
        }
        // Reached only when favoriteTeamCustomListId is null.
        return -1
    }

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
        // Only the local user object is changed here; the identifier reaches the server only
        // through a later account update such as the one in updateUser.
        user.appBlobObject.favoritedContent.favoriteTeamCustomListId = customListId
    }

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
        (accountRepository  as IWorksOnAccount).performUpdate(
            user,
            false,
            true
        )
    }
}
