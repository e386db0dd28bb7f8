/*
 * Holds draft values for a group's editable settings; the image update copies the name, about
 * text, privacy, code and multiverse provider from here.
 */
package com.altazo.skylab_views.ui.groups.interfaces

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.user.User

interface IGroupEditableFields {
    var editableGroupName: String
    var editableGroupAbout: String
    var editableGroupCode: String
    var editablePrivacy: Boolean
    var editableMultiverseProvider: MultiverseProviderResponse
    var editableAdminList: MutableList<User>
    var editableMemberList: MutableList<User>
    val editableSelectedTagIds: MutableList<Long>
    var editableSecret: Boolean
    var editableTeleportUrl :String
    var editableChatDisabled :Boolean
}
