package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition

import com.altazo.app_common.datamodel.asset.IAssetContent
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R
import com.altazo.views.ui.content_detail.ContentDetailHeader
import com.altazo.views.ui.content_detail.ContentDetailHeaderTextPost
import com.altazo.views.ui.content_detail.ContentDetailHeaderTextPostImage
import com.altazo.views.ui.content_detail.ContentDetailHeaderTextPostText
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

/*
 * The fixed items of the default content detail layout (ContentDetailInternalItems): item 1 is
 * ContentDetailHeaderItem, items 2 to 9 are here, then the about CTA, a spacer, one row per asset
 * and the tabs.
 */

/**
 * Confirm button of the content detail dialog: closes it.
 */
@Composable
internal fun ContentDetailInternalDialogConfirm(openDialog: MutableState<Boolean>) {
    TextButton(onClick = { openDialog.value = false }) {
        Text(text = stringResource(id = R.string.dialog_ok))
    }
}

/**
 * Body of the content detail dialog: the content's name over its full subtitle.
 */
@Composable
internal fun ContentDetailInternalDialogText(viewModel: IContentDetailsViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = viewModel.contentDetailName,
            style = LocalThemeTemplate.current.contentDetailTemplate().contentDetailNameTextStyle
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = viewModel.contentDetailSubtitle)
    }
}

/**
 * Right actions of the app bar for content detail: the share button when the content can be
 * shared.
 */
@Composable
internal fun RowScope.AssignAppComposerRightActions(viewModel: IContentDetailsViewModel) {
    // The buttons' row fills the width it is given, and the app bar gives its actions the whole
    // bar: the row takes the bar's end, leaving its start to the back arrow and the profile picture.
    Box(Modifier.fillMaxWidth(0.65f)) {
        ButtonsWithOverflow(viewModel, viewModel as IContentHeaderTextPost)
    }
}

/**
 * Item 2: the image header, drawn only when no video, text post or large title header is shown.
 */
@Composable
internal fun ContentDetailImageHeaderItem(viewModel: IContentDetailsViewModel) {
    ContentDetailHeader(viewModel)
}

/**
 * Item 3: the text post header: its author, then the post's image and its own text.
 */
@Composable
internal fun ContentDetailTextPostHeaderItem(viewModel: IContentDetailsViewModel) {
    ContentDetailHeaderTextPost(viewModel as IContentHeaderTextPost)
    ContentDetailHeaderTextPostImage(viewModel)
    ContentDetailHeaderTextPostText(viewModel)
}

/**
 * Item 4: the name with its timestamp.
 */
@Composable
internal fun ContentDetailNameItem(scrollPadding: PaddingValues, viewModel: IContentDetailsViewModel) {
    ContentDetailPaddedRow(scrollPadding) {
        ContentDetailNamePost(viewModel as IContentDetailName, viewModel)
    }
}

/**
 * Item 5: the social row (like, comment, share).
 */
@Composable
internal fun ContentDetailSocialItem(scrollPadding: PaddingValues, viewModel: IContentDetailsViewModel) {
    ContentDetailPaddedRow(scrollPadding) {
        ContentDetailSocial(viewModel, viewModel as IContentHeaderTextPost)
    }
}

/**
 * Item 6: the gap above the stats row, only while stats are shown.
 */
@Composable
internal fun ContentDetailStatsGapItem(viewModel: IContentDetailsViewModel) {
    if (viewModel.showStats) Spacer(Modifier.height(7.dp))
}

/**
 * Item 7: the stats row.
 */
@Composable
internal fun ContentDetailStatsItem(scrollPadding: PaddingValues, viewModel: IContentDetailsViewModel) {
    ContentDetailPaddedRow(scrollPadding) {
        ContentDetailStats(viewModel, viewModel, viewModel as IContentHeaderTextPost, viewModel)
    }
}

/**
 * Item 8: the expandable subtitle.
 */
@Composable
internal fun ContentDetailSubtitleItem(scrollPadding: PaddingValues, viewModel: IContentDetailsViewModel) {
    ContentDetailPaddedRow(scrollPadding) {
        if (viewModel.showContentDetailSubtitle) {
            Spacer(Modifier.height(5.dp))
            ExpandableText(
                text = viewModel.contentDetailSubtitle,
                overflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleOverflowColor,
                overflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleOverflowText,
                underflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleUnderflowColor,
                underflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleUnderflowText,
                collapsedMaxLines = 7
            )
        }
    }
}

/**
 * Item 9: the about section.
 */
@Composable
internal fun ContentDetailAboutItem(scrollPadding: PaddingValues, viewModel: IContentDetailsViewModel) {
    ContentDetailPaddedRow(scrollPadding) {
        ContentDetailAbout(viewModel, viewModel)
    }
}

/**
 * The gap between the about CTA and the asset rows.
 */
@Composable
internal fun ContentDetailAssetsGap() {
    Spacer(modifier = Modifier.height(15.dp))
}

/**
 * The preview body of the content detail screen.
 */
@Composable
internal fun ContentDetailPreviewBody() {
    ContentDetailContentPreview()
}

/**
 * One asset of the content: its image over its title and description; tapping it opens the
 * asset's full url in the internal browser.
 */
@Composable
internal fun ContentDetailAssetItem(asset: IAssetContent, viewModel: IContentDetailsViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .clickable(enabled = asset.fullUrl.isNotBlank()) {
                viewModel.navigationSettings.toInternalBrowser.invoke(viewModel.scope, asset.fullUrl, true)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (asset.imageUrl.isNotBlank()) {
            // The loader's crossfade starts from its placeholder, which has no size: the fade takes the picture's size
            // at once, else the image measures to no height under the list's unbounded height and is never drawn.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(asset.imageUrl)
                    .transitionFactory(CrossfadeTransition.Factory(preferExactIntrinsicSize = true)).build(),
                contentDescription = asset.title,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        if (asset.title.isNotBlank()) {
            Text(
                text = asset.title,
                textAlign = TextAlign.Start,
                style = LocalThemeTemplate.current.contentDetailTemplate().contentDetailNameTextStyle
            )
        }
        if (asset.description.isNotBlank()) {
            Text(text = asset.description, textAlign = TextAlign.Start)
        }
    }
}

@Composable
private fun ContentDetailPaddedRow(scrollPadding: PaddingValues, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(scrollPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = content
    )
}
