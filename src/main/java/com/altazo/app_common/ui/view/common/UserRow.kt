/*
 * Renders a user as a horizontal row with a cropped profile photo beside a name and handle. It
 * also renders a content item as an image beside a title and an optional subtitle. The User and
 * UserEntity overloads unpack the model and pass everything to the id-based UserRow. That function
 * first resolves each alias parameter against its primary with ?:, then lays out an outer Column
 * holding an inner Row, and places the caller's content in a slot chosen by
 * UserRowContentLocation. Sizes, colors, shapes and text styles default to values read from
 * LocalThemeTemplate, so these composables expect a provider of that local above them.
 */
package com.altazo.app_common.ui.view.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import androidx.compose.foundation.clickable
import com.altazo.app_common.datamodel.user.userPlaceholder
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.R

/**
 * Preview of the User overload with userPlaceholder. IThemeTemplate.setResources receives a lambda
 * over the preview context's resources and is called before AppCommonTheme3 composes its content.
 */
@Preview
@Composable
fun PreviewUserRow() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        UserRow(user = userPlaceholder)
    }
}

// Fills in the theme defaults for the row and delegates to the id-based UserRow.
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    user: User,
    iconSize: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    topNameHandleTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowTopNameHandleTextSize,
    bottomNameHandleTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowBottomNameHandleTextSize,
    maxLines: Int = 1,
    defaultNameTextColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultNameTextColor,
    defaultHandleTextColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultHandleTextColor,
    values: PaddingValues = PaddingValues(vertical = 5.dp),
    onValueChange: ((Long) -> Unit)? = null,
    contentLocation: UserRowContentLocation = UserRowContentLocation.None,
    content: @Composable () -> Unit = {},
    spacing: Dp = 5.dp,
    backgroundColor: Color = Color.Unspecified,
    nameColor: Color = defaultNameTextColor,
    handleColor: Color = defaultHandleTextColor,
    borderColor: Color = Color.Transparent,
    showBorder: Boolean = false,
    padding: PaddingValues = values,
    onClick: ((Long) -> Unit)? = onValueChange,
    location: UserRowContentLocation = contentLocation,
) {
    // Forwards the first seven arguments by position, so their order must match the id-based
    // signature: modifier, userId, photoUrl, userName, userHandle, isVerified, iconSize. shape and
    // nameAboveHandle are not passed and take the theme's values. onClick, padding and location
    // default to onValueChange, values and contentLocation, so either spelling works and an
    // explicitly given newer name wins.
    UserRow(
        modifier,
        user.id,
        user.photoUrl,
        user.fullname(),
        user.handle,
        user.isVerified,
        iconSize,
        nameTextSize = topNameHandleTextSize,
        handleTextSize = bottomNameHandleTextSize,
        nameColor = nameColor,
        handleColor = handleColor,
        padding = padding,
        onClick = onClick,
        location = location,
        content = content,
        maxLines = maxLines,
        spacing = spacing,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        showBorder = showBorder
    )
}

/**
 * Same mapping as the User overload, but for a UserEntity. Here defaultNameTextColor and
 * defaultHandleTextColor default to Color.Unspecified instead of the theme colors. Unless
 * nameColor or handleColor is given, Unspecified is passed through, and each Text takes its color
 * from its style or the surrounding content color.
 */
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    user: UserEntity,
    iconSize: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    topNameHandleTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowTopNameHandleTextSize,
    bottomNameHandleTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowBottomNameHandleTextSize,
    maxLines: Int = 1,
    defaultNameTextColor: Color = Color.Unspecified,
    defaultHandleTextColor: Color = Color.Unspecified,
    values: PaddingValues = PaddingValues(vertical = 5.dp),
    onValueChange: ((Long) -> Unit)? = null,
    contentLocation: UserRowContentLocation = UserRowContentLocation.None,
    content: @Composable () -> Unit = {},
    spacing: Dp = 5.dp,
    backgroundColor: Color = Color.Unspecified,
    nameColor: Color = defaultNameTextColor,
    handleColor: Color = defaultHandleTextColor,
    borderColor: Color = Color.Transparent,
    showBorder: Boolean = false,
    padding: PaddingValues = values,
    onClick: ((Long) -> Unit)? = onValueChange,
    location: UserRowContentLocation = contentLocation,
) {
    // Positional order here must also match the id-based overload's first seven parameters; the
    // remaining arguments are named.
    UserRow(
        modifier,
        user.id,
        user.photoUrl,
        user.fullname(),
        user.handle,
        user.isVerified,
        iconSize,
        nameTextSize = topNameHandleTextSize,
        handleTextSize = bottomNameHandleTextSize,
        nameColor = nameColor,
        handleColor = handleColor,
        padding = padding,
        onClick = onClick,
        location = location,
        content = content,
        maxLines = maxLines,
        spacing = spacing,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        showBorder = showBorder
    )
}


