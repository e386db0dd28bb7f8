/*
 * Declares the mutable profile fields an edit screen binds to, plus a callback for each change to
 * the user handle text.
 */
package com.altazo.views.ui.profile.edit.interfaces

interface IEditProfileEditableValues {

    var editableImageUrl: String
    var editableFirstName: String
    var editableLastName: String
    var editableBio: String
    var editableUserHandle: String
    var editable3dAvatarUrl: String
    var editable3dAvatarUserId: String

    var editablePrivacy: Boolean

    fun onUserHandleChanged(input: String)

}
