/*
 * Contract for setting the story type, given as a plain string.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface ICanUpdateStoryType {
    fun updateStoryType(type: String)
}
