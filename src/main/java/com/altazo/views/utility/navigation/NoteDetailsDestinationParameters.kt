package com.altazo.views.utility.navigation

import androidx.annotation.Keep
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class for identifying that a class holds parameters for navigation to the
 * "NoteDetail" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
class NoteDetailsDestinationParameters(val noteId: Long = -1L) : IDestinationParameters {
    /**
     * With the default noteId of -1, the route is still built; Screen.NoteDetail.createRoute
     * receives -1 unchanged.
     */
    override val route: String get() {
        return Screen.NoteDetail.createRoute(noteId)
    }
}
