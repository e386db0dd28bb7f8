package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.theme.templates.shared.socialbuttons.SocialButtonsTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentbrowse.ContentBrowseTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

@Composable
internal fun CommonHeaderSocialInteractions(modifier: Modifier = Modifier, item: ContentDetailRowContent) {
    // The cast throws ClassCastException if the theme supplies a social-buttons template of any
    // other type.
    val template = LocalThemeTemplate.current.socialButtonsTemplate() as SocialButtonsTemplate
    val context = LocalContext.current

    Row(
        modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp), horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
        , verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button has its own visibility flag. The 10dp spacing from spacedBy is applied only
        // between buttons that are actually emitted.
        if (item.showLikeButton) {
            IconTextButton(
                iconResUnpressed = template.likeButtonIconUnpressed,
                iconUnpressedColor = template.likeButtonIconUnpressedColor,
                iconResPressed = template.likeButtonIconPressed,
                iconPressed = item.isLiked,
                iconPressedColor = template.likeButtonIconPressedColor,
                iconButtonText = if (item.hideStatCounts) "" else item.likeCount.toString()
            ) {
                // The composition's Context is captured here and handed to the item's own action,
                // together with the item itself.
                item.performLikeUnlike(item, context)
            }
        }

        if (item.showShareButton) {
            // Share has no pressed icon or pressed state, so it always renders with the neutral
            // unpressed icon.
            IconTextButton(
                iconResUnpressed = template.shareButtonIconUnpressed,
                iconUnpressedColor = template.shareButtonIconUnpressedColorNeutral,
                iconButtonText = if (item.hideStatCounts) "" else item.sharedCount.toString()
            ) {
                item.performShare(item, context)
            }
        }
        if (item.showFavoriteButton) {
            IconTextButton(
                iconResUnpressed = template.favoriteButtonIconUnpressed,
                iconUnpressedColor = template.favoriteButtonIconUnpressedColor,
                iconResPressed = template.favoriteButtonIconPressed,
                iconPressedColor = template.favoriteButtonIconPressedColor,
                iconPressed = item.isFavorite,
                iconButtonText = if (item.hideStatCounts) "" else item.favoriteCount.toString()
            ) {
                item.performFavoriteUnfavorite(item, context)
            }
        }
        if (item.showCommentButton) {
            IconTextButton(
                iconResUnpressed = template.commentButtonIconUnpressed,
                iconUnpressedColor = template.commentButtonIconUnpressedColorNeutral,
                iconButtonText = if (item.hideStatCounts) "" else item.commentCount.toString()
            ) {
                // Unlike the like, share and favorite actions, the comment callback receives only
                // the item and no Context.
                item.onCommentButtonClicked(item)
            }
        }
    }
}

@Composable
internal fun ShowContent(
    alternatingRowColor: Color = (LocalThemeTemplate.current.contentBrowseTemplate() as ContentBrowseTemplate).contentBrowseAlternatingRowColor2,
    viewModel: IDisplayVerticalListOfContentLists,
    viewModelContentDisplay: IDisplayContent,
    assets: ISuppliesAdditionalAssets? = null,
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider,
    lazyFeedItems: ILazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
    sectionIndex: Int,
    displayLocation: IDisplayLocation.DisplayLocation,
    section: ContentDetailRowContent
) {
    // With no items, neither the row nor the trailing spacer is emitted, so an empty section takes
    // no vertical space.
    if (hasItems(lazyFeedItems.lazyPagingItemCount)) {
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 1.dp),
            rowLazyListState,
            contentPadding = PaddingValues(start = 5.dp, top = 0.dp, bottom = 5.dp, end = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // One cell is created per reported item count. The caller owns rowLazyListState, so
            // this row's horizontal scroll position survives recomposition.
            items(lazyFeedItems.lazyPagingItemCount) { index ->
                ShowContentItem(
                    lazyFeedItems,
                    sectionIndex,
                    viewModel,
                    section,
                    viewModelContentDisplay,
                    displayLocation,
                    assets,
                    stringResourceProvider,
                    loggedInUserProvider,
                    alternatingRowColor
                )
            }
        }
        // Adds a 5dp gap under the row. It appears only when the row is shown.
        Spacer(Modifier.height(5.dp))
    }
}
