/*
 * Draws one notification entry as a full-width row with an avatar, the user's name and handle, the
 * notification message and a time label. The useDetailedLayout flag chooses between two layouts.
 * The detailed one assembles the avatar, the text column and ShowTimestamp itself. The default one
 * hands the avatar, name and handle to UserRow, puts the message in UserRow's content slot and
 * shows the time as plain text. Colors and text styles default to values from LocalThemeTemplate's
 * notificationTemplate.
 */
package com.altazo.views.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Preview(showBackground = true)
@Composable
private fun PreviewNotificationRow() {
    // The resources lambda is registered with IThemeTemplate before AppCommonTheme3 is entered.
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        // The preview leaves verified, isUnread and useDetailedLayout at their defaults, so it
        // shows the default UserRow-based layout.
        NotificationRow(
            photoUrl = "https://picsum.photos/200/300?grayscale",
            userName = "Alex Sample",
            userHandle = "@alex_sample",
            notificationText = "Alex commented on your post.",
            timeText = "2 hours ago"
        )
    }
}

/**
 * The defaults that read LocalThemeTemplate.current are evaluated inside the caller's composition,
 * so a theme template must be provided above this call. Each Text gets both a template style and
 * explicit color and fontSize arguments; in Material3 Text the explicit arguments take precedence
 * over the style, so every label is drawn at fontSize (11.sp by default).
 */
@Composable
fun NotificationRow(
    photoUrl: String,
    userName: String,
    userHandle: String,
    verified: Boolean = false,
    isUnread: Boolean = false,
    notificationText: String,
    timeText: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalThemeTemplate.current.notificationTemplate().notificationRowBgColor,
    photoSize: Dp = 46.dp,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 5.dp),
    nameColor: Color = LocalThemeTemplate.current.notificationTemplate().notificationRowNameTextColor,
    fontSize: TextUnit = 11.sp,
    handleColor: Color = LocalThemeTemplate.current.notificationTemplate().notificationRowHandleTextColor,
    notificationTextFontColor: Color = LocalThemeTemplate.current.notificationTemplate().notificationRowNotificationTextColor,
    timeColor: Color = LocalThemeTemplate.current.notificationTemplate().notificationRowTimeTextColor,
    useDetailedLayout: Boolean = false,
) {
    // In both layouts the caller's modifier comes first and background is applied before padding,
    // so the background color also fills the padded area.
    if (useDetailedLayout) {
        // Avatar, name and handle, notification text, then the timestamp
        Row(
            modifier = modifier
                .background(backgroundColor)
                .padding(values)
                .fillMaxWidth()
        ) {
            // The 2.dp padding sits inside the size, so with the default 46.dp photoSize the
            // picture occupies 42.dp square. Clip comes after padding and shapes only that inner
            // area. Crop with TopCenter alignment keeps the top of a tall image. A null
            // contentDescription leaves the image without an accessibility label.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(photoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(photoSize)
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .clip(LocalThemeTemplate.current.notificationTemplate().notificationRowNotificationImageShape),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )

            // weight(1f) lets this column take whatever width remains after the avatar and the
            // timestamp. Because the padding comes before height, the content is exactly photoSize
            // tall (46.dp by default), with 5.dp of padding above and below it.
            Column(
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 5.dp)
                    .weight(1f)
                    .height(photoSize)
            ) {
                // The name and the handle share one line, side by side.
                Row {
                    Text(
                        text = userName,
                        modifier = Modifier.padding(bottom = 3.dp),
                        color = nameColor,
                        fontSize = fontSize,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalThemeTemplate.current.notificationTemplate().notificationRowNameTextStyle,
                    )
                    Spacer(modifier = Modifier.height(5.dp))

                    // When the handle is an empty string it is not drawn, and the name stands
                    // alone.
                    if (userHandle.isNotEmpty()) {
                        Text(
                            text = userHandle,
                            color = handleColor,
                            fontSize = fontSize,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalThemeTemplate.current.notificationTemplate().notificationRowHandleTextStyle,
                        )
                    }
                }
                // The message is limited to two lines and ends with an ellipsis when it is longer.
                Text(
                    text = notificationText,
                    modifier = Modifier,
                    color = notificationTextFontColor,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalThemeTemplate.current.notificationTemplate().notificationRowNotificationTextStyle,
                )
            }
            // Row measures unweighted children before weighted ones, so the timestamp keeps its
            // natural width and the weighted column absorbs any shortage.
            ShowTimestamp(
                Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
                timeText
            )
        }
    } else {
        // Default layout built on UserRow
        Row(
            modifier = modifier
                .background(backgroundColor)
                .padding(values)
                .fillMaxWidth()
        ) {
            // The weight makes UserRow fill the space left by the time text. The userId is fixed
            // at -1L rather than taken from a parameter. The message goes into the content slot
            // with the same two-line limit and style as the detailed layout.
            UserRow(
                modifier = Modifier.weight(1f),
                userId = -1L,
                photoUrl = photoUrl,
                userName = userName,
                userHandle = userHandle,
                isVerified = verified,
                contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
            content = {
                Text(
                    text = notificationText,
                    modifier = Modifier,
                    color = notificationTextFontColor,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalThemeTemplate.current.notificationTemplate().notificationRowNotificationTextStyle
                )
            })
            // The time text stays on one line and uses timeColor. Because it is unweighted, it is
            // measured first, so a long time label shrinks UserRow rather than being squeezed
            // itself.
            Text(
                text = timeText,
                modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
                color = timeColor,
                fontSize = fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current.notificationTemplate().notificationRowTimeTextStyle,

                )
        }
    }
}
