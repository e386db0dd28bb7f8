/*
 * Read-only release date flag, with its date and time kept as strings.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface IHasReleaseDate {
    val releaseDateEnabled: Boolean
    val releaseDateValue: String
    val releaseDateTime: String
}
