package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "PeopleSearch". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToPeopleSearch {
    /**
     * The parameter type declares no members; it only marks the call as a people-search
     * navigation.
     */
    val toPeopleSearch: (IPeopleSearchParameters) -> Unit
}
