package com.altazo.skylab_views.ui.onboarding

import com.altazo.sdk.enums.ApplicationApiMap

/**
 * A view model whose list of applications can be sorted by one of the application fields; the
 * sort filter reads and writes it through ApplicationSortOrderFilterable.
 */
interface IViewModelApplicationSortOrderFilterable {
    val sortOrder: ApplicationApiMap

    fun setSortOrder(sortOrder: ApplicationApiMap)
}
