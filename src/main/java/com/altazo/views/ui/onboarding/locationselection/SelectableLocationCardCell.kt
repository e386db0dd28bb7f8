/*
 * Draws a tappable card for one retailer location: a cover image at the top, then the title,
 * description and distance, with a check mark and border that appear when the card is selected.
 * The entry composable wraps the location and click handler in a remembered
 * SelectableLocationCardViewModel and copies the current selection onto it. It then hands that
 * model to the content composable, which reads it for the border, the selection semantics and the
 * check icon. Tapping anywhere on the card calls the model's onClick with the model's own content.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

val CARD_SIZE = 170.dp
/**
 * Fixes the cover image height at 95dp. With full width and ContentScale.Fit, the picture is
 * scaled down to fit inside that strip without cropping.
 */
val IMAGE_SIZE = 95.dp

@Composable
fun SelectableLocationCardCell(
    modifier: Modifier = Modifier,
    content: RetailerLocation,
    selected: Boolean,
    location: RetailerLocation,
    onClick: (RetailerLocation) -> Unit
) {

    // The model is remembered per content and onClick, so a new model is built when either
    // changes. The selection state is refreshed on each recomposition.
    val model = remember(content, onClick) { SelectableLocationCardViewModel(content, onClick) }
    // The content composable reads this value three times: for the selectable semantics, for the
    // border and for the crossfading check icon.
    model.isSelected = selected

    SelectableLocationCardCellContent(modifier, model)
}

@Composable
fun SelectableLocationCardCellContent(modifier: Modifier, viewModel: SelectableLocationCardViewModel) {

    var modifier = modifier
    val theme = LocalThemeTemplate.current

    // The caller's modifier comes first in the chain, so any padding or size it sets sits outside
    // the clickable and selectable area. The whole Surface then acts as one selection target.
    modifier = modifier.then(
        Modifier.selectable(
            selected = viewModel.isSelected,
            onClick = { viewModel.onClick(viewModel.content) }
        )
    )

    var shape = theme.genericsTemplate().genericCardShape

    Surface(
        modifier = modifier,
        shape = shape,
        border = if (viewModel.isSelected) BorderStroke(2.dp, theme.genericsTemplate().primaryButton) else null
    ) {

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            CoverImage(Modifier, viewModel)

            Column(modifier = Modifier.fillMaxWidth()) {
                // The location passed here is always the model's content, so the details show the
                // same location that onClick reports.
                SelectableLocationDetails(viewModel, viewModel.content, Modifier.fillMaxWidth())
            }
        }
    }
}


@Composable
fun SelectableLocationDetails(
    viewModel: SelectableLocationCardViewModel,
    content: RetailerLocation,
    modifier: Modifier
) {

    Surface(
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 10.dp)
        ) {

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {

                Text(
                    text = content.title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall
                )

                // An empty spacer with 10dp horizontal padding takes 20dp of width, which keeps
                // the title clear of the icon.
                Spacer(modifier = Modifier.padding(horizontal = 10.dp))

                // Check mark fades in when the card is selected
                Crossfade(targetState = viewModel.isSelected) {
                    if (it) {
                        Icon(
                            imageVector = Icons.Rounded.CheckCircle,
                            contentDescription = null,
                            tint = Color.Green
                        )
                    } else {
                        // The unselected branch still draws an icon, only transparent. The row
                        // keeps the same icon slot either way, so the weighted title does not
                        // change width when selection toggles.
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            tint = Color.Transparent
                        )
                    }
                }
            }
            Text(
                text = content.locationDescription,
                fontSize = 9.sp,
                style = MaterialTheme.typography.bodyMedium
            )

            // The distance is shown with a miles suffix appended as text, so a distance of "2.4"
            // reads "2.4 mi".
            Text(
                text = content.distance + " mi",
                fontSize = 9.sp,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}

@Composable
private fun CoverImage(modifier: Modifier = Modifier, model: SelectableLocationCardViewModel) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        val context = LocalContext.current

        // Size.ORIGINAL asks Coil to load the image at its full pixel size instead of the view's
        // size. The crossfade fades the image in once it arrives.
        val request = ImageRequest.Builder(context)
            .data(model.content.primaryImageUrl)
            .size(coil.size.Size.ORIGINAL)
            .crossfade(true)
            .build()

        AsyncImage(
            model = request,
            modifier = Modifier
                .height(IMAGE_SIZE)
                .fillMaxWidth(),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            alignment = Alignment.TopCenter
        )

    }
}
