/*
 * Lets a tag return its title for a language code that may be null.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagCanGetLocalizedTitleFromLanguage {
    fun getTitleByLanguage(languageCode: String?) : String?
}
