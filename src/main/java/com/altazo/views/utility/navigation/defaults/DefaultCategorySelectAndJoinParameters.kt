/*
 * Carries one category id plus the list of category ids already selected.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.ICategorySelectAndJoinParameters

class DefaultCategorySelectAndJoinParameters(
    override val categoryId: Long,
    override val selectedCategoryIds: List<Long>
) : ICategorySelectAndJoinParameters
