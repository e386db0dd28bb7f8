/*
 * Defines how profile edits are saved, with a default handle update that wraps a repository call
 * in a progress indicator, then either alerts about failure or replaces the stored user and runs a
 * follow-up step.
 */
package com.altazo.views.ui.profile.edit.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.views.R

interface IEditProfileSaveable {

    var requireProfileImageToSave: Boolean

    var user: User

    fun saveEdits(context: Context) {}

    val accountRepository: AccountRepository?

    suspend fun updateUserHandle(
        context: Context,
        user: User,
        updatedHandle: String,
        markUserAsLoggedIn: Boolean,
        continueWith: suspend () -> Unit = {}
    ) {
        Utility.showIndeterminateProgress(context)

        // A missing repository or result is treated as an invalid user
        val updatedUser = accountRepository?.performUpdateProfileHandle(
            user!!,
            updatedHandle,
            markUserAsLoggedIn
        ) ?: User()

        Utility.hideIndeterminateProgress(context)

        if (!updatedUser.isValidUser()) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_update_profile_handle)
            )
        } else {
            // The this. prefix is needed because the user parameter shadows the property, and
            // assigning before continueWith lets the follow-up step see the updated handle.
            this.user = updatedUser
            continueWith()
        }
    }
}
