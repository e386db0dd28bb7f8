/*
 * A named item with an id, whose selection flag is read directly and written through the lambda
 * that setSelected returns.
 */
package com.altazo.views.ui.onboarding

class StarListItem(
    var name: String="",
    var id: Long=-1,
    var selected: Boolean=false
) : Selectable {
    override fun isSelected(): Boolean = selected

    override fun setSelected(): (Boolean) -> Unit = { selected = it }
}
