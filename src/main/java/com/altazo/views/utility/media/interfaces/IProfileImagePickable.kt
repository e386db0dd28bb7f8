/*
 * A request flag plus methods to request and acknowledge profile image selection.
 */
package com.altazo.views.utility.media.interfaces

interface IProfileImagePickable {
    var profileImageSelectionRequested: Boolean
    fun requestToSelectProfileImage()
    fun profileImageSelectionAcknowleged()
}
