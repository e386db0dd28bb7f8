/*
 * Decides whether a single tag is hidden by its publish state, its language limits or the screen
 * being shown. Each check treats a null tag as restricted, and a result of true means the tag is
 * hidden.
 */
package com.altazo.common.compose.datamodel.tag.implementations

import android.text.TextUtils
import com.altazo.common.compose.datamodel.tag.TagDataModel
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.ITagValidator

class DefaultTagValidator : ITagValidator {

    override fun isTagRestrictedByLanguage(tag: TagDataModel?, languageCode: String?): Boolean {
        if (tag == null) {
            return true
        }

        if (!tag.isLimitedByLanguage()) {
            return false
        }

        // An empty list of supported languages does not restrict the tag
        if (tag.supportedLanguages?.isEmpty() == true) {
            return false
        }

        // A null language list becomes empty here, which restricts the tag unless the code is null
        // or zero-length. For example, languages en and fr with code de restricts the tag, while
        // code fr does not.
        val languages = (tag.supportedLanguages?.toList() ?: emptyList())
        return if (TextUtils.isEmpty(languageCode) || languages.contains(languageCode)) {
            // The user doesn't have a language selected or the tag supports the selected language,
            // in turn we do not restrict
            false
        } else true
    }

    override fun isTagRestrictedBySettings(tag: TagDataModel?): Boolean {
        if (tag == null) {
            return true
        }

        return !tag.isPublished()
    }

    override fun isTagRestrictedByView(tag: TagDataModel?, view: IIdentityTagsProvider.ViewForShowing): Boolean {
        if (tag == null) {
            return true
        }

        // NONE never restricts; every other view restricts when the tag's flag for that view is
        // off.
        return when (view) {
            IIdentityTagsProvider.ViewForShowing.ONBOARDING -> !tag.showOnOnboarding()
            IIdentityTagsProvider.ViewForShowing.PROFILE -> !tag.showOnProfile()
            IIdentityTagsProvider.ViewForShowing.TAG -> !tag.showOnTags()
            IIdentityTagsProvider.ViewForShowing.NONE -> false
        }
    }
}
