/*
 * Exposes the trail object that an implementing view model works on.
 */
package com.altazo.views.ui.trails.interfaces

import com.altazo.app_common.datamodel.trail.Trail

interface ITrailAssignable {
    val trail: Trail
}
