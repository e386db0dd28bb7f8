/*
 * Read-only story name exposed as a non-null string.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface IHasStoryName {
    val storyName: String
}
