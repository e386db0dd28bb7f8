/*
 * An abstract Android ViewModel base that gathers the profile-editing contracts for concrete
 * edit-profile view models: editable values, saving, interest selection, image and avatar picking,
 * and handle validation. It keeps shared navigation settings and a protected user record.
 */
package com.altazo.skylab_views.ui.edit.viewmodels

import androidx.lifecycle.ViewModel

import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.profile.edit.interfaces.IEditProfileEditableValues
import com.altazo.views.ui.profile.edit.interfaces.IEditProfileSaveable
import com.altazo.views.ui.profile.edit.interfaces.IInterestsSelectable
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.ui.profile.interfaces.IValidateHandle
import com.altazo.views.utility.media.interfaces.IImageAvatarPickable
import com.altazo.views.utility.media.interfaces.IProfile3dAvatarPickable
import com.altazo.views.utility.media.interfaces.IProfileImagePickable
import com.altazo.views.utility.navigation.MasterNavigationSettings

abstract class BaseEditProfileViewModel(
) : ViewModel(),
    IEditProfileEditableValues,
    IEditProfileSaveable,
    IInterestsSelectable,
    IProfileImagePickable,
    IProfileImageSaveable,
    IProfile3dAvatarPickable,
    IValidateHandle,
    IImageAvatarPickable {

    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Must run before navigationSettings is read, because that lateinit property throws
     * UninitializedPropertyAccessException while unassigned.
     */
    fun populateNavigationEvents(
        editProfileNavigationSettings: MasterNavigationSettings
    ) {
        navigationSettings = editProfileNavigationSettings
    }

    /**
     * Starts as a default User rather than null, and as a plain field it is not Compose state.
     */
    protected var _user: User = User()

}
