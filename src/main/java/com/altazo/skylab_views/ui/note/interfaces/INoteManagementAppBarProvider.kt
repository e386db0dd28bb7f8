/*
 * Combines the view-title and save-action provider contracts into one interface.
 */
package com.altazo.skylab_views.ui.note.interfaces

interface INoteManagementAppBarProvider : INoteManagementViewTitleProvider, INoteManagementSaveActionProvider
