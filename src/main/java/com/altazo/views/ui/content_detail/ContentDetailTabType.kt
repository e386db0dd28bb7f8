/*
 * Names the tabs a content-detail screen can show, each a singleton carrying a title string
 * resource, and maps a displayed title back to its tab. Because each tab is an object, its
 * tabTitle, rowContent and rowContents are single shared instances that every caller reads and
 * writes. fromString compares the given text with each tab's resolved resource string, ignoring
 * case, and falls back to None.
 */
package com.altazo.views.ui.content_detail

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.views.R
import java.util.Locale

sealed class ContentDetailTabType(@StringRes var title: Int) {

    /**
     * Compose snapshot state, so composables that read it recompose when it is set; it starts
     * empty and is not filled from title.
     */
    var tabTitle by mutableStateOf("")
    /**
     * Placeholder with index -1 and no category until a caller assigns real row content.
     */
    var rowContent: ContentDetailRowContent = ContentDetailRowContent(index = -1, category = null, hardcodedCategory = HardcodedCategoryResponse())
    var rowContents: MutableList<ContentDetailRowContent> = mutableListOf()

    object Episodes : ContentDetailTabType(title = R.string.content_type_title_episode)
    object Series : ContentDetailTabType(title = R.string.content_type_title_series)

    object Seasons : ContentDetailTabType(title = R.string.content_type_title_seasons)
    object Star : ContentDetailTabType(title = R.string.content_type_title_stars)
    object Feed : ContentDetailTabType(title = R.string.content_type_title_feed)
    object Comments : ContentDetailTabType(title = R.string.content_type_title_comments)
    object SubGroups : ContentDetailTabType(title = R.string.content_type_title_subgroups)


    object Posts : ContentDetailTabType(title = R.string.content_type_title_posts)
    object Related : ContentDetailTabType(title = R.string.content_type_title_related)

    object UpNext : ContentDetailTabType(title = R.string.content_type_title_up_next)

    object About : ContentDetailTabType(title = R.string.content_type_title_about)

    object Playlist : ContentDetailTabType(title = R.string.content_type_title_playlist)

    /**
     * No branch of fromString returns Locations.
     */
    object Locations : ContentDetailTabType(title = R.string.content_type_title_locations)

    /**
     * Uses the empty string resource as its title; fromString returns it for blank or unmatched
     * text.
     */
    object None : ContentDetailTabType(title = R.string.empty_string)

    companion object {
        // Each branch upper-cases both sides with Locale.ROOT, so matching does not depend on the
        // device locale's case rules. Branches are tried in order and the first equal one wins.
        // For example, if the posts resource resolves to "Posts", an input of "posts" becomes
        // "POSTS" on both sides and returns Posts.
        fun fromString(tabTitle: String, stringResourceProvider: IStringResourceProvider): ContentDetailTabType {
            return when {
                // Empty or whitespace-only titles return None without looking up any resource.
                tabTitle.isBlank() -> None
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_episode).uppercase(Locale.ROOT) -> Episodes
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_series).uppercase(Locale.ROOT) -> Series
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_feed).uppercase(Locale.ROOT) -> Feed
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_comments).uppercase(Locale.ROOT) -> Comments
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_related).uppercase(Locale.ROOT) -> Related
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_seasons).uppercase(Locale.ROOT) -> Seasons
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_stars).uppercase(Locale.ROOT) -> Star
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_posts).uppercase(Locale.ROOT) -> Posts
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_about).uppercase(Locale.ROOT) -> About
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_playlist).uppercase(Locale.ROOT) -> Playlist
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_up_next).uppercase(Locale.ROOT) -> UpNext
                tabTitle.uppercase(Locale.ROOT) == stringResourceProvider.getString(R.string.content_type_title_subgroups).uppercase(Locale.ROOT) -> SubGroups
                else -> None
            }
        }
    }
}
