/*
 * Shows a user's name and handle as two stacked text lines, with an optional verified badge,
 * inside a full-width block that can report taps with the user id. UserTitleRow nests an outer
 * padded column, a row that holds the click handler, and an inner weighted column whose two lines
 * swap order and sizing according to nameAboveHandle. Default colors, the ordering flag and the
 * text styles are read from LocalThemeTemplate's user row template when the function is called.
 * The preview only prepares theme resources and the AppCommonTheme3 wrapper.
 */
package com.altazo.skylab_views.ui.profile.utility

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.R
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Preview(showBackground = true)
@Composable
fun PreviewUserTitleRow() {
    val context = LocalContext.current

    // Gives the theme template a lambda over the preview context's resources before
    // AppCommonTheme3 is entered.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {

    }
}


/**
 * userId is used only as the argument passed to onClick. When onClick is null, no clickable
 * modifier is added anywhere. maxLines limits only the user name text. The handle is always
 * limited to one line.
 */
@Composable
fun UserTitleRow(
    modifier: Modifier = Modifier,
    userId: Long,
    userName: String,
    userHandle: String,
    showVerified: Boolean = false,
    nameFontSize: TextUnit = 16.sp,
    handleFontSize: TextUnit = 12.sp,
    maxLines: Int = 1,
    nameColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultNameTextColor,
    handleColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultHandleTextColor,
    nameAboveHandle: Boolean = LocalThemeTemplate.current.userRowTemplate().userRowNameAboveHandle,
    padding: PaddingValues = PaddingValues(vertical = 5.dp),
    onClick: ((Long) -> Unit)? = null
) {


    // The caller's modifier comes first, and fillMaxWidth and padding are chained after it. With
    // the default padding, a 5dp vertical inset is added on top of whatever the caller supplied.
    Column(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth()
                    .padding(padding)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this row gets the tap handler, so the whole width of the block responds to taps.
        // The elvis fallback to a bare Modifier leaves the chain unchanged when there is no
        // callback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    onClick?.let { onClick ->
                        Modifier.clickable { onClick(userId) }
                    } ?: Modifier
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Modifier for the name column
            val nameModifier = Modifier
                .padding(start = 5.dp)
                .weight(1f)
                .also { nameModifier ->
                    // The clickable result is not applied; the enclosing row handles clicks
                    onClick?.let { onClick ->
                        nameModifier.clickable { onClick(userId) }
                    }
                }

            // weight(1f) makes this column take the space left in the row after its 5dp start
            // padding. It is the row's only child, so that is the full width minus the padding.
            Column(
                modifier = nameModifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                // When true, the name is the bold top line at nameFontSize and the handle sits
                // below at handleFontSize. When false, the handle moves to the bold top line and
                // takes nameFontSize, and the name drops below at handleFontSize. In both cases
                // each text keeps its own color and template style.
                if (nameAboveHandle) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically, // Align vertically in the center
                    ) {
                        Text(
                            text = userName,
                            color = nameColor,
                            fontSize = nameFontSize,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            style = LocalThemeTemplate.current.userRowTemplate().userRowNameStyle
                        )

                        // The badge always follows whichever text is on the top line.
                        // Color.Unspecified draws the drawable's own colors without a tint. The
                        // null content description leaves the badge without a spoken label.
                        if (showVerified) {
                            Icon(
                                painter = painterResource(id = R.drawable.icn_user_verified),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .size(16.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }


                    // An empty handle leaves out the second line entirely, so only the name line
                    // is rendered. The other branch has no such check and always draws the handle
                    // line.
                    if (userHandle.isNotEmpty()) {
                        Text(
                            text = userHandle,
                            color = handleColor,
                            fontSize = handleFontSize,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalThemeTemplate.current.userRowTemplate().userRowHandleStyle
                        )
                    }
                } else {
                    // The handle leads here and is capped at one line. Its color and style are
                    // unchanged, but it borrows the name's size and bold weight.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically, // Align vertically in the center
                    ) {
                        Text(
                            text = userHandle,
                            color = handleColor,
                            fontSize = nameFontSize,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalThemeTemplate.current.userRowTemplate().userRowHandleStyle
                        )

                        if (showVerified) {
                            Icon(
                                painter = painterResource(id = R.drawable.icn_user_verified),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .size(16.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }


                    // The name still follows the caller's maxLines in the secondary position. For
                    // example, maxLines = 2 lets a long name wrap beneath a one-line handle.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically, // Align vertically in the center
                    ) {
                        Text(
                            text = userName,
                            color = nameColor,
                            fontSize = handleFontSize,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            style = LocalThemeTemplate.current.userRowTemplate().userRowNameStyle
                        )
                    }
                }

            }
        }
    }
}
