package com.altazo.app_common.ui.view.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity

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
    // The id reaches the handler unchanged. Zero or negative ids are not filtered, and anything
    // thrown by onClick reaches the caller.
    onClick(id)
}

@Suppress("NOTHING_TO_INLINE")
private inline fun invokeContentRowSelect(onClick: (Long) -> Unit, id: Long) {
    // The body is the same as invokeContentRowClick, so a select and a click hand the same id to a
    // handler of the same shape.
    onClick(id)
}

/**
 * No parameter has a default, so every caller supplies all fourteen values. Arguments are passed
 * by name, so several Color parameters can't be silently swapped if ContentRow's parameter order
 * changes.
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
    spacing = spacing,
    backgroundColor = backgroundColor,
    textColor = textColor,
    maxLines = maxLines,
    borderColor = borderColor,
    iconColor = iconColor,
    padding = padding,
    onClick = onClick,
    content = content
)

/**
 * Unlike UserRowRestart, this takes a label and has no maxLines. Named arguments keep the four
 * Color parameters tied to the right slots.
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
 * onClick comes before location here, the reverse of the horizontal helper. Because arguments are
 * named, that order difference doesn't matter.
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
 * Photo, name, handle, verification, shape and showBorder are not passed here, only the User
 * itself.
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
 * The UserRow overload is picked by the static type UserEntity, not by User.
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
