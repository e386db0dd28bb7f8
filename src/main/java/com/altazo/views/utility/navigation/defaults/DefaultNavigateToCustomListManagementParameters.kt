/*
 * Default parameters for list management: with no arguments they describe CREATE mode, with list
 * id and owner id set to -1, no items and editItemsOnly off.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.utility.navigation.ICustomListManagementParameters

class DefaultNavigateToCustomListManagementParameters(
    override val customListId: Long = -1L,
    override val managementMode: ContentManagementMode = ContentManagementMode.CREATE,
    override val customListOwnerId: Long = -1L,
    override val listItemIds: List<Long> = emptyList(),
    override val editItemsOnly: Boolean = false,
) : ICustomListManagementParameters
