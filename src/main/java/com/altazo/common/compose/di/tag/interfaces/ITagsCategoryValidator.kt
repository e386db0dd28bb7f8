/*
 * Mirrors the tag validator for categories, except that each check takes only the narrow interface
 * it needs: show-on-view, language-limited or general settings. Any model implementing the
 * matching interface can therefore be checked, and every argument may be null.
 */
package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.interfaces.ITagGeneralSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagLanguageLimited
import com.altazo.common.compose.datamodel.tag.interfaces.ITagShowOnView

interface ITagsCategoryValidator {
    fun isCategoryRestrictedByView(
        category: ITagShowOnView?,
        view: IIdentityTagsProvider.ViewForShowing,
    ): Boolean

    fun isCategoryRestrictedByLanguage(
        category: ITagLanguageLimited?,
        languageCode: String?,
    ): Boolean

    fun isCategoryRestrictedBySettings(category: ITagGeneralSettings?): Boolean
}
