package com.altazo.app_common.ui.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.altazo.common.compose.permissions.PermissionAction
import kotlinx.coroutines.launch

object Permissions {

    /**
     * Writing to shared storage needs a permission only up to Android 9 (API 28); later versions
     * need none.
     */
    val writeExternalPermissions: List<String>
        get() = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            emptyList()
        }

    fun checkIfPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun checkIfPermissionsGranted(context: Context, permissions: Array<String>): Boolean =
        permissions.all { checkIfPermissionGranted(context, it) }
}

/**
 * Asks for the given permissions while it is in composition. When they are all granted already,
 * or the user grants them, the result is OnPermissionGranted. Otherwise the rationale shows in the
 * scaffold's snackbar, with an action that opens the app's system settings, and the result is
 * OnPermissionDenied.
 *
 * The screens name the same settings in several ways; the first one given is used.
 */
@Composable
fun PermissionsUI(
    context: Context = LocalContext.current,
    permissions: Array<String>? = null,
    rationale: String? = null,
    scaffoldState: BottomSheetScaffoldState? = null,
    onResult: ((PermissionAction) -> Unit)? = null,
    applicationContext: Context? = null,
    perms: Array<String>? = null,
    permissionsList: Array<String>? = null,
    wantedPermissions: Array<String>? = null,
    description: String? = null,
    deniedTitle: String? = null,
    statusMessage: String? = null,
    permanentlyDeniedMessage: String? = null,
    permissionRationale: String? = null,
    rationaleMessage: String? = null,
    permissionsRationale: String? = null,
    snackBarHostState: BottomSheetScaffoldState? = null,
    navigationDrawerState: BottomSheetScaffoldState? = null,
    onPermissionAction: ((PermissionAction) -> Unit)? = null,
    onToggle: ((PermissionAction) -> Unit)? = null,
    action: ((PermissionAction) -> Unit)? = null,
    onGrantedAction: ((PermissionAction) -> Unit)? = null,
    onPermissionsGranted: (() -> Unit)? = null,
) {
    val ctx = applicationContext ?: context
    val wanted = permissions ?: perms ?: permissionsList ?: wantedPermissions ?: emptyArray()
    val message = listOf(rationale, description, deniedTitle, permanentlyDeniedMessage, permissionRationale,
        rationaleMessage, permissionsRationale, statusMessage).firstOrNull { !it.isNullOrBlank() } ?: ""
    val state = scaffoldState ?: snackBarHostState ?: navigationDrawerState
    val callback = onResult ?: onPermissionAction ?: onToggle ?: action ?: onGrantedAction
    val scope = rememberCoroutineScope()

    fun report(result: PermissionAction) {
        callback?.invoke(result)
        if (result == PermissionAction.OnPermissionGranted) onPermissionsGranted?.invoke()
    }

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results.isNotEmpty() && results.values.all { it }) {
            report(PermissionAction.OnPermissionGranted)
        } else {
            if (message.isNotBlank() && state != null) {
                scope.launch {
                    val shown = state.snackbarHostState.showSnackbar(
                        message = message,
                        actionLabel = "Settings",
                        duration = SnackbarDuration.Short
                    )
                    if (shown == SnackbarResult.ActionPerformed) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ctx.startActivity(intent)
                    }
                }
            }
            report(PermissionAction.OnPermissionDenied)
        }
    }

    LaunchedEffect(wanted.joinToString(",")) {
        if (wanted.isEmpty() || Permissions.checkIfPermissionsGranted(ctx, wanted)) {
            report(PermissionAction.OnPermissionGranted)
        } else {
            launcher.launch(wanted)
        }
    }
}
