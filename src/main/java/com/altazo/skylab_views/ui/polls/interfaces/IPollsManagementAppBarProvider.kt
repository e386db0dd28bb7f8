/*
 * Combines the title and save-action contracts for a polls management app bar.
 */
package com.altazo.skylab_views.ui.polls.interfaces

interface IPollsManagementAppBarProvider:
    IPollsManagementViewTitleProvider,
    IPollsManagementSaveActionProvider {
}
