/*
 * Adds a mutable selected release Calendar and an update hook to calendar formatting.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import java.util.Calendar

interface IStoryManagementReleaseDate : ICalendarFormat {

    var releaseDateSelected: Calendar

    fun updateReleaseDate()

}
