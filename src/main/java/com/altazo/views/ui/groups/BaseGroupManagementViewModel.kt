/*
 * Gives group management view models a ViewModel base that holds a working Group, built from an
 * empty Content, with contentType preset to the groups list type.
 */
package com.altazo.views.ui.groups

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.Group

abstract class BaseGroupManagementViewModel: ViewModel(), IGroupManagementViewModel {
    var contentType: String = Constants.LIST_CONTENT_TYPE_GROUPS
    protected var accountId: Long = -1L
    protected var _group: Group = Group.toGroup(Content()).apply {
        contentType = Constants.LIST_CONTENT_TYPE_GROUPS
    }

}
