/*
 * Combines a coroutine scope, editable name and description fields and camera-permission handling
 * with an image-upload step for waypoint editing. The default updateContentImage launches in
 * scope, shows a progress indicator, uploads the file through the waypoint, hides the indicator,
 * then stores the returned asset id and URL before calling updateContent. The second
 * updateContentImage has no default, so implementers decide how content images are replaced.
 */
package com.altazo.views.ui.waypoints.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.waypoint.WaypointRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions
import kotlinx.coroutines.launch

interface IWaypointManagemementEditableImage : IViewModelScope,
    IWaypointEditableFields, IViewModeHandleCameraPermissions {

    val waypointRepository: WaypointRepository?

    val accountRepository: AccountRepository?

    val content: Content

    var editableImageId: Long

    var editableImageUrl: String

    val imageSelectionRequested: Boolean

    fun updateContentImage(context: Context, content: Content, imageFilePath: String)

    /**
     * The uri is passed to the upload as a file path, and updateContent runs only after a
     * successful upload.
     */
    fun updateContentImage(context: Context, waypoint: Waypoint, uri: String, updateContent: (Waypoint) -> (Unit)) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            @Suppress("DEPRECATION")
            val response = waypoint.performUploadWaypointImage(imageFilePath = uri, waypointRepository = waypointRepository!!)
            Utility.hideIndeterminateProgress(context)
            // A null response leaves editableImageId and editableImageUrl unchanged and skips the
            // callback.
            if(response != null) {
                // An upload that returns no asset id stores -1 here.
                editableImageId = response.assetId ?: -1L
                editableImageUrl = response.fullURL ?: ""
                updateContent(waypoint)
            }
        }
    }
}
