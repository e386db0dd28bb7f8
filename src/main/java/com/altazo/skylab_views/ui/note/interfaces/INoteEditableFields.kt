/*
 * Declares the mutable editing state for a note: its title, description, selected tag ids, and
 * admin and member user lists.
 */
package com.altazo.skylab_views.ui.note.interfaces

import com.altazo.app_common.datamodel.user.User

interface INoteEditableFields {
    var editableNoteTitle: String
    var editableNoteDescription: String
    var editableSelectedTagIds: List<Long>
    var editableAdminList: List<User>
    var editableMemberList: List<User>
}
