/*
 * Contract tying the route map to a trail: an id, its optional Content, and calls that post an
 * activity or an analytics action.
 */
package com.altazo.views.ui.route_map.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action

interface IRouteActivity {
    var trailId: Long
    /**
     * May be null, so callers must handle the case where no trail Content is set.
     */
    var contentTrail: Content?

    fun createPostActivity(content: Content, activityType: ActivityType)
    fun generateRouteAnalytic(content: Content, action: Action)
}
