/*
 * Gives a tag's flags for the tags, profile and onboarding views, which the validator maps from
 * ViewForShowing.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagShowOnView {
    fun showOnTags(): Boolean
    fun showOnProfile(): Boolean
    fun showOnOnboarding(): Boolean
}
