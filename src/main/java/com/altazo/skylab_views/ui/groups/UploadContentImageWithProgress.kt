/*
 * Uploads a group image from a file path, using a copy of the group built from the editable
 * fields, then writes the returned image id, URL and multiverse provider back into the editable
 * state.
 */
package com.altazo.skylab_views.ui.groups

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import android.content.Context
import com.altazo.common.compose.Utility
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups

suspend fun GroupManagementViewModel.uploadContentImageWithProgress(context: Context, imageFilePath: String) {
    Utility.showIndeterminateProgress(context)

    // Selected groups supply the parent ids; with no selection, parentGroupsId becomes null rather
    // than an empty list.
    val jsonArray = if (selectedGroups.isNotEmpty()) {
        val groupListString = ArrayList<Long>()

        for (id in selectedGroups.iterator()) {
            groupListString.add(id.groupId)
        }

        groupListString
    } else {
        null
    }

    // The copy leaves the stored group unchanged; only the editable fields take values from the
    // upload result.
    val envelope = group.copy(
        groupImageId = editableImageId, groupImageUrl = editableImageUrl, groupName = editableGroupName, groupAbout = editableGroupAbout,
        groupPrivate = editablePrivacy, parentGroupsId = jsonArray, groupCode = editableGroupCode
    )


    val updatedGroup = envelope.performUploadGroupImage(imageFilePath, contentRepository!! as IWorksOnGroups)

    editableImageId = updatedGroup.groupImageId
    editableImageUrl = updatedGroup.groupImageUrl
    // The multiverse provider falls back to an empty response when the returned group has none.
    editableMultiverseProvider = updatedGroup.groupMultiverse ?: MultiverseProviderResponse()

    Utility.hideIndeterminateProgress(context)
}
