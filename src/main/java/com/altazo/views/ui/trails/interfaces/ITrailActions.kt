/*
 * Lets a trail view hand off sharing or starting a content item to its host.
 */
package com.altazo.views.ui.trails.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content

interface ITrailActions {
    fun performShareAction(content: Content, context: Context)

    fun performStartAction(content: Content)
}
