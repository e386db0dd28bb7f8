/*
 * Gives a tag's default title plus an array of localized titles, any of which may be null.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

import com.altazo.common.compose.datamodel.tag.LocalizedTitle

interface ITagHasLocalizedTitle {
    val defaultTitle: String?
    val localizedTitles: Array<LocalizedTitle?>
}
