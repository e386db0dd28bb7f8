/*
 * Decides whether a tag category should be hidden, where each check returns true to hide it and a
 * null category is always hidden. The language, publish-state and view checks are independent of
 * each other, so callers combine their results.
 */
package com.altazo.common.compose.datamodel.tag.implementations

import android.text.TextUtils
import com.altazo.common.compose.datamodel.tag.interfaces.ITagGeneralSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagLanguageLimited
import com.altazo.common.compose.datamodel.tag.interfaces.ITagShowOnView
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.ITagsCategoryValidator

class DefaultTagsCategoryValidator : ITagsCategoryValidator {

    /**
     * A language-limited category is hidden for a code that is not in supportedLanguages: for
     * example, [en, de] with fr gives true. An empty array or an empty code keeps the category
     * visible. A null array with a non-empty code hides it.
     */
    override fun isCategoryRestrictedByLanguage(category: ITagLanguageLimited?, languageCode: String?): Boolean {
        if (category == null) return true
        val shouldBeRestrictedByLanguage = category.isLimitedByLanguage()
        if (!shouldBeRestrictedByLanguage) return false
        val supportedLanguages = category.supportedLanguages
        if (supportedLanguages?.isEmpty() == true) return false
        if (TextUtils.isEmpty(languageCode)) return false
        val supportedLanguagesList = category.supportedLanguages?.toList() ?: emptyList()
        return !supportedLanguagesList.contains(languageCode)
    }

    override fun isCategoryRestrictedBySettings(category: ITagGeneralSettings?): Boolean {
        if (category == null) return true
        return !category.isPublished()
    }

    override fun isCategoryRestrictedByView(category: ITagShowOnView?, view: IIdentityTagsProvider.ViewForShowing): Boolean {
        if (category == null) return true
        return when (view) {
            IIdentityTagsProvider.ViewForShowing.ONBOARDING -> !category.showOnOnboarding()
            IIdentityTagsProvider.ViewForShowing.PROFILE -> !category.showOnProfile()
            IIdentityTagsProvider.ViewForShowing.TAG -> !category.showOnTags()
            // NONE applies no view filter, so any non-null category passes.
            IIdentityTagsProvider.ViewForShowing.NONE -> false
        }
    }

}
