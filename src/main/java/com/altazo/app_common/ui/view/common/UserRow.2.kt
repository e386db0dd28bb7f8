package com.altazo.app_common.ui.view.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Displays the user's photo, name and handle as a row, with optional extra [content]
 * placed according to [location].
 */
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    userId: Long,
    photoUrl: String,
    userName: String,
    userHandle: String,
    isVerified: Boolean = false,
    iconSize: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    shape: Shape = LocalThemeTemplate.current.userRowTemplate().userRowProfileImageShape,
    nameTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowTopNameHandleTextSize,
    handleTextSize: TextUnit =
        LocalThemeTemplate.current.userRowTemplate().userRowBottomNameHandleTextSize,
    maxLines: Int = 1,
    nameColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultNameTextColor,
    handleColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultHandleTextColor,
    nameAboveHandle: Boolean = LocalThemeTemplate.current.userRowTemplate().userRowNameAboveHandle,
    padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 5.dp),
    onClick: ((Long) -> Unit)? = null,
    location: UserRowContentLocation = UserRowContentLocation.None,
    content: @Composable () -> Unit = {},
) {
    // The caller's modifier comes first, then full width and the given padding, so that padding
    // lies inside whatever the caller applies.
    Column(
        modifier = modifier.then(Modifier.fillMaxWidth().padding(padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When onClick is set, the whole row is one click target and passes userId.
        var usnModifier = Modifier.fillMaxWidth()
        if (onClick != null) {
            usnModifier = usnModifier.clickable { onClick?.let { it(userId) } }
        }
        Row(
            modifier = usnModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Padding comes before clip, so the shape is cut from the area inside the 2dp inset.
            // For example, an iconSize of 40dp leaves a 36dp clipped image.
            val imageModifier =
                Modifier
                    .size(iconSize)
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .clip(shape)
            if (onClick != null) {
                imageModifier.clickable { onClick?.let { it(userId) } }
            }
            val context = LocalContext.current
            val imageRequest =
                ImageRequest.Builder(context).data(photoUrl).crossfade(true).build()
            // Placeholder, error and fallback all use the theme's profile image. A loading or
            // failed photo therefore still takes the icon's place.
            AsyncImage(
                imageRequest,
                modifier = imageModifier,
                contentDescription = null,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
                placeholder = LocalThemeTemplate.current.genericsTemplate().profileImage,
                error = LocalThemeTemplate.current.genericsTemplate().profileImage,
                fallback = LocalThemeTemplate.current.genericsTemplate().profileImage,
            )

            // By default the text column is held to the icon's height. With
            // UnderTextNoHeightConstrait it is left unbounded, so content placed under the text
            // can make the row taller than the icon.
            var constraints = Modifier.height(iconSize)
            if (location == UserRowContentLocation.UnderTextNoHeightConstrait) {
                constraints = Modifier
            }
            val nameHandleRowModifier =
                constraints.padding(start = 5.dp).weight(1f)
            if (onClick != null) {
                nameHandleRowModifier.clickable { onClick?.let { it(userId) } }
            }
            Column(
                modifier = nameHandleRowModifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement =
                    if (location == UserRowContentLocation.None_Center_Identification
                        || location == UserRowContentLocation.RightOfRow_Center_Identification
                    ) {
                        Arrangement.Center
                    } else {
                        Arrangement.Top
                    },
            ) {
                if (nameAboveHandle) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = userName,
                            fontSize = nameTextSize,
                            color = nameColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            style = LocalThemeTemplate.current.userRowTemplate().userRowNameStyle
                        )
                        // The verified badge keeps its own colours because it is drawn untinted.
                        if (isVerified) {
                            Icon(
                                painter = painterResource(R.drawable.icn_user_verified),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .size(16.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }

                    // An empty handle is left out, so the name alone takes the top of the column.
                    if (userHandle.isNotEmpty()) {
                        Text(
                            text = userHandle,
                            fontSize = handleTextSize,
                            color = handleColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalThemeTemplate.current.userRowTemplate().userRowHandleStyle
                        )
                    }
                } else {
                    // In handle-first order, the handle takes the name's size and bold weight, and
                    // the name below it takes the handle's size. The handle line is shown here
                    // even when the handle is empty.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = userHandle,
                            fontSize = nameTextSize,
                            color = handleColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalThemeTemplate.current.userRowTemplate().userRowHandleStyle
                        )
                        if (isVerified) {
                            Icon(
                                painter = painterResource(R.drawable.icn_user_verified),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .size(16.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }

                    // Only the name follows maxLines. The handle is always held to one line.
                    Text(
                        text = userName,
                        fontSize = handleTextSize,
                        color = nameColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                        style = LocalThemeTemplate.current.userRowTemplate().userRowNameStyle
                    )
                }

                if (location == UserRowContentLocation.UnderText) {
                    // Inside the height-bound column, this weight gives the content only the
                    // height left below the name and handle.
                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.weight(1f)) {
                        content()
                    }
                }
                if (location == UserRowContentLocation.UnderTextNoHeightConstrait) {
                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
                        content()
                    }
                }
            }
            if (location == UserRowContentLocation.RightOfRow ||
                location == UserRowContentLocation.RightOfRow_Center_Identification
            ) {
                // Trailing content is capped at the icon's height, so it never makes the row
                // taller than the image.
                Box(modifier = Modifier.heightIn(0.dp, iconSize), contentAlignment = Alignment.TopStart) {
                    content()
                }
            }
        }

        // This content sits below the row at full width. It is outside the row's clickable
        // modifier.
        if (location == UserRowContentLocation.UnderRow) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                content()
            }
        }
    }
}
