/*
 * Abstract base ViewModel that combines the edit-profile interfaces into one type and holds the
 * navigation settings and a user shared by subclasses. navigationSettings is lateinit, so
 * populateNavigationEvents must run before anything reads it. Otherwise the first read throws
 * UninitializedPropertyAccessException.
 */
package com.altazo.views.ui.profile.edit.viewmodels

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.profile.edit.interfaces.IEditProfileEditableValues
import com.altazo.views.ui.profile.edit.interfaces.IEditProfileSaveable
import com.altazo.views.ui.profile.edit.interfaces.IInterestsSelectable
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.ui.profile.interfaces.IValidateHandle
import com.altazo.views.utility.media.interfaces.IProfile3dAvatarPickable
import com.altazo.views.utility.media.interfaces.IProfileImagePickable
import com.altazo.views.utility.navigation.MasterNavigationSettings

abstract class BaseEditProfileViewModel: ViewModel(),
    IEditProfileEditableValues,
    IProfileImageSaveable,
    IProfileImagePickable,
    IEditProfileSaveable,
    IInterestsSelectable,
    IProfile3dAvatarPickable,
    IValidateHandle
{

    // Protected, so only subclasses read or replace it. It starts as a default-constructed User.
    protected var _user = User()

    override lateinit var navigationSettings: MasterNavigationSettings

    fun populateNavigationEvents(
        editProfileNavigationSettings: MasterNavigationSettings
    ) {
        navigationSettings = editProfileNavigationSettings
    }
}
