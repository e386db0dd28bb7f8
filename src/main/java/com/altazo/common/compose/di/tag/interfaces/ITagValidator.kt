/*
 * Three checks on a nullable tag model: by target view, by a nullable language code, and by the
 * tag's own settings, each returning a Boolean.
 */
package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.TagDataModel

interface ITagValidator {
    fun isTagRestrictedByView(
        tag: TagDataModel?,
        view: IIdentityTagsProvider.ViewForShowing,
    ): Boolean

    fun isTagRestrictedByLanguage(tag: TagDataModel?, languageCode: String?): Boolean

    fun isTagRestrictedBySettings(tag: TagDataModel?): Boolean
}
