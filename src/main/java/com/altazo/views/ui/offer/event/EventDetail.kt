/*
 * Builds the detail screen for an event offer with Jetpack Compose, as a run of lazy list items: a
 * header image, the title and description, then a block with date, location, price and an action
 * area. The header image draws the offer passed in by the caller, while the text sections draw the
 * offer held by the view model. Description and location each appear only when both the theme
 * template and the view model allow them. The action area shows either an add-to-cart stepper or
 * one attend toggle per person. Each toggle reads its state from the view model's attendee status
 * map, keyed by account id, and reports clicks back through onAttendeeStatusChanged.
 */
package com.altazo.views.ui.offer.event

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.offer.AddToCartWithStepper
import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferPrice

/**
 * Being a LazyListScope extension, this must be called inside a lazy list builder, and each item
 * is composed only when it scrolls into view.
 */
fun LazyListScope.EventDetail(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer, pagerState: PagerState) {

    item {
        EventHeaderImage(modifier, viewModel, content)
    }
    item {
        // A Spacer has no size of its own, so vertical padding of 13dp on each side gives a gap
        // 26dp tall.
        Spacer(Modifier.padding(vertical = 13.dp))
    }
    // The info and details sections read the offer held by the view model
    item {
        EventDetailInfo(modifier, viewModel, viewModel.content)
    }
    item {
        // Same pattern as above: 23dp on each side gives a 46dp gap.
        Spacer(Modifier.padding(vertical = 23.dp))
    }
    item {
        EventDetails(modifier, viewModel, viewModel.content)
    }
    item {
        Spacer(Modifier.padding(vertical = 23.dp))
    }
}

@Composable
fun EventDetailInfo(modifier: Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    val template = LocalThemeTemplate.current.eventDetailTemplate()
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = content.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleLarge
            )
            // All three checks must pass, so a description made only of spaces, such as "   ", is
            // skipped even when both flags allow it.
            if (!template.hideDescription && viewModel.showDescription && content.description.isNotBlank()) {
                Text(
                    text = content.description,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Composable
fun EventHeaderImage(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    Box {

        // Coil loads the image with a crossfade, and Crop scales it to fill the box and trims what
        // spills over. In a vertical lazy list the height is unbounded, so fillMaxSize only fixes
        // the width, and the height modifier after it sets 234dp.
        AsyncImage(
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxSize()
                .height(234.dp),
            model = ImageRequest.Builder(LocalContext.current)
                .data(content.primaryImageUrl)
                .crossfade(true)
                .build(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun EventDetails(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    Column {
    // The weight on the date and location column makes it take whatever width remains after the
    // price is measured, so the price stays at the end of the row.
    Row(modifier = modifier) {
        EventDateAndLocation(Modifier.weight(1f), viewModel, content)
        OfferPrice(viewModel = viewModel, content = content)
    }
    Spacer(Modifier.padding(vertical = 10.dp))
    // This one flag decides whether the area below shows attendance toggles or the cart stepper,
    // never both.
    if(viewModel.showAttendeeAttendanceButtons){
        EventGuestAttendance(modifier, viewModel, content)
    } else {
        AddToCartWithStepper(modifier = modifier, viewModel, content)
    }
    }
}

@Composable
fun EventDateAndLocation(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    val template = LocalThemeTemplate.current.eventDetailTemplate()

    Column(modifier = modifier) {
        // The range can be null, and then no date line is drawn; when present it is cut to one
        // line.
        content.generateOfferDateTimeRange(viewModel )?.let {
            Text(
                text = it,
                modifier = Modifier,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // Like the description, the location shows only when the template does not hide it and the
        // view model allows it.
        if (!template.hideLocation && viewModel.showLocation) {
            Text(
                text = content.locationDescription,
                modifier = Modifier,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
fun EventGuestAttendance(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The logged-in user always comes first. A person with no entry in the status map counts
        // as not attending.
        AttendeeStatus(
            name = viewModel.loggedInUserProvider.loggedInUser.fullname(),
            attending = viewModel.attendeeStatusMap[viewModel.loggedInUserProvider.loggedInUser.id] ?: false,
            onAttendingChanged = { viewModel.onAttendeeStatusChanged(viewModel.loggedInUserProvider.loggedInUser.id, it) }
        )
        // Each pass binds its own attendeeAccount, so every row's callback keeps that row's id.
        for (index in 0 until viewModel.attendeeAccounts.size) {
            val attendeeAccount = viewModel.attendeeAccounts[index]
            AttendeeStatus(
                name = attendeeAccount.fullname(),
                attending = viewModel.attendeeStatusMap[attendeeAccount.id] ?: false,
                onAttendingChanged = { isAttending -> viewModel.onAttendeeStatusChanged(attendeeAccount.id, isAttending) }
            )
        }
    }
}

@Composable
fun AttendeeStatus(modifier: Modifier = Modifier, name: String, attending: Boolean, onAttendingChanged: (Boolean) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

        Text(
            modifier = Modifier.weight(1f),
            text = name,
            style = MaterialTheme.typography.labelLarge,
            textAlign = TextAlign.Start,
        )

        // The label changes with the state: "attending" when true, "attend" otherwise.
        val buttonText = stringResource(if (attending) R.string.attending else R.string.attend)

        // An attending button is filled with the primary color and uses inverse text, while a
        // non-attending one is transparent. The click handler is remembered with both
        // onAttendingChanged and attending as keys, so it is rebuilt when either changes. Because
        // of that, each click sends the opposite of the current state; for example, when attending
        // is true, a click sends false.
        GenericPillButtonWithText(
            text = buttonText,
            maxLines = 1,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            gradientStart = LocalThemeTemplate.current.genericsTemplate().primaryButton,
            fillMaxWidth = false,
            contentPadding = PaddingValues(horizontal = 10.dp),
            textStyle = MaterialTheme.typography.labelLarge,
            enabled = true,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (attending) LocalThemeTemplate.current.genericsTemplate().primaryButton else Color.Transparent,
                contentColor = if (attending) LocalThemeTemplate.current.genericsTemplate().inverseText else LocalThemeTemplate.current.genericsTemplate().text,
                disabledContentColor = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.3f),
                disabledContainerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton.copy(alpha = 0.3f),
            ),
            onClick = remember(onAttendingChanged, attending) { { onAttendingChanged(!attending) } }
        )
    }
}
