package com.altazo.app.ui.scores

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

/**
 * Sorts the categories by their configured order
 *
 * @return List<HardcodedCategoryResponse>
 */
fun BaseScoresListViewModel.updateSearch(categories: List<HardcodedCategoryResponse>): List<HardcodedCategoryResponse> {
  // sortedBy is stable, so categories with equal order keep their given order.
  return categories.sortedBy { it.order }
}
