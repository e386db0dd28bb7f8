/*
 * Converts an SDK album and one of its audiences into a Tags entry. The album supplies the tag
 * group, parsed from its JSON metadata string. The audience supplies the tag itself, with its
 * category taken from audience metadata or built from a filter tab. The two String extensions are
 * the metadata parsers that toTags relies on.
 */
@file:JvmName("IIdentityTagsProviderKt")

package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.datamodel.tag.CuratedAudiencesAlbumMetaData
import com.altazo.common.compose.datamodel.tag.Tags
import com.altazo.common.compose.datamodel.tag.TagsCategoryAudienceMetaData
import com.altazo.common.compose.datamodel.tag.TagsCategoryMetaData
import com.altazo.common.help.WidgetHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AudienceResponse

/**
 * Builds a fresh Tags with an empty TagGroup first, so the later safe calls on tag_group always
 * find an object; fields not set here keep their class defaults.
 */
fun toTags(album: AlbumFullResponse, filterTab: CuratedAudiencesAlbumMetaData.AudienceFilterTabs?, filterTabOrder: Int, audience: AudienceResponse, userSelectedTags: List<Long>): Tags
{
    val tags = Tags()
    tags.tag_group = Tags.TagGroup()
    // Group flags are copied only when the album metadata parses; otherwise they stay at their
    // TagGroup defaults.
    album.metaData.toTagsCategoryMetaData(album.albumId)?.let { giveCategoryMetaData ->
        tags.tag_group?.hashkey = giveCategoryMetaData.getHashKey()
        tags.tag_group?.is_ecosystem_group = giveCategoryMetaData.getIs_ecosystem_group()
        tags.tag_group?.order = giveCategoryMetaData.getOrder()
        tags.tag_group?.is_multiple = giveCategoryMetaData.getIs_multiple()
        tags.tag_group?.is_required = giveCategoryMetaData.getIs_required()
        tags.tag_group?.limit_by_language = giveCategoryMetaData.getLimit_by_language()
        tags.tag_group?.show_on_onboarding = giveCategoryMetaData.getShow_on_onboarding()
        tags.tag_group?.show_on_profile = giveCategoryMetaData.getShow_on_profile()
        tags.tag_group?.shown_in_tab = giveCategoryMetaData.getShown_in_tab()
    }
    // Id and title always come from the album, whether or not its metadata parsed; experience and
    // show_company are fixed values.
    tags.tag_group?.id = album.albumId
    tags.tag_group?.title = album.title
    tags.tag_group?.experience = 0
    tags.tag_group?.show_company = false
    // Audience metadata supplies the type, order, verification fields and category. Otherwise the
    // tag gets the SharedConstants.TAG type, order 0 and a new category. A non-null filter tab
    // then sets the category hashkey to filterTabOrder as text and its order to the same number,
    // so 3 gives hashkey "3" and order 3, along with the tab's title.
    audience.metaData.toTagsCategoryAudienceMetaData(audience.id)?.let { audienceCategoryMetaData ->
        tags.type = audienceCategoryMetaData.getType()
        tags.order = audienceCategoryMetaData.getOrder()
        tags.verification_code = audienceCategoryMetaData.getVerification_code()
        tags.verification_required = audienceCategoryMetaData.getVerification_required()
        tags.tag_category = audienceCategoryMetaData.getTag_category()
    } ?: run {
        tags.type = SharedConstants.TAG
        tags.order = 0
        tags.tag_category = Tags.TagCategory()
        filterTab?.let {
            tags.tag_category?.hashkey = filterTabOrder.toString()
            tags.tag_category?.order = filterTabOrder
            tags.tag_category?.title = it.getTitle()
        }
    }

    // The checked state reflects whether the user already selected this audience id, and tagged
    // always starts false. The Long account count is narrowed through WidgetHelp.safeLongToInt.
    tags.isChecked = userSelectedTags.contains(audience.id)
    tags.tagged = false
    tags.tagId = audience.id
    tags.title = audience.name
    tags.userCount = WidgetHelp.safeLongToInt(audience.accountCount)
    return tags
}

/**
 * Deserializes the receiver with the SDK instance's shared Gson, which yields null for a null
 * receiver. Malformed JSON or any other exception is caught and turned into null, so callers must
 * treat null as no metadata.
 */
fun String?.toTagsCategoryMetaData(logId: Long): TagsCategoryMetaData?
{
    return try {
        Altazo.getInstance().gson.fromJson<TagsCategoryMetaData>(this, TagsCategoryMetaData::class.java)
    } catch (ex: Exception) {
        null
    }
}

/**
 * Each call returns a new default instance, so the result is never null.
 */
fun String?.toTagsCategoryAudienceMetaData(id: Long?): TagsCategoryAudienceMetaData?
{
    // The metadata is not parsed; defaults are returned
    return TagsCategoryAudienceMetaData()
}
