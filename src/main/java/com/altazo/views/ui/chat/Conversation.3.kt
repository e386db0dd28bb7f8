package com.altazo.views.ui.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.fadingEdge
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

// Draws the optional background and header images above the message list.
@Composable
fun ConversationContent(
    modifier: Modifier = Modifier,
    viewModel: IConversationViewModel,
    backgroundColor: Color = LocalThemeTemplate.current.chatConversationTemplate().conversationMessagesBackgroundColor
) {
    val theme = LocalThemeTemplate.current.chatConversationTemplate()

    Box(modifier = modifier.fillMaxSize()) {

        // Children of the Box stack in order, so this image draws first and the column sits on top
        // of it.
        AnimatedVisibility(visible = theme.showBackgroundImage, modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(viewModel.backgroundImageUrl)
                    .crossfade(false)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(
                        brush = Brush.verticalGradient(
                            0f to Color.Black,
                            0.75f to Color.Black,
                            0.99f to Color.Transparent,
                        )
                    ),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The header appears only in portrait. In landscape it is hidden and the message list
            // gets the full height.
            AnimatedVisibility(visible = theme.showHeaderImage && Utility.isOrientationPortrait(), modifier = Modifier.fillMaxWidth()) {
                // The image and subtitle share one column so they show and hide together.
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The fade keeps the image opaque down to 75% of its height, then fades to
                    // transparent by 99%. At the full 250dp, that is solid for 187.5dp and gone by
                    // 247.5dp.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(viewModel.headerImageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 250.dp)
                            .fadingEdge(
                                brush = Brush.verticalGradient(
                                    0f to Color.Black,
                                    0.75f to Color.Black,
                                    0.99f to Color.Transparent,
                                )
                            ),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )

                    Text(text = viewModel.headerSubtitle, modifier = Modifier.align(Alignment.CenterHorizontally), style = MaterialTheme.typography.headlineSmall)
                }
            }

            // weight(1f) gives the message list whatever height the header leaves, so it shrinks
            // when the header shows. The background colour covers only this area, so the image
            // behind the header stays visible.
            Messages(
                viewModel = viewModel,
                modifier = Modifier
                    .weight(1f)
                    .background(backgroundColor)
            )
        }
    }
}
