/*
 * Loads a group's admins and members, then resets the editable multiverse provider, defaulting to
 * an empty response.
 */
package com.altazo.skylab_views.ui.groups

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse

suspend fun GroupManagementViewModel.loadGroupDetails() {
    getAdminList(group)
    getMemberList(group)
    editableMultiverseProvider = group.groupMultiverse ?: MultiverseProviderResponse()
}
