package com.altazo.skylab_views.ui.card

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.text.ClickableTextType
import com.altazo.common.compose.ui.text.getClickableTextType
import com.altazo.common.compose.ui.text.getTextWithHighlightAndClickSupport
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun PostCardCellText(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    val skylabActivityMetaData = viewModel.skylabActivityMetaData

    // A repost shows the text of the content it reposts; any other activity shows its own content.
    // A missing content falls back to an empty Content below.
    val content = if(skylabActivityMetaData?.isRepost() == true)
        viewModel.activity.content
    else
        viewModel.activity.selfAsContent

    // Falls back to the title when there is no description
    val text = (content ?: Content()).let { it.description.ifEmpty { it.title } }
    val context = LocalContext.current
    val annotatedText = text.getTextWithHighlightAndClickSupport()
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = LocalThemeTemplate.current.genericsTemplate().text
        ),
        onClick = { offset ->
            val annotation = annotatedText.getStringAnnotations(offset, offset)
                .firstOrNull()
            annotation?.let {
                // The annotation's tag is both its kind and its value, so the same tag string is
                // passed on as the URL or the mention.
                when(it.tag.getClickableTextType()){
                    ClickableTextType.Url -> viewModel.navigationSettings.toInternalBrowser(viewModel.scope, it.tag, true)
                    ClickableTextType.AtMention -> viewModel.navigateToProfile(it.tag)
                    else -> {}
                }
            }?:run{
                // A tap on plain text, outside any annotation, opens the whole content instead.
                viewModel.navigateToContent(context)
            }
        }
    )
}

/**
 * Full-width image cell on the theme's post card background, sized to the image once loaded.
 */
@Composable
fun PostCardCellImage (
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    val postCardImageBackground = LocalThemeTemplate.current.postCardTemplate().postCardImageBackgroundColor
    val model = viewModel.activity
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .background(postCardImageBackground)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // V2 posts use only their cover image, with no fallback to the detail image; other posts
        // fall back to the detail image when the cover is null or blank.
        val coverContent = when {
            model.isV2Post() -> model.coverImage
            model.coverImage.isNullOrBlank() -> model.selfAsContent?.detailImage
            else -> model.coverImage
        } ?: ""

        // With no image source, nothing is loaded and the box holds no image.
        if(coverContent.isBlank()) return@Box

        // Keyed on the source, so a new image starts again from a square 1:1 placeholder until it
        // loads.
        val aspectRatio = remember(coverContent) {
            mutableFloatStateOf(1f)
        }

        val context = LocalContext.current
        val request = ImageRequest.Builder(context)
            .data(coverContent)
            .crossfade(true)
            .build()

        // Once loaded, size the image by its intrinsic aspect ratio
        val onAsyncImageStateChanged = remember(aspectRatio) { { state: AsyncImagePainter.State ->
            if(state is AsyncImagePainter.State.Success) {
                state.painter.intrinsicSize.let {
                    // For example, a 1600x900 image gives 1.78, so the image's height becomes its
                    // width divided by 1.78.
                    aspectRatio.floatValue = it.width / it.height
                }
            }
        }}

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio.floatValue)
                .align(alignment = Alignment.Center),
            onState = onAsyncImageStateChanged,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}
