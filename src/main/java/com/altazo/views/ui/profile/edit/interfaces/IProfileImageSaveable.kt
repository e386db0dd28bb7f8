/*
 * Supplies profile image editing with themed painters for the placeholder, fallback and error
 * states, plus a default upload flow. The painters read the current theme template, so they must
 * be called during composition. The upload shows a progress indicator, asks the account repository
 * to update the profile image from the uri, hides the indicator, then alerts on failure or hands
 * the updated user to the callback.
 */
package com.altazo.views.ui.profile.edit.interfaces

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions

interface IProfileImageSaveable : IViewModelScope, IViewModeHandleCameraPermissions {

    var editableImageUrl: String

    val accountRepository: AccountRepository?

    @Composable
    fun getEditableImagePlaceholder(): Painter {
        return LocalThemeTemplate.current.editProfileTemplate().editProfilePickAvatarPlaceholder
    }

    @Composable
    fun getEditableImageFallback(): Painter {
        return LocalThemeTemplate.current.editProfileTemplate().editProfilePickAvatarFallback
    }

    @Composable
    fun getEditableImageError(): Painter {
        return LocalThemeTemplate.current.editProfileTemplate().editProfilePickAvatarError
    }

    /**
     * Returns true by default, and implementers may override it to hide the profile image.
     */
    fun getShowProfileImage(): Boolean {
        return true
    }

    suspend fun updateUserProfileImage(
        context: Context,
        user: User?,
        uri: String,
        markUserAsLoggedIn: Boolean,
        updateUser: (User?) -> Unit
    ) {
        // A null user throws only when a repository is present, since the safe call skips
        // evaluating its arguments otherwise.
        Utility.showIndeterminateProgress(context)

        // A missing repository or result is treated as an invalid user
        val updatedUser = accountRepository?.performUpdateProfileImage(
            user!!,
            uri,
            markUserAsLoggedIn
        ) ?: User()

        Utility.hideIndeterminateProgress(context)

        if (!updatedUser.isValidUser()) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_update_profile_image)
            )
        } else {
            // The caller's callback decides where the updated user is stored.
            updateUser(updatedUser)
        }
    }
}
