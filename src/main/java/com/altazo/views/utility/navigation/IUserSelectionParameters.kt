package com.altazo.views.utility.navigation

import androidx.annotation.Keep
import com.altazo.app_common.datamodel.user.User

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "UserSelection" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IUserSelectionParameters {
    /**
     * Only selectionIdentifier and accountId are required; all three lists may be null.
     */
    val accountId: Long
    /**
     * A null list and an empty list are different values; implementers must handle both.
     */
    val adminList: List<User>?
    val memberList: List<User>?
    val selectedList: List<User>?
    val selectionIdentifier: String
}
