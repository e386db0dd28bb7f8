/*
 * Pairs a groups count string with a reassignable click handler for it.
 */
package com.altazo.views.ui.profile.interfaces

interface IUserGroupsCounts {
    val userGroupsCount: String
    var onClickGroupsCount: () -> Unit
}
