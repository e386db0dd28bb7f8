/*
 * Save, delete and completion callbacks for trail management; saveEdits does nothing unless an
 * implementer overrides it.
 */
package com.altazo.views.ui.trails.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.ITrail

interface ITrailManagementSaveable {

    fun saveEdits(context: Context) {}

    fun deleteTrail(context: Context, trail: ITrail)

    val onTrailCreated: () -> Unit
    val onTrailDeleted: () -> Unit
}