/**
 * Displays the user's photo, name and handle as a row, with optional extra [content]
 * placed according to [location].
 */
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    userId: Long = -1L,
    photoUrl: String = "",
    userName: String = "",
    userHandle: String = "",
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
    spacing: Dp = 5.dp,
    backgroundColor: Color = Color.Unspecified,
    borderColor: Color = Color.Transparent,
    showBorder: Boolean = false,
    contentLocation: UserRowContentLocation? = null,
    // The names screens give the user's id, photo, name, handle, badge and padding.
    id: Long? = null,
    userID: Long? = null,
    imageUrl: String? = null,
    name: String? = null,
    fullName: String? = null,
    fullname: String? = null,
    handle: String? = null,
    verified: Boolean? = null,
    contentPadding: PaddingValues? = null,
    paddingValues: PaddingValues? = null,
    onProfileClick: ((Long) -> Unit)? = null,
) {
    // Each alias, when non-null, overrides the primary parameter of the same meaning by shadowing
    // it, and everything below reads the shadowed locals. In a chain the leftmost non-null wins:
    // id = 7 with userID = 9 and userId = 3 resolves to 7, and with only userID = 9 it resolves to
    // 9.
    val location = contentLocation ?: location
    val onClick = onProfileClick ?: onClick
    val userId = id ?: userID ?: userId
    val photoUrl = imageUrl ?: photoUrl
    // Order is name, then fullName, then fullname, then userName; with all of them left at their
    // defaults, the name line renders as an empty string.
    val userName = name ?: fullName ?: fullname ?: userName
    val userHandle = handle ?: userHandle
    val isVerified = verified ?: isVerified
    // contentPadding beats paddingValues, which beats padding; the result pads the inside of the
    // outer Column.
    val padding = contentPadding ?: paddingValues ?: padding
    // Border and background come before padding in the chain, so both cover the padded area and
    // the padding sits inside them. The border reuses the photo's shape and is drawn only when
    // showBorder is true, so borderColor alone changes nothing.
    Column(
        modifier = modifier.then(
            Modifier.fillMaxWidth()
                .then(if (showBorder) Modifier.border(1.dp, borderColor, shape) else Modifier)
                .background(backgroundColor)
                .padding(padding)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click target is the whole inner Row, covering photo, text and right-hand content,
        // but not the outer padding or the UnderRow slot. With onClick null the row is not
        // clickable. The handler receives the resolved userId, which is -1 when no id was given.
        var usnModifier = Modifier.fillMaxWidth()
        if (onClick != null) {
            usnModifier = usnModifier.clickable { onClick?.let { it(userId) } }
        }
        Row(
            modifier = usnModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // size is applied before padding, so the 2dp inset comes out of iconSize. With
            // iconSize 40dp the drawn photo is 36dp square, then clipped to shape.
            val imageModifier =
                Modifier
                    .size(iconSize)
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .clip(shape)
            if (onClick != null) {
                imageModifier.clickable { onClick?.let { it(userId) } }
            }
            // Coil loads photoUrl with a crossfade. The theme's generic profile image shows as
            // placeholder while loading, as error image when the request fails, and as fallback
            // when the model data is null. ContentScale.Crop fills the clipped square without
            // letterboxing.
            val context = LocalContext.current
            val imageRequest =
                ImageRequest.Builder(context).data(photoUrl).crossfade(true).build()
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

            // The text column is held to the photo's height so it lines up with the photo. The
            // exception is UnderTextNoHeightConstrait, where the column sizes to its text plus
            // content and may grow taller than the photo.
            var constraints = Modifier.height(iconSize)
            if (location == UserRowContentLocation.UnderTextNoHeightConstrait) {
                constraints = Modifier
            }
            // weight(1f) gives the text column whatever width remains after the photo and any
            // right-hand content box, which the Row measures first. Start padding of spacing
            // separates it from the photo.
            val nameHandleRowModifier =
                constraints.padding(start = spacing).weight(1f)
            if (onClick != null) {
                nameHandleRowModifier.clickable { onClick?.let { it(userId) } }
            }
            // The two *_Center_Identification locations center name and handle vertically within
            // the column; every other location stacks them from the top.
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
                // nameAboveHandle picks the line order. In this branch the name is the bold first
                // line at nameTextSize, wrapping up to maxLines, and the handle line is left out
                // when it is empty.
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
                        // The verified badge follows the first line in either branch. tint
                        // Unspecified draws the drawable's own colors, and the 4dp horizontal
                        // padding sets it off from the text.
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
                    // Handle-first layout: the handle is bold at nameTextSize, in handleColor with
                    // the handle style, and is shown even when empty. The name follows at
                    // handleTextSize in normal weight, still limited to maxLines.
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

                // UnderText places content below the text inside the fixed-height column, and
                // weight(1f) gives it the leftover vertical space. For example, with iconSize 48dp
                // and 36dp of text, the content gets 12dp.
                if (location == UserRowContentLocation.UnderText) {
                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.weight(1f)) {
                        content()
                    }
                }
                // With no height limit, content is simply stacked after the text and the column
                // grows to fit it.
                if (location == UserRowContentLocation.UnderTextNoHeightConstrait) {
                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
                        content()
                    }
                }
            }
            // Right-hand content comes after the weighted text column, so it sits at the row's
            // end, capped at iconSize tall. Both RightOfRow variants use this slot; the Center one
            // also centers the text.
            if (location == UserRowContentLocation.RightOfRow ||
                location == UserRowContentLocation.RightOfRow_Center_Identification
            ) {
                Box(modifier = Modifier.heightIn(0.dp, iconSize), contentAlignment = Alignment.TopStart) {
                    content()
                }
            }
        }

        // UnderRow puts content below the photo-and-text row, outside the clickable area but
        // inside the outer padding, border and background. With None or
        // None_Center_Identification, content is never composed.
        if (location == UserRowContentLocation.UnderRow) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                content()
            }
        }
    }
}


