/*
 * One-method contract for types that can open the group selection.
 */
package com.altazo.white_label.navigation

interface INavigateToGroupsSelection {
    fun toGroupSelection()
}
