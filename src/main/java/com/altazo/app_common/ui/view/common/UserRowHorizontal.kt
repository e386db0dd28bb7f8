package com.altazo.app_common.ui.view.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * A user's photo with the name (and verified badge) and handle beside it, on one row. An optional
 * label sits above the name. content goes where location says (beside the texts, under them or
 * under the row); bottomContent goes under the texts, userRowButton and requestToJoin at the end
 * of the row. A click on the row gives the user id to onClick.
 *
 * The screens name the same settings in several ways; the first one given is used.
 */
@Composable
fun UserRowHorizontal(
    modifier: Modifier = Modifier,
    userId: Long? = null,
    profileId: Long? = null,
    photoUrl: String? = null,
    image: String? = null,
    userProfileImage: String? = null,
    profileThumbnail: String? = null,
    userPhotoUrl: String? = null,
    userName: String? = null,
    name: String? = null,
    profileName: String? = null,
    userHandle: String? = null,
    caption: String? = null,
    profileHandle: String? = null,
    subName: String? = null,
    isVerified: Boolean? = null,
    verified: Boolean? = null,
    userVerified: Boolean? = null,
    label: String? = null,
    spacing: Dp = 8.dp,
    avatarSize: Dp? = null,
    shape: Shape? = null,
    imageShape: Shape? = null,
    imageCornerRadius: Dp? = null,
    backgroundColor: Color = Color.Transparent,
    nameColor: Color? = null,
    userNameTextColor: Color? = null,
    nameTextColor: Color? = null,
    handleColor: Color? = null,
    userHandleTextColor: Color? = null,
    subNameTextColor: Color? = null,
    borderColor: Color = Color.Transparent,
    showBorder: Boolean = false,
    userNameFontSize: TextUnit? = null,
    nameTextSize: TextUnit? = null,
    userHandleFontSize: TextUnit? = null,
    subNameTextSize: TextUnit? = null,
    shouldShowHandle: Boolean = true,
    singleLineName: Boolean = true,
    padding: PaddingValues? = null,
    horizontalPadding: PaddingValues? = null,
    location: UserRowContentLocation? = null,
    contentLocation: UserRowContentLocation? = null,
    onClick: ((Long) -> Unit)? = null,
    onClickImage: (() -> Unit)? = null,
    navigateToProfile: (() -> Unit)? = null,
    requestToJoin: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    userRowButton: (@Composable () -> Unit)? = null,
    rowAction: Any? = null,
    content: @Composable () -> Unit = {},
) {
    val template = LocalThemeTemplate.current.userRowTemplate()
    val id = userId ?: profileId ?: -1L
    val photo = listOf(photoUrl, image, userProfileImage, profileThumbnail, userPhotoUrl).firstOrNull { !it.isNullOrEmpty() } ?: ""
    val shownName = userName ?: name ?: profileName ?: ""
    val shownHandle = userHandle ?: caption ?: profileHandle ?: subName ?: ""
    val showVerified = isVerified ?: verified ?: userVerified ?: false
    val iconSize = avatarSize ?: template.userRowIconSize
    val photoShape = imageShape ?: shape ?: imageCornerRadius?.let { if (it > 0.dp) RoundedCornerShape(it) else RectangleShape }
        ?: template.userRowProfileImageShape
    val nameTextColorValue = nameColor ?: userNameTextColor ?: nameTextColor ?: template.userRowDefaultNameTextColor
    val handleTextColorValue = handleColor ?: userHandleTextColor ?: subNameTextColor ?: template.userRowDefaultHandleTextColor
    val nameSize = userNameFontSize ?: nameTextSize ?: template.userRowTopNameHandleTextSize
    val handleSize = userHandleFontSize ?: subNameTextSize ?: template.userRowBottomNameHandleTextSize
    val where = location ?: contentLocation ?: UserRowContentLocation.None
    val rowClick: (() -> Unit)? = when {
        onClick != null -> { { onClick(id) } }
        navigateToProfile != null -> navigateToProfile
        else -> null
    }

    var rowModifier = modifier.fillMaxWidth().background(backgroundColor, photoShape.takeIf { showBorder } ?: RectangleShape)
    if (showBorder) rowModifier = rowModifier.border(1.dp, borderColor, RoundedCornerShape(4.dp))
    rowModifier = rowModifier.padding(padding ?: horizontalPadding ?: PaddingValues(vertical = 5.dp))
    if (rowClick != null) rowModifier = rowModifier.clickable { rowClick() }

    Column(modifier = rowModifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = if (where == UserRowContentLocation.UnderTextNoHeightConstrait) Alignment.Top else Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            var imageModifier = Modifier.size(iconSize).clip(photoShape)
            val imageClick = onClickImage ?: rowClick
            if (imageClick != null) imageModifier = imageModifier.clickable { imageClick() }
            AsyncImage(
                ImageRequest.Builder(LocalContext.current).data(photo).crossfade(true).build(),
                modifier = imageModifier,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                placeholder = LocalThemeTemplate.current.genericsTemplate().profileImage,
                error = LocalThemeTemplate.current.genericsTemplate().profileImage,
                fallback = LocalThemeTemplate.current.genericsTemplate().profileImage,
            )
            Spacer(modifier = Modifier.width(spacing))
            var textsModifier = Modifier.weight(1f)
            if (where != UserRowContentLocation.UnderTextNoHeightConstrait && where != UserRowContentLocation.UnderText) {
                textsModifier = textsModifier.height(iconSize)
            }
            Column(
                modifier = textsModifier,
                verticalArrangement = if (where == UserRowContentLocation.None_Center_Identification
                    || where == UserRowContentLocation.RightOfRow_Center_Identification) Arrangement.Center else Arrangement.Top
            ) {
                if (!label.isNullOrEmpty()) {
                    Text(text = label, fontSize = handleSize, color = handleTextColorValue, maxLines = 1)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = shownName,
                        fontSize = nameSize,
                        color = nameTextColorValue,
                        fontWeight = FontWeight.Bold,
                        maxLines = if (singleLineName) 1 else Int.MAX_VALUE,
                        overflow = TextOverflow.Ellipsis
                    )
                    if (showVerified) {
                        Icon(
                            painter = painterResource(R.drawable.icn_user_verified),
                            contentDescription = null,
                            modifier = Modifier.padding(horizontal = 4.dp).size(16.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
                if (shouldShowHandle && shownHandle.isNotEmpty()) {
                    Text(
                        text = shownHandle,
                        fontSize = handleSize,
                        color = handleTextColorValue,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                if (where == UserRowContentLocation.UnderText || where == UserRowContentLocation.UnderTextNoHeightConstrait) {
                    content()
                }
                bottomContent?.invoke()
            }
            if (where == UserRowContentLocation.RightOfRow || where == UserRowContentLocation.RightOfRow_Center_Identification) {
                content()
            }
            userRowButton?.invoke()
            requestToJoin?.invoke()
        }
        if (where == UserRowContentLocation.UnderRow) {
            content()
        }
    }
}
