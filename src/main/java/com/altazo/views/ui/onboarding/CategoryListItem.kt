/*
 * Category list entry whose selected flag is read and set through Selectable.
 */
package com.altazo.views.ui.onboarding

data class CategoryListItem(
    var name: String = "",
    var id: Long = -1,
    var selected: Boolean = false
) : Selectable {
    override fun isSelected() = selected

    /**
     * Returns a lambda; calling it writes its argument into selected.
     */
    override fun setSelected(): (Boolean) -> Unit = { selected = it }
}
