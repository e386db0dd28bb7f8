/*
 * Read-only minimum and maximum contributor counts, each possibly null.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface IHasCollaboratorsConstraints {
    val minContributors: Int?
    val maxContributors: Int?
}
