package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.runtime.Composable

/**
 * Template extension to support parameters and additional configuration of the [EventRow] composable
 *
 * To setup your theme to use custom colors, this file is meant to be additive to the base template classes that will allow you to set
 * additional properties.
 *
 * @see EventRow
 */
public interface EventRowTemplate  {
    /**
     * Both flags default to false, so description and location are shown unless a theme turns them
     * off.
     */
    public val hideDescription : Boolean
    public val hideLocation : Boolean

    public companion object {
        /**
         * Holds no composable defaults, but stays composable to match the other template
         * factories.
         */
        @Composable
        public fun generate(
            hideDescription : Boolean = false,
            hideLocation : Boolean = false
        ) : EventRowTemplate = object : EventRowTemplate {
            override val hideDescription = hideDescription
            override val hideLocation = hideLocation
        }
    }
}
