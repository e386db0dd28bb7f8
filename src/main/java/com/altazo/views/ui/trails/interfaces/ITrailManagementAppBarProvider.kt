/*
 * Groups the title and save-button settings that a trail management app bar reads.
 */
package com.altazo.views.ui.trails.interfaces

interface ITrailManagementAppBarProvider : ITrailManagementViewTitleProvider,
    ITrailManagementSaveActionProvider
