/*
 * Parameters for managing one owner's custom list: its item ids, a management mode, and whether
 * only items may be edited.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface ICustomListManagementParameters {
    val customListOwnerId: Long
    val customListId: Long
    val listItemIds: List<Long>
    val managementMode: ContentManagementMode
    val editItemsOnly: Boolean
}
