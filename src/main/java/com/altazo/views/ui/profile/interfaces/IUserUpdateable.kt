/*
 * Runs a profile update through the account repository while an indeterminate progress indicator
 * shows, then either calls the caller's ifValid step or shows an error dialog.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.Utility
import com.altazo.views.R

interface IUserUpdateable {
    val accountRepository: AccountRepository?

    suspend fun updateUser(
        context: Context,
        userToUpdate: User,
        updateUserName: Boolean,
        markUserAsLoggedIn: Boolean,
        ifValid: suspend (Context) -> Unit
    ) {
        Utility.showIndeterminateProgress(context)
        // Without a repository, a failed result with error code "-1" is built, so the flow still
        // hides the progress indicator and ends in the error dialog.
        val userUpdated = accountRepository?.performUpdate(
            userToUpdate, updateUserName, markUserAsLoggedIn
        ) ?: TypedApiResult(User(), false, "Account Repository not provided", "-1")

        Utility.hideIndeterminateProgress(context)

        // ifValid runs only when the call succeeded and the returned User passes isValidUser;
        // every other outcome leads to the alert.
        if (userUpdated.success && userUpdated.response!!.isValidUser()) {
            ifValid.invoke(context)
        }
        else {
            // Only error code 1006 shows the server's own message
            val errorMsg = if (userUpdated.errorCode == "1006")
                // If the server's message is null, the generic failure string is shown instead.
                userUpdated.errorMsg ?: context.getString(R.string.failed_to_update_profile)
            else context.getString(R.string.failed_to_update_profile)
            Utility.showBasicAlertDialog(context, context.getString(R.string.error), errorMsg)
        }
    }
}
