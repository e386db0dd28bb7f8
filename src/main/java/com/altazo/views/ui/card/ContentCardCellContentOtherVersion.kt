// Members of another version of ContentCardCellContent (they came with the piece ContentCardCellContentKt.2.kt).
// Nothing in this program calls them and they need classes this program does not have (SourcableKey,
// CardCellContent, ContentCardCellViewModelPreview, ContentCardCellViewModelAdapter, AppViewModelDefault, Event,
// a Content(String, ...) constructor), so this file stays out of the build (pom <excludes>); kept as found.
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.Utility
import com.altazo.views.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.views.ui.utility.BlurTransformation
import androidx.compose.foundation.layout.Column
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.sp
import java.net.URL
import com.altazo.app_common.datamodel.offer.Offer
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime

/**
 * Wraps content in a 1 dp white rounded border when hasBorder is set. The content lambda must
 * apply the modifier it receives, or neither the border nor the caller's modifier takes effect.
 */
@Composable
fun WithSourcableBorder(
    hasBorder: Boolean,
    sourcableKey: SourcableKey,
    modifier: Modifier,
    content: @Composable (modifier: Modifier) -> Unit
) {
    val borderModifier =
        if (hasBorder) {
            // Draw a border around the card when one is requested.
            modifier.border(
                width = 1.dp,
                color = Color.White,
                shape = RoundedCornerShape(4.dp)
            )
        } else {
            modifier
        }

    content(borderModifier)
}

/**
 * Makes the wrapped content tappable only when isEnabled is true. When it is false, the modifier
 * is passed on unchanged and no click handling is added.
 */
@Composable
fun WithSourcableTap(
    isEnabled: Boolean,
    onAction: () -> Unit,
    modifier: Modifier,
    content: @Composable (modifier: Modifier) -> Unit
) {
    // ensureMinimumTouchTarget is applied before clickable, so the clickable region covers
    // whatever size that modifier sets.
    val tapModifier = if (isEnabled) modifier.ensureMinimumTouchTarget().clickable { onAction() } else modifier
    content(tapModifier)
}

@Preview(showBackground = true)
@Composable
private fun PreviewCardCellContent() {
    CardCellContent(
        viewModel = ContentCardCellViewModelPreview(
            createDummyAppContext()
        ),
        modifier = Modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewLoadingState() {
    // Previews the cell with a fixed Content holding an Event, so the event layout can be seen
    // without live data.
    CardCellContent(
        viewModel = ContentCardCellViewModelAdapter(
            AppViewModelDefault(
                createDummyAppContext()
            ),
            Content(
                "Test", "Description", "",
                "test@test.com", 26f, 0f, null, "https://test",
                "https://test.example/userFavoriteActions/me",
                Event(
                    "Black Button Village Pouring",
                    "community@events.example",
                    "Ephemeral",
                    "2024-01-05 00:00:00 +0000",
                    "2025-04-18 23:30:00 +0000",
                    531,
                    2150000000,
                    "Pering Park",
                    "",
                    "https://media.example/static/pering-areana.jpg",
                    "https://media.example/static/black-button.jpg",
                    arrayListOf()
                )
            )
        ),
        modifier = Modifier.padding(16.dp)
    )
}