/**
 * Shows an image with a title and optional subtitle in a row, followed by a trailing content slot.
 * Alias parameters are resolved the same way as in UserRow, and a non-null onClick makes the row
 * clickable and receives the resolved id.
 */
@Composable
fun ContentRow(
	modifier: Modifier = Modifier,
	contentId: Long = -1L,
	coverArtUrl: String = "",
	contentName: String = "",
	contentType: String = "",
	imageSize: Dp = 46.dp,
	contentNameTextSize: TextUnit = LocalThemeTemplate.current.contentRowTemplate()
		.contentRowDefaultContentNameTextSize,
	contentTypeTextSize: TextUnit = LocalThemeTemplate.current.contentRowTemplate()
		.contentRowDefaultContentTypeTextSize,
	maxLines: Int = 1,
	contentNameColor: Color = LocalThemeTemplate.current.contentRowTemplate()
		.contentRowDefaultContentNameTextColor,
	contentTypeColor: Color = LocalThemeTemplate.current.contentRowTemplate()
		.contentRowDefaultContentTypeTextColor,
	contentPadding: PaddingValues = PaddingValues(vertical = 5.dp),
	onClick: ((Long) -> Unit)? = null,
	content: @Composable () -> Unit = { },
	// The names screens give the id, image, title, subtitle, their sizes and the padding.
	albumId: Long? = null,
	imageUrl: String? = null,
	imageURL: String? = null,
	title: String? = null,
	subtitle: String? = null,
	titleFontSize: TextUnit? = null,
	subtitleFontSize: TextUnit? = null,
	imageHeight: Dp? = null,
	size: Dp? = null,
	rowPadding: PaddingValues? = null,
	paddingValues: PaddingValues? = null,
	userId: Long? = null,
	onContentTap: ((Long) -> Unit)? = null,
	slot1: (@Composable () -> Unit)? = null,
) {
	// The id comes from albumId, then userId, then contentId, and slot1 replaces content when
	// given. For example, albumId = null with userId = 12 gives 12.
	val contentId = albumId ?: userId ?: contentId
	val onClick = onContentTap ?: onClick
	val content = slot1 ?: content
	val coverArtUrl = imageUrl ?: imageURL ?: coverArtUrl
	val contentName = title ?: contentName
	val contentType = subtitle ?: contentType
	val contentNameTextSize = titleFontSize ?: contentNameTextSize
	val contentTypeTextSize = subtitleFontSize ?: contentTypeTextSize
	// imageHeight beats size, which beats imageSize; the result sizes both the image square and
	// the height of the trailing content box.
	val imageSize = imageHeight ?: size ?: imageSize
	val contentPadding = rowPadding ?: paddingValues ?: contentPadding
	// padding comes before clickable in the chain, so the padded ring around the row does not
	// respond to taps. The row spans the full width inside that padding.
	Row(
		modifier = modifier.then(
			Modifier
				.padding(contentPadding)
				.fillMaxWidth()
				.then(onClick?.let { Modifier.clickable { it(contentId) } } ?: Modifier)
		),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {

		// As in UserRow, the 2dp inset comes out of imageSize: the default 46dp gives a 42dp
		// image, clipped to the theme's content-row shape.
		val imageModifier = Modifier
			.size(size = imageSize)
			.padding(horizontal = 2.dp, vertical = 2.dp)
			.clip(
				LocalThemeTemplate.current
					.contentRowTemplate()
					.contentRowImageShape
			)
		onClick?.let {
			imageModifier.clickable { it(contentId) }
		}

		// Unlike the user photo, no placeholder, error or fallback painter is set, so nothing is
		// drawn here until the image loads, or at all if it fails.
		AsyncImage(
			model = ImageRequest.Builder(LocalContext.current)
				.data(coverArtUrl)
				.crossfade(true)
				.build(),
			contentDescription = null,
			modifier = imageModifier,
			alignment = Alignment.TopCenter,
			contentScale = ContentScale.Crop
		)

		// The text column takes the width left after the image and the trailing box, starting 5dp
		// from the image.
		val textModifier = Modifier
			.padding(start = 5.dp)
			.weight(1f)

		onClick?.let {
			textModifier.clickable { it(contentId) }
		}

		Column(
			modifier = textModifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			// No font weight is set here, so the title's weight comes from the template's name
			// style. It wraps up to maxLines lines before ellipsizing.
			Text(
				text = contentName,
				color = contentNameColor,
				fontSize = contentNameTextSize,
				textAlign = TextAlign.Start,
				overflow = TextOverflow.Ellipsis,
				maxLines = maxLines,
				style = LocalThemeTemplate.current
					.contentRowTemplate()
					.contentRowDefaultContentNameTextStyle,
			)

			// The subtitle line is dropped when empty, so a title-only row is one line shorter.
			if (contentType.isNotEmpty()) {
				Text(
					text = contentType,
					color = contentTypeColor,
					fontSize = contentTypeTextSize,
					textAlign = TextAlign.Start,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = LocalThemeTemplate.current
						.contentRowTemplate()
						.contentRowDefaultContentTypeTextStyle,
				)
			}
		}

		// The trailing slot is always composed, empty by default, in a box as tall as the image
		// whose width comes from its content.
		Box(
			modifier = Modifier.height(height = imageSize),
			contentAlignment = Alignment.TopStart
		) {
			content()
		}
	}
}


// Private helpers that forward parameters to the content row and user row
// composables declared elsewhere in this file, and the click-forwarding
// callbacks they use.


// ----------------------------------------------------------------------------
// region Private Invocation Helpers
// ----------------------------------------------------------------------------
// Click callbacks forward the row id to the caller's handler; the restart
// helpers re-invoke a row composable with the same arguments.

@Suppress("NOTHING_TO_INLINE")
private inline fun invokeContentRowClick(onClick: (Long) -> Unit, id: Long) {
    // Passes id straight to onClick. Because the function is inline with a lambda parameter, both
    // its body and the lambda are expanded at the call site.
    onClick(id)
}

/**
 * Same body as invokeContentRowClick, so a select and a click reach the handler in the same way.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun invokeContentRowSelect(onClick: (Long) -> Unit, id: Long) {
    onClick(id)
}

/**
 * Builds a ContentRow from a flat argument list: textColor becomes contentNameColor and padding
 * becomes contentPadding. Image size, text sizes and subtitle color keep ContentRow's theme
 * defaults. onClick is non-nullable, so rows built here are always clickable.
 */
@Composable
private fun ContentRowRestart(
    modifier: Modifier,
    contentId: Long,
    coverArtUrl: String,
    contentName: String,
    contentType: String,
    spacing: Dp,
    backgroundColor: Color,
    textColor: Color,
    maxLines: Int,
    borderColor: Color,
    iconColor: Color,
    padding: PaddingValues,
    onClick: (Long) -> Unit,
    content: @Composable () -> Unit
) = ContentRow(
    modifier = modifier,
    contentId = contentId,
    coverArtUrl = coverArtUrl,
    contentName = contentName,
    contentType = contentType,
    contentNameColor = textColor,
    maxLines = maxLines,
    contentPadding = padding,
    onClick = onClick,
    content = content
)

/**
 * Passes every argument, under the same name, to UserRowHorizontal.
 */
@Composable
private fun UserRowHorizontalRestart(
    modifier: Modifier,
    userId: Long,
    photoUrl: String,
    userName: String,
    userHandle: String,
    isVerified: Boolean,
    spacing: Dp,
    shape: Shape,
    backgroundColor: Color,
    nameColor: Color,
    handleColor: Color,
    borderColor: Color,
    showBorder: Boolean,
    padding: PaddingValues,
    location: UserRowContentLocation,
    label: String,
    onClick: (Long) -> Unit,
    content: @Composable () -> Unit
) = UserRowHorizontal(
    modifier = modifier,
    userId = userId,
    photoUrl = photoUrl,
    userName = userName,
    userHandle = userHandle,
    isVerified = isVerified,
    spacing = spacing,
    shape = shape,
    backgroundColor = backgroundColor,
    nameColor = nameColor,
    handleColor = handleColor,
    borderColor = borderColor,
    showBorder = showBorder,
    padding = padding,
    location = location,
    label = label,
    onClick = onClick,
    content = content
)

/**
 * Forwards to the id-based UserRow by name. iconSize, the text sizes and nameAboveHandle keep
 * their theme defaults, and since onClick is non-nullable the inner row is always clickable.
 */
@Composable
private fun UserRowRestart(
    modifier: Modifier,
    userId: Long,
    photoUrl: String,
    userName: String,
    userHandle: String,
    isVerified: Boolean,
    spacing: Dp,
    shape: Shape,
    backgroundColor: Color,
    nameColor: Color,
    maxLines: Int,
    handleColor: Color,
    borderColor: Color,
    showBorder: Boolean,
    padding: PaddingValues,
    onClick: (Long) -> Unit,
    location: UserRowContentLocation,
    content: @Composable () -> Unit
) = UserRow(
    modifier = modifier,
    userId = userId,
    photoUrl = photoUrl,
    userName = userName,
    userHandle = userHandle,
    isVerified = isVerified,
    spacing = spacing,
    shape = shape,
    backgroundColor = backgroundColor,
    nameColor = nameColor,
    maxLines = maxLines,
    handleColor = handleColor,
    borderColor = borderColor,
    showBorder = showBorder,
    padding = padding,
    onClick = onClick,
    location = location,
    content = content
)

/**
 * Targets the User overload, so photo, name, handle and verified state come from user. showBorder
 * is not passed and keeps its default of false, so no border is drawn.
 */
@Composable
private fun UserRowUserRestart(
    modifier: Modifier,
    user: User,
    spacing: Dp,
    backgroundColor: Color,
    nameColor: Color,
    maxLines: Int,
    handleColor: Color,
    borderColor: Color,
    padding: PaddingValues,
    onClick: (Long) -> Unit,
    location: UserRowContentLocation,
    content: @Composable () -> Unit
) = UserRow(
    modifier = modifier,
    user = user,
    spacing = spacing,
    backgroundColor = backgroundColor,
    nameColor = nameColor,
    maxLines = maxLines,
    handleColor = handleColor,
    borderColor = borderColor,
    padding = padding,
    onClick = onClick,
    location = location,
    content = content
)

/**
 * Same as UserRowUserRestart but for UserEntity, whose overload leaves name and handle colors
 * Unspecified unless they are given; here nameColor and handleColor are always passed.
 */
@Composable
private fun UserRowEntityRestart(
    modifier: Modifier,
    user: UserEntity,
    spacing: Dp,
    backgroundColor: Color,
    nameColor: Color,
    maxLines: Int,
    handleColor: Color,
    borderColor: Color,
    padding: PaddingValues,
    onClick: (Long) -> Unit,
    location: UserRowContentLocation,
    content: @Composable () -> Unit
) = UserRow(
    modifier = modifier,
    user = user,
    spacing = spacing,
    backgroundColor = backgroundColor,
    nameColor = nameColor,
    maxLines = maxLines,
    handleColor = handleColor,
    borderColor = borderColor,
    padding = padding,
    onClick = onClick,
    location = location,
    content = content
)

// endregion
