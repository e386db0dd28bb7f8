/*
 * Contract for setting the story name as a plain string.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface ICanUpdateStoryName {
    fun updateStoryName(name: String)
}
