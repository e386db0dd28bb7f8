package com.altazo.views.utility.navigation.defaults

import com.altazo.app_common.datamodel.user.User
import com.altazo.views.utility.navigation.IUserSelectionParameters

/**
 * View parameters class used to pass user selection data to the view
 * @param selectedList - the preselected lists of users
 * @param selectionIdentifier - the identifier that defines the use case for selection
 * @param accountId - the account id of the account in question
 * @param adminList - the list of users who are admins in this use case
 * @param memberList - the list of users who are members in this use case
 */
class UserSelectionParameters(
    override val selectedList: List<User>,
    override val selectionIdentifier: String,
    override val accountId: Long,
    override val adminList: List<User>,
    override val memberList: List<User>) : IUserSelectionParameters
