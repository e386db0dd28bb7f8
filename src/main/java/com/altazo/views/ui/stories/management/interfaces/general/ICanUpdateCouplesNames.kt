/*
 * Contract for setting the couples names as a single string.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface ICanUpdateCouplesNames {
    fun updateCouplesNames(names: String)
}
