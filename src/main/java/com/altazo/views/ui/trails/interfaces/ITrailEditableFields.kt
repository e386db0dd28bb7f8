/*
 * Holds the draft trail values a form edits; the selected tag ids are read-only here, while every
 * other field can be reassigned.
 */
package com.altazo.views.ui.trails.interfaces

import com.altazo.app_common.datamodel.user.User

interface ITrailEditableFields {
    var editableTrailName: String
    var editableTrailAbout: String
    var editablePrivacy: Boolean
    var editableMemberList: List<User>
    var editableAdminList: List<User>
    val editableSelectedTagIds: List<Long>
    var editableTrailPrice: String
}
