package com.altazo.app_common.ui.view.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Shows cover art, the name and the type for one item; onClick receives contentId.
 */
@Composable
fun ContentRow(
	modifier: Modifier = Modifier,
	contentId: Long,
	coverArtUrl: String,
	contentName: String,
	contentType: String,
	imageSize: Dp = 46.dp,
	contentNameTextSize: TextUnit = LocalThemeTemplate.current.contentRowTemplate()
		.contentRowDefaultContentNameTextSize,
	contentTypeTextSize: TextUnit = LocalThemeTemplate.current.contentRowTemplate()
		.contentRowDefaultContentTypeTextSize,
	maxLines: Int = 1,
	contentNameColor: Color = LocalThemeTemplate.current.contentRowTemplate()
		.contentRowDefaultContentNameTextColor,
	contentTypeColor: Color = LocalThemeTemplate.current.contentRowTemplate()
		.contentRowDefaultContentTypeTextColor,
	contentPadding: PaddingValues = PaddingValues(vertical = 5.dp),
	onClick: ((Long) -> Unit)? = null,
	content: @Composable () -> Unit = { }
) {
	Row(
		modifier = modifier.then(
			Modifier
				.padding(contentPadding)
				.fillMaxWidth()
				.clickable { onClick?.invoke(contentId) }
		),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {

		// Size comes before padding, so with the default 46.dp the image draws at 42.dp inside a
		// 46.dp slot, and the clip shape applies to that inner area.
		val imageModifier = Modifier
			.size(size = imageSize)
			.padding(horizontal = 2.dp, vertical = 2.dp)
			.clip(
				LocalThemeTemplate.current
					.contentRowTemplate()
					.contentRowImageShape
			)
		onClick?.let {
			imageModifier.clickable { it(contentId) }
		}

		AsyncImage(
			model = ImageRequest.Builder(LocalContext.current)
				.data(coverArtUrl)
				.crossfade(true)
				.build(),
			contentDescription = null,
			modifier = imageModifier,
			alignment = Alignment.TopCenter,
			contentScale = ContentScale.Crop
		)

		// The weight takes all width left after the image and the trailing box, so the trailing
		// content stays at the row's end.
		val textModifier = Modifier
			.padding(start = 5.dp)
			.weight(1f)

		onClick?.let {
			textModifier.clickable { it(contentId) }
		}

		Column(
			modifier = textModifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			// maxLines applies only to the name; the type line is always capped at one.
			Text(
				text = contentName,
				color = contentNameColor,
				fontSize = contentNameTextSize,
				textAlign = TextAlign.Start,
				overflow = TextOverflow.Ellipsis,
				maxLines = maxLines,
				style = LocalThemeTemplate.current
					.contentRowTemplate()
					.contentRowDefaultContentNameTextStyle,
			)

			// An empty type string drops the second line instead of leaving a blank one.
			if (contentType.isNotEmpty()) {
				Text(
					text = contentType,
					color = contentTypeColor,
					fontSize = contentTypeTextSize,
					textAlign = TextAlign.Start,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = LocalThemeTemplate.current
						.contentRowTemplate()
						.contentRowDefaultContentTypeTextStyle,
				)
			}
		}

		// This box is as tall as the image slot, so trailing content lines up with the image's top
		// and height.
		Box(
			modifier = Modifier.height(height = imageSize),
			contentAlignment = Alignment.TopStart
		) {
			content()
		}
	}
}
