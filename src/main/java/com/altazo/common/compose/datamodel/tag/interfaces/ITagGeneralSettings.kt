package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * An unpublished category is treated as restricted by the validator.
 */
interface ITagGeneralSettings {
    val isPublished: Boolean
    val iconUrl: String
    val iconUrlInactive: String
}
