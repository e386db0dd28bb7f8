/*
 * Supplies a single read-only title string for a polls management view.
 */
package com.altazo.skylab_views.ui.polls.interfaces

interface IPollsManagementViewTitleProvider {
    val viewTitle: String
}
