/*
 * Lists aggregate analytics counters whose toString gives lowercase labels, such as "viewed" for
 * Viewed.
 */
package com.altazo.common.compose.datamodel.analytics

enum class Aggregate(private val stringRepresentation: String) {
    Viewed("viewed"),
    Clicked("clicked"),
    Liked("liked"),
    Unliked("unliked"),
    Favorited("favorited"),
    Unfavorited("unfavorited"),
    Shared("shared"),
    Commented("commented"),
    Rated("rated"),
    Played("played"),
    Watched("watched")
    ;

    /**
     * name still returns the capitalised constant name, for example "Rated".
     */
    override fun toString(): String {
        return stringRepresentation
    }
}
