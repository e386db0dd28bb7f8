/*
 * Builds the About tab of an offer detail screen as a column of rows: the address with a map
 * button, the phone number with a call button, and the website with an open button. Each row puts
 * the text on the left and a pill button on the right. The address row always shows, while the
 * phone and website rows appear only when those fields are non-blank. All pill buttons share one
 * width state that each raises after layout, so the visible buttons settle at the widest one.
 * Calling checks the CALL_PHONE permission on click and, if it is missing, goes through a
 * permission launcher whose callback places the call.
 */
package com.altazo.views.ui.offer

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.utility.map.CreateMapIntent
import com.altazo.views.utility.telephony.createCallIntent
import com.altazo.views.utility.telephony.makeCall
import com.altazo.views.utility.web.openWebsiteExternally

@Composable
internal fun OfferDetailTabAbout(
    modifier : Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
    lazyListScope: LazyListScope
) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Captured during composition because the click lambdas run outside composition, where
        // LocalContext.current cannot be read.
        val context = LocalContext.current
        // Needed to turn each button's measured pixel width into Dp before comparing it with
        // buttonWidth.
        val density = LocalDensity.current
        // Shared minimum width so all pill buttons line up at the widest one
        var buttonWidth: Dp by remember { mutableStateOf(50.dp) }

        //Map
        Row(modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the address lines all the width the button and spacer leave, which
            // pushes the button to the row's end edge.
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(content.address)
                // The second address line is skipped when blank, so it leaves no empty text line
                // in the column.
                if (content.address2.isNotBlank()) {
                    Text(content.address2)
                }
                Text(content.cityStateCountry)
            }

            // Padding on a Spacer with no size makes a gap of 10dp on each side, 20dp wide in all;
            // the same holds for the other spacers.
            Spacer(modifier = Modifier.padding(horizontal = 10.dp))
            GenericPillButtonWithText(
                modifier = Modifier
                    .defaultMinSize(minWidth = buttonWidth)
                    .onGloballyPositioned {
                        // The width only grows, never shrinks. For example, if the map button
                        // measures 88dp and the phone button 104dp, buttonWidth becomes 104dp.
                        // That state change recomposes the map button with a 104dp minimum, and
                        // its next report of 104dp changes nothing, so the loop settles.
                        buttonWidth = maxOf(buttonWidth, with(density) { it.size.width.toDp() })
                    },
                text = stringResource(R.string.button_map),
                containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                strokeWidth = 1.dp,
                gradientStart = Color.Transparent,
                contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                textStyle = MaterialTheme.typography.labelLarge,
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                onClick = {
                    if (content.fullAddress.isNotBlank()) {
                        // When fullAddress is blank the click does nothing, although the button is
                        // still shown.
                        context.startActivity(content.fullAddress.CreateMapIntent())
                    }
                }
            ) //end map pill button
        } // End Map Row

        // This spacer is always drawn, even when the phone row below is hidden.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
        // Phone
        if (content.phoneNumber.isNotBlank()) {
            // The launcher is registered during composition because it cannot be created inside
            // onClick. It exists only while a phone number is present, which is the only case in
            // which the button that launches it exists.
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                for ((_, permission) in permissions) {
                    // One denied entry is enough to log the error and return early, so no call is
                    // made.
                    if (!permission) {
                        LogCat.e(
                            "OfferDetail",
                            "Call permissions not granted."
                        )
                        return@rememberLauncherForActivityResult
                    }
                }
                // Reached only when every returned entry was granted. An empty result map (an
                // interrupted request) grants nothing, so no call is placed.
                if (permissions.isNotEmpty()) makeCall(context, createCallIntent(content.phoneNumber, content.phoneNumberExt))
            }
            Row(modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The extension is not shown here; it goes only into createCallIntent when a
                    // call is placed.
                    Text(content.phoneNumber)
                }

                Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                GenericPillButtonWithText(
                    modifier = Modifier
                        .defaultMinSize(minWidth = buttonWidth)
                        .onGloballyPositioned {
                            buttonWidth =
                                maxOf(buttonWidth, with(density) { it.size.width.toDp() })
                        },
                    text = stringResource(R.string.button_phone),
                    containerColor = LocalThemeTemplate.current.genericsTemplate()
                        .primaryButton,
                    strokeWidth = 1.dp,
                    gradientStart = Color.Transparent,
                    contentColor = LocalThemeTemplate.current.genericsTemplate()
                        .text,
                    textStyle = MaterialTheme.typography.labelLarge,
                    contentPadding = PaddingValues(
                        horizontal = 20.dp,
                        vertical = 10.dp
                    ),
                    onClick = {
                        val permissions = arrayOf(Manifest.permission.CALL_PHONE)
                        if (ActivityCompat.checkSelfPermission(
                                context,
                                permissions[0]
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // When the permission is already held, the call is placed at once and
                            // the request dialog is skipped.
                            makeCall(context, createCallIntent(content.phoneNumber, content.phoneNumberExt))
                        } else {
                            // The call is then placed from the launcher callback, and only if the
                            // user grants the permission.
                            permissionLauncher.launch(permissions)
                        }
                    }
                ) //end phone pill button
            }  // End phone row
        }

        // Like the one above, this gap stays even when the phone section is hidden, so the website
        // row keeps a 20dp offset.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // Website
        if (content.website.isNotBlank()) {
            // The row is built only for a non-blank website, so the button never receives an empty
            // address.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The text shows the website string unchanged, as stored on the offer.
                    Text(content.website)
                }
                Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                GenericPillButtonWithText(
                    modifier = Modifier
                        .defaultMinSize(minWidth = buttonWidth)
                        .onGloballyPositioned {
                            // This button takes part in the same growing shared width as the map
                            // and phone buttons, so all three line up.
                            buttonWidth =
                                maxOf(buttonWidth, with(density) { it.size.width.toDp() })
                        },
                    text = stringResource(R.string.button_website),
                    containerColor = LocalThemeTemplate.current.genericsTemplate()
                        .primaryButton,
                    strokeWidth = 1.dp,
                    gradientStart = Color.Transparent,
                    contentColor = LocalThemeTemplate.current.genericsTemplate()
                        .text,
                    textStyle = MaterialTheme.typography.labelLarge,
                    contentPadding = PaddingValues(
                        horizontal = 20.dp,
                        vertical = 10.dp
                    ),
                    onClick = {
                        openWebsiteExternally(context, content.website)
                    }
                ) //end website pill button
            }  // end website row
        }
    }
}
