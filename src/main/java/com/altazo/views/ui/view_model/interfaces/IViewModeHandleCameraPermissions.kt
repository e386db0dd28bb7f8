/*
 * Gives view models a default reaction to a denied camera or disk permission. It opens an alert
 * dialog through navigationSettings.toAlertDialog, with an error title, a message and an OK button
 * loaded from the Application resources.
 */
package com.altazo.views.ui.view_model.interfaces

import android.app.Application
import com.altazo.views.R
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters

interface IViewModeHandleCameraPermissions : IUsesMasterNavigationSettings {
    val application: Application

    fun onCameraOrDiskPermissionDenied() {
        showErrorDialog(application.getString(R.string.camera_permission_denied_msg))
    }

    private fun showErrorDialog(msg: String) {
        navigationSettings.toAlertDialog.invoke(
            DefaultNavigateToAlertDialogParameters(
                title = application.getString(R.string.error),
                message = msg,
                confirmText = application.getString(R.string.ok)
            )
        )
    }
}
