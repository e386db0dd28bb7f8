/*
 * Updates a group's image from a view model. updateContentImage starts a coroutine in the scope
 * from IViewModelScope and shows a progress indicator. It sends the repository a copy of the group
 * built from the editable fields of IGroupEditableFields, together with the chosen uri. It then
 * writes the returned image id, url and multiverse provider back into those fields and passes the
 * result to the callback.
 */
package com.altazo.skylab_views.ui.groups.interfaces

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions
import com.altazo.white_label.data_model.Group
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups
import com.altazo.white_label.repository.ContentRepository
import kotlinx.coroutines.launch

interface IContentManagemementEditableImage :IViewModelScope, IGroupEditableFields, IViewModeHandleCameraPermissions {
    var editableImageId: Long
    val imageSelectionRequested: Boolean
    var editableImageUrl: String

    val content: Content
    val accountRepository: AccountRepository?

    val contentRepository: ContentRepository?
    fun updateContentImage(context: Context, content: Content, imageFilePath: String)

    /**
     * The editable fields override the group's own values in the copy. A non-null
     * contentRepository must implement IWorksOnGroups, or the cast throws. updateContent runs only
     * when the repository returns a group.
     */
    fun updateContentImage(context: Context, group: Group, uri: String, updateContent: (Group) -> Unit) {
        scope.launch {

            Utility.showIndeterminateProgress(context)
            // Without a repository or an updated result, the current state is left untouched
            val updatedGroup: IGroup = try {
                (contentRepository as IWorksOnGroups?)?.performUpdateGroupImage(
                group.copy(
                    groupName = editableGroupName,
                    groupAbout = editableGroupAbout,
                    groupPrivate = editablePrivacy,
                    groupCode = editableGroupCode,
                    groupImageId = editableImageId,
                    groupImageUrl = editableImageUrl
                ), uri
            ) ?: return@launch
            } finally {
                // Hidden before the fields are copied back, whether or not the update succeeds.
                Utility.hideIndeterminateProgress(context)
            }
            // These take the updated group's image id and url.
            editableImageId = updatedGroup.groupImageId
            editableImageUrl = updatedGroup.groupImageUrl
            // A null multiverse on the result falls back to a default-constructed
            // MultiverseProviderResponse, so the non-null field always holds a value.
            editableMultiverseProvider = updatedGroup.groupMultiverse ?: MultiverseProviderResponse()

            updateContent(updatedGroup as Group)

        }
    }
}
