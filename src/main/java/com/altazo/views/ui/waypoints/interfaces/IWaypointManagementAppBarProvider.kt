/*
 * Joins the title and save-action contracts so one object can drive a management app bar.
 */
package com.altazo.views.ui.waypoints.interfaces

interface IWaypointManagementAppBarProvider : IWaypointManagementViewTitleProvider,
    IWaypointManagementSaveActionProvider
