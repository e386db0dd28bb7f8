package com.altazo.views.ui.utility

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.help.AppHelp
import com.altazo.views.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the standard coming-soon message with a single OK button.
 */
fun IViewModelShowAlertDialog.showComingSoonAlertDialog(context: Context) {
    this.showAlertDialog(
        context.getString(R.string.toast_coming_soon),
        context.getString(R.string.this_feature_is_coming_soon),
        context.getString(R.string.ok)
    )
}

/**
 * Runs function only after the user has accepted image data storage, asking first if they have
 * not.
 */
@Composable
fun CheckAcceptedImageDataStorageDialog(
    context: Context,
    accountRepository: AccountRepository,
    user: User,
    function: @Composable () -> Unit = { }
) {
    // Set once the user accepts in the dialog and the account update succeeds
    var accepted by remember { mutableStateOf(false) }
    // Only an explicit true skips the dialog; null and false both show it. After an accept here
    // the user object carries true as well, and function runs once.
    if (accepted || user.appBlobObject.userAcceptedImageDataStorage == true) {
        function()
    } else {
        val appName = AppHelp.string(R.string.app_name)
        val dialogCollectionOfImagesTitle =
            AppHelp.string(R.string.dialog_collection_of_images_title)
        val dialogCollectionOfImagesMessage =
            AppHelp.string(R.string.dialog_collection_of_images_msg, appName)

        val okText = AppHelp.string(R.string.accept)
        val cancelText = AppHelp.string(R.string.cancel)

        LaunchedEffect(Unit) {
        Utility.showBasicAlertDialog(
            context,
            dialogCollectionOfImagesTitle,
            dialogCollectionOfImagesMessage,
            okText,
            {
                // accept the terms
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        Utility.showIndeterminateProgress(context)

                        // The flag is set on the shared user object before the update runs and
                        // is restored if the update fails.
                        val previous = user.appBlobObject.userAcceptedImageDataStorage
                        user.appBlobObject.userAcceptedImageDataStorage = true
                        val result =
                            (accountRepository as IWorksOnAccount).performUpdate(user, false, true)
                        if (result.success) {
                            accepted = true
                        } else {
                            user.appBlobObject.userAcceptedImageDataStorage = previous
                        }

                        Utility.hideIndeterminateProgress(context)
                    }
                }
            },
            cancelText
        )
        }
    }
}

/**
 * Non-composable form: block runs at once if already accepted, otherwise only after accept and a
 * successful account update. Cancel runs onDeclined instead.
 */
fun checkAcceptedImageDataStorageDialog(
    context: Context,
    accountRepository: AccountRepository,
    user: User,
    onDeclined: () -> Unit = { },
    block: () -> Unit = { }
) {
    if (user.appBlobObject.userAcceptedImageDataStorage == true) {
        block()
    } else {
        val appName = AppHelp.string(R.string.app_name)
        val dialogCollectionOfImagesTitle =
            AppHelp.string(R.string.dialog_collection_of_images_title)
        val dialogCollectionOfImagesMessage =
            AppHelp.string(R.string.dialog_collection_of_images_msg, appName)

        val okText = AppHelp.string(R.string.accept)
        val cancelText = AppHelp.string(R.string.cancel)

        Utility.showBasicAlertDialog(
            context,
            dialogCollectionOfImagesTitle,
            dialogCollectionOfImagesMessage,
            okText,
            {
                // accept the terms: the update runs on the IO dispatcher, block on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    Utility.showIndeterminateProgress(context)

                    val previous = user.appBlobObject.userAcceptedImageDataStorage
                    user.appBlobObject.userAcceptedImageDataStorage = true
                    val success = withContext(Dispatchers.IO) {
                        (accountRepository as IWorksOnAccount).performUpdate(user, false, true).success
                    }

                    Utility.hideIndeterminateProgress(context)
                    if (success) {
                        block()
                    } else {
                        user.appBlobObject.userAcceptedImageDataStorage = previous
                    }
                }
            },
            cancelText,
            onDeclined
        )
    }
}
