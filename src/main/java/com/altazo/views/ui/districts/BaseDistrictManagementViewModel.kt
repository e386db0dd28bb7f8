/*
 * Gives district management view models shared state: an account id starting at -1 and a group
 * built at construction.
 */
package com.altazo.views.ui.districts

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.Group

abstract class BaseDistrictManagementViewModel: ViewModel(), IDistrictManagementViewModel {

    protected var accountId: Long = -1

    protected var _group: Group

    init {
        // Wraps a fresh empty Content as a Group and tags it with the district list content type.
        _group = Group.toGroup(
            Content()).also {
                it.contentType = Constants.LIST_CONTENT_TYPE_DISTRICT
            }
    }
}
