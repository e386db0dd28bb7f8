/*
 * Three callbacks for managing, creating or editing a group, all taking the same group parameters
 * type.
 */
package com.altazo.views.utility.navigation

interface INavigateToGroupManagement {
    val toGroupManagement: (IGroupManagementParameters) -> Unit
    val toCreateGroup: (IGroupManagementParameters) -> Unit
    val toEditGroup: (IGroupManagementParameters) -> Unit
}
