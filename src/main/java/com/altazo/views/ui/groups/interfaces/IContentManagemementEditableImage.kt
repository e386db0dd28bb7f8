/*
 * Declares the image-editing role of a group view model and gives a default that uploads a new
 * group image through the content repository. The default copies the group with the current
 * editable values and sends it with the image uri. When a result comes back, it writes the
 * returned image id, url and multiverse provider into the editable fields and then hands the group
 * to the caller's callback.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions
import kotlinx.coroutines.launch

interface IContentManagemementEditableImage : IViewModelScope, IGroupEditableFields,
    IViewModeHandleCameraPermissions {
    var editableImageId: Long
    var editableImageUrl: String
    val imageSelectionRequested: Boolean
    val content: Content
    /**
     * A null contentRepository makes the default update below a no-op apart from the progress
     * indicator.
     */
    val contentRepository: ContentRepository?
    val accountRepository: AccountRepository?

    fun updateContentImage(context: Context, content: Content, imageFilePath: String)

    /**
     * Only the name, about text, privacy and image id and url are copied onto the group sent here;
     * tags, admins, members and teleport url are not.
     */
    fun updateContentImage(context: Context, group: Group, uri: String, updateContent: (Group) -> Unit) {
        scope.launch {
            // The indicator is hidden again both at the early return and once a result arrives.
            Utility.showIndeterminateProgress(context)
            // Leaves the current state untouched when no repository is set or the update yields nothing
            val resolvedContent = contentRepository?.performUpdateGroupImage(
                group.copy(
                    groupImageId = editableImageId,
                    groupImageUrl = editableImageUrl,
                    groupName = editableGroupName,
                    groupAbout = editableGroupAbout,
                    groupPrivate = editablePrivacy
                ),
                uri
            ) ?: run {
                Utility.hideIndeterminateProgress(context)
                return@launch
            }
            Utility.hideIndeterminateProgress(context)
            // Local editable state is overwritten from the result, including the image id, url
            // and multiverse provider.
            editableImageId = resolvedContent.groupImageId
            editableImageUrl = resolvedContent.groupImageUrl
            // A result with no multiverse resets the field to a default-constructed
            // MultiverseProviderResponse, so the previous selection is dropped.
            editableMultiverseProvider = resolvedContent.groupMultiverse ?: MultiverseProviderResponse()
            // The callback runs only after a result, once the editable fields already match it.
            updateContent(resolvedContent as Group)
        }
    }
}
