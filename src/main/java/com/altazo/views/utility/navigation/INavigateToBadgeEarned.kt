/*
 * Exposes a callback that takes badge parameters, which can serialize their badge list to JSON.
 */
package com.altazo.views.utility.navigation

interface INavigateToBadgeEarned {
    val toBadgesEarned: (IBadgesEarnedParameters) -> Unit
}
