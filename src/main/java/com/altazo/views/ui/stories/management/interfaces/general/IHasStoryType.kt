/*
 * Read-only story type exposed as a non-null string.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface IHasStoryType {
    val storyType: String
}
