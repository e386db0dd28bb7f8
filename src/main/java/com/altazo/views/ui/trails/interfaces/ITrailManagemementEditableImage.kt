/*
 * Lets a view model that edits trail fields and handles camera permissions upload a new trail
 * image. The default updateContentImage runs on scope and uploads through the trail's
 * performUploadTrailImage. On success it stores the returned asset id and URL, then calls
 * updateContent. The progress indicator is hidden on either outcome.
 */
package com.altazo.views.ui.trails.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.ITrail
import com.altazo.app_common.datamodel.trail.Trail
import com.altazo.app_common.repository.trail.TrailRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions
import kotlinx.coroutines.launch

interface ITrailManagemementEditableImage: IViewModelScope, ITrailEditableFields, IViewModeHandleCameraPermissions {
    /**
     * updateContentImage asserts this with !!, so it must be set before an upload starts.
     */
    val trailRepository: TrailRepository?
    val accountRepository: AccountRepository?

    var editableImageId: Long
    var editableImageUrl: String

    val imageSelectionRequested: Boolean

    val content: Content

    fun updateContentImage(context: Context, content: Content, imageFilePath: String)

    fun updateContentImage(
        context: Context,
        trail: Trail,
        uri: String,
        updateContent: (Trail) -> Unit
    ) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            (trail as ITrail).performUploadTrailImage(
                uri,
                trailRepository!!
            )?.let {
                Utility.hideIndeterminateProgress(context)
                // A missing asset id is stored as -1 and a missing URL as an empty string.
                editableImageId = it.assetId ?: -1L
                editableImageUrl = it.fullURL ?: ""

                updateContent(trail)

            } ?: run {
                Utility.hideIndeterminateProgress(context)
            }
        }
    }
}
