package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.skylab_views.R
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore
import kotlin.text.substringAfter

/**
 * Draws the header line for one browse row: the category title, then optional social interactions,
 * an overflow menu and a header link, all left to right.
 */
@Composable
fun ShowContentHeader(viewModel: BaseContentBrowseViewModel, lazyFeedItems: ILazyPagingItems<ISourceItem>, browseRowContent: ContentDetailRowContent) {
    // Nothing is drawn, not even the header, until the paging source reports at least one item, so
    // an empty row takes no space.
    if (!lazyFeedItems.hasItems()) {
        return
    }

    if (viewModel.showRowHeaders) {

        val modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 5.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier,
            ) {
                // The title takes weight 1f so it uses the leftover width and the trailing buttons
                // keep their own size. A long title wraps or clips instead of pushing them off
                // screen.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .weight(1f),
                ) {
                    CommonHeaderTextWithUnderscore(
                        // On another user's profile the "My " prefix of the category title is replaced by the owner's name
                        textTitle = if (viewModel.isOwnerProfile()) browseRowContent.category.title ?: "" else stringResource(
                            R.string.someone_category,
                            viewModel.accountUser.firstName,
                            (browseRowContent.category.title ?: "").substringAfter("My ")
                        ),
                        color = browseRowContent.category.accentColor?.let { Utility.parseColorStringOrNull(it) }
                    )
                }
                if (browseRowContent.showHeaderSocialInteractions) {
                    CommonHeaderSocialInteractions(modifier = Modifier.height(IntrinsicSize.Min), content = browseRowContent)
                }
                if (browseRowContent.showOverflowMenu) {
                    // The text is empty, so only the MoreVert icon shows. The callback gets the
                    // row content, so one handler can serve every row.
                    IconTextButton(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        leadingIcon = Icons.Default.MoreVert,
                        text = "",
                        onClick = {
                            browseRowContent.onOverflowMenuAction(browseRowContent)
                        })
                }
                // Hidden on a see-all row. Otherwise shown when there is a link icon or non-blank
                // link text, so an icon alone still renders the button with empty text.
                if (!browseRowContent.isSeeAll && (browseRowContent.showHeaderLinkIcon || browseRowContent.headerLinkText.isNotBlank())) {
                    IconTextButton(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        leadingIcon = null,
                        text = browseRowContent.headerLinkText,
                        textColor = LocalThemeTemplate.current.genericsTemplate().text,
                        contentPadding = PaddingValues(0.dp),
                        containerColor = Color.Transparent,
                        borderStrokeWidth = 1.dp,
                        cornerRadius = 1.dp,
                        paddingValues = PaddingValues(0.dp),
                        singleLine = false,
                        fillMaxWidth = false,
                        textFontSize = LocalThemeTemplate.current.contentBrowseTemplate()
                            .contentBrowseListRowTitleStyle.fontSize,

                        onClick = {
                            browseRowContent.headerLinkAction?.invoke()
                        })
                }
            }
        }
    }

}
