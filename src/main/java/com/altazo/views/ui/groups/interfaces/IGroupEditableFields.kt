/*
 * Holds the editable copies of a group's fields that a management screen changes; every field is
 * writable except the selected tag ids, which are read-only here.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.user.User

interface IGroupEditableFields {
    var editableGroupName: String
    var editableGroupAbout: String
    var editablePrivacy: Boolean
    val editableSelectedTagIds: List<Long>
    var editableTeleportUrl: String
    var editableAdminList: List<User>
    var editableMemberList: List<User>
    var editableMultiverseProvider: MultiverseProviderResponse
}
