package com.altazo.views.ui.card

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider

/**
 * Draws one content card, with the body crossfading on contentsType and an optional overflow
 * button. A tap anywhere on the card opens the content through the view model.
 */
@Composable
fun <T, U> ContentCardCellContent(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    contentProvider: ISocialInteractionInfoProvider<U>,
    showSocialInteractions: Boolean = true
)
where U: ILikeable, U: IFavoritable, U: IShareable, U: ICommentable, T: ISourceableContent, T: IHasTimestamp
{
    val context = LocalContext.current

    Surface(
        modifier = modifier
            .padding(Constants.CARD_PADDING)
            .clickable {
                // The context is read once per composition outside the click lambda, because
                // LocalContext cannot be read inside a non-composable callback.
                viewModel.navigateToContent(context = context)
            },
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardShape,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(
            width = 1.dp,
            color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
        )
    ) {
        val density = LocalDensity.current

        Box(
            modifier = Modifier
                .fillMaxSize()
                .height(Constants.CARD_CELL_HEIGHT - if (showSocialInteractions) 0.dp else 45.dp)
        ) {
            /* TODO: Would be nice to adapt the Crossfade animation function according to the contentsType value
                without changing between different Composables with completely different dimension/position */
            Crossfade(
                targetState = viewModel.contentsType,
                content = viewModel.crossfadeContent()
            )

            val content = viewModel.content
            // Only a Content carries the type that decides whether the overflow button is shown.
            // Any other item gives null here.
            val safeContent = (content as? Content)


            // Overflow Icon
            if (LocalThemeTemplate.current.contentCardTemplate().showOverflowButton) {
                // The overflow button is hidden for Event, Product, Media and RetailerLocation
                // items. A non-Content item, or a null content, keeps it. A Content whose type is
                // null throws here instead of counting as shown.
                val excludeContent = safeContent?.let { it.type!!.isTypeOf(Type.Event, Type.Product, Type.Media, Type.RetailerLocation) } ?: false

                val shouldShowOverflowButton = !excludeContent

                if (shouldShowOverflowButton) {
                    // TopEnd pins the button to the card's top-right corner, drawn over the
                    // crossfaded body because it comes later in the Box.
                    Box (modifier = Modifier.align(Alignment.TopEnd).padding(top = 10.dp, end = 10.dp)) {
                        HeaderOverflowButton(
                            modifier = Modifier.sizeIn(maxWidth = 30.dp, maxHeight = 20.dp),
                            viewModel = viewModel,
                            contentProvider = contentProvider
                        )
                    }
                }
            }

        }
    }
}
