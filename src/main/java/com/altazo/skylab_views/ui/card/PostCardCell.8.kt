package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.Altazo
import com.altazo.views.DeepLinkConverter.Companion.SurlDefinitions
import com.altazo.views.ui.themed.ThemedOutlineButton
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.TopicDetailParameters
import com.altazo.white_label.parseColor
import com.altazo.white_label.data_model.ObjectId
import kotlinx.coroutines.launch

/**
 * Renders nothing unless the view model allows a CTA, and a badges CTA also needs its own flag;
 * otherwise a tappable outline button routes by the activity's link metadata.
 */
@Composable
private fun ShowCtaButton(modifier: Modifier, viewModel: ActivityCardCellViewModel) {
    if (!viewModel.shouldShowCtaButton) {
        return
    } else if (viewModel.containsBadgesCtaButton && !viewModel.shouldShowBadgesCtaButton) {
        return
    }
    // Turning off minimum touch-target enforcement keeps the button at its content size plus 5dp
    // padding instead of being enlarged inside the card.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {

        // The theme's text color is the fallback; a branding link color replaces it only when
        // present, and parseColor receives the fallback for values it cannot parse.
        var textColor = LocalThemeTemplate.current.genericsTemplate().text
        viewModel.whiteLabelRepository.whiteLabelParser.brandingItems?.linkColor?.let {
            textColor = parseColor(it, textColor)
        }

        val context = LocalContext.current

        val ctaButtonTitle = viewModel.getCtaButtonTitle()

        ThemedOutlineButton(
            backgroundColor = Color.Transparent,
            borderColor = textColor,
            pressedBackgroundColor = Color.Transparent,
            textColor = textColor,
            text = ctaButtonTitle,
            textStyle = MaterialTheme.typography.titleSmall.copy(color = textColor),
            modifier = modifier,
            contentPadding = PaddingValues(5.dp),
            onClick = {
                viewModel.skylabActivityMetaData?.let { skylabActivityMetaData ->
                    val objectId = try {
                        // Any failure to parse object_id, including a thrown error, yields an
                        // empty ObjectId so the branch checks below fall through instead of
                        // crashing the click.
                        Altazo.getInstance().gson.fromJson(
                            skylabActivityMetaData.object_id, ObjectId::class.java
                        )
                    } catch (e: Throwable) {
                        ObjectId()
                    }
                    // A related object always sends the user to badges, ahead of any linkto value.
                    if (skylabActivityMetaData.related_object != null) {
                        viewModel.navigationSettings.toDeepLink(
                            viewModel.scope, SurlDefinitions.Badges.surl
                        )
                    } else {
                        val linkTo = skylabActivityMetaData.linkto
                        if (linkTo != null) {
                            // External and internal links both open the in-app browser and differ
                            // only in the boolean passed; a link without a URL does nothing.
                            if (linkTo.isExternalLink()) {
                                linkTo.url?.let {
                                    viewModel.navigationSettings.toInternalBrowser(
                                        viewModel.scope, it, false
                                    )
                                }
                            } else if (linkTo.isInternalLink()) {
                                linkTo.url?.let {
                                    viewModel.navigationSettings.toInternalBrowser(
                                        viewModel.scope, it, true
                                    )
                                }
                            } else if (linkTo.value == "badges") {
                                viewModel.navigationSettings.toDeepLink(
                                    viewModel.scope, SurlDefinitions.Badges.surl
                                )
                            } else if (linkTo.isChannel() && (objectId?.isChannelPost() == true || objectId?.isChannelPostV4() == true)) {
                                // A matching channel post without a post_id is ignored rather than
                                // falling through to later branches.
                                if (objectId.post_id != null) {
                                    viewModel.scope.launch {
                                        viewModel.onChannelPostClicked(context)
                                    }
                                }
                            } else if (linkTo.isPostLesson() ||
                                (linkTo.isPost() && (objectId?.isTrainingPost() == true || objectId?.isTrainingPostV4() == true))
                            ) {
                                // Here the post_id checked comes from linkto, not from objectId as
                                // in the channel-post branch.
                                if (linkTo.post_id != null) {
                                    viewModel.scope.launch {
                                        viewModel.onPostLessonClicked(context)
                                    }
                                }
                            } else if ("channel" == linkTo.value && objectId?.isChannel() == true) {
                                // channel_id is converted with toLong, so a non-numeric id throws
                                // during the click.
                                objectId.channel_id?.let {
                                    viewModel.navigationSettings.toTopicDetail(
                                        TopicDetailParameters(channelId = it.toLong())
                                    )
                                }
                            } else if (objectId?.isTournamentPost() == true) {
                                // Tournament posts open content detail from the activity's own
                                // content, not from the link URL.
                                viewModel.activity.content?.let {
                                    viewModel.navigationSettings.toContentDetail(
                                        ContentDetailParameters(
                                            albumId = it.albumId, contentType = it.contentType
                                        )
                                    )
                                }
                            } else if (skylabActivityMetaData.isRepost()) {
                                val imageUrl = linkTo.url
                                viewModel.activity.content?.let {

                                    viewModel.navigationSettings.toPostDetail(
                                        viewModel.getPostDetailBlock(it)
                                    )

                                }

                            } else {
                                // Any other link type is handed to deep-link handling using its
                                // raw URL.
                                linkTo.url?.let {
                                    viewModel.navigationSettings.toDeepLink(
                                        viewModel.scope, it
                                    )
                                }
                            }
                        } else {
                            // With no linkto at all, the attribution link, if any, opens in the
                            // in-app browser with the same flag as internal links.
                            skylabActivityMetaData.attributionlinkto?.url?.let {
                                viewModel.navigationSettings.toInternalBrowser(
                                    viewModel.scope, it, true
                                )
                            }
                        }
                    }
                }
            })
    }
}
