/*
 * Supplies the title text shown for a trail management screen.
 */
package com.altazo.views.ui.trails.interfaces

interface ITrailManagementViewTitleProvider {
    val viewTitle: String
}
