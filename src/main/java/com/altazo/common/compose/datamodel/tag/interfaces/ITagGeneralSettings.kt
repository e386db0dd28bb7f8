/*
 * Gives a published flag and active and inactive icon URLs; the validator hides unpublished
 * categories.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagGeneralSettings {
    fun isPublished(): Boolean
    fun getIconUrl(): String?
    fun getIconUrlInactive(): String?
}
