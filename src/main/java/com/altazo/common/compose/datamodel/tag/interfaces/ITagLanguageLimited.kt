/*
 * Tells whether a tag is language-limited and which language codes it supports.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagLanguageLimited {
    fun isLimitedByLanguage(): Boolean
    val supportedLanguages: Array<String?>?
}
