package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * supportedLanguages is only consulted when isLimitedByLanguage is true.
 */
interface ITagLanguageLimited {
    val isLimitedByLanguage: Boolean
    val supportedLanguages: Array<String>?
}
