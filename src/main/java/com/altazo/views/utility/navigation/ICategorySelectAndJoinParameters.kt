/*
 * Carries one category id together with the ids already selected, for category selection.
 */
package com.altazo.views.utility.navigation

interface ICategorySelectAndJoinParameters {
    val categoryId: Long
    val selectedCategoryIds: List<Long>
}
