/*
 * Declares the executive flag, action visibility and settings kept for a group screen, plus a
 * default parser that reads a group's action item from its JSON metadata.
 */
package com.altazo.skylab_views.ui.groups.interfaces

import android.content.Context
import com.altazo.sdk.Altazo
import com.altazo.white_label.data_model.ActionItem
import com.altazo.white_label.data_model.ActionSettings
import com.altazo.white_label.data_model.ActionsModel
import com.altazo.white_label.data_model.SkylabGroupMetaData

interface IGroupActions {
    var isExecutive: Boolean
    var showActions: Boolean
    var actionSettings: ActionSettings?

    fun onSocialActionClick(context: Context, item: ActionsModel)

    /**
     * Parses metaData into SkylabGroupMetaData with the SDK's shared Gson and returns
     * settings.actions. Malformed JSON, missing settings or any thrown error all yield null.
     */
    fun getActionItemFromMetadata(metaData: String): ActionItem? {
        return try {
            val metadata = Altazo.getInstance().gson.fromJson(metaData, SkylabGroupMetaData::class.java)
            metadata.settings?.actions
        } catch (ex: Throwable) {
            null
        }
    }
}
