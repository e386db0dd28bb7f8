/*
 * Items with a readable selection flag and a setter returned as a function.
 */
package com.altazo.views.ui.onboarding

interface Selectable {
    fun isSelected(): Boolean
    fun setSelected(): (Boolean) -> Unit
}
