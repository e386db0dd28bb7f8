package com.altazo.views.ui.chat

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.R
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
private fun ProfileImagePreview(size: Int = 16) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Passes the Row's own scope so ProfileImage can align itself within that Row.
        ProfileImage(
            this,
            showAvatar = true,
            alignTop = false,
            onAuthorClick = {},
            IMessageViewModelPlaceholder
        )
    }
}

@Composable
private fun ProfileImage(
    scope: RowScope,
    showAvatar: Boolean,
    alignTop: Boolean,
    onAuthorClick: (chatID: Long) -> Unit,
    model: IMessageViewModel
) {
	val appTemplate = LocalThemeTemplate.current

	val conversationTemplate: ConversationTemplate = appTemplate.chatConversationTemplate()

	// When hidden, a spacer of equal width takes the avatar's place.
	if (showAvatar) {
		val alignment = if (alignTop) Alignment.Top else Alignment.Bottom
		// RowScope.align is reached through the passed scope because this function is not itself a
		// Row lambda. It places the avatar at the top or bottom of the row, and a tap reports the
		// message owner's id.
		Box(
			scope
				.align(Modifier, alignment)
				.padding(bottom = 10.dp)
				.clickable { onAuthorClick(model.message.owner.id) },
			contentAlignment = Alignment.TopStart
		) {
			val context = LocalContext.current as Context
			val imageRequest = ImageRequest.Builder(context)
				.data(model.message.owner.photoUrl)
				.crossfade(true)
				.build()

			// Modifier order matters here. The 1.5dp border comes first, so it draws on top of the
			// 3dp border. Swapping them would let the wider stroke cover the narrower one.
			AsyncImage(
				model = imageRequest,
				contentDescription = null,
				modifier = Modifier
					.padding(horizontal = 16.dp, vertical = 5.dp)
					.size(42.dp)
					.border(
						1.5.dp,
						conversationTemplate.conversationMessageProfileInnerBorderColor,
						conversationTemplate.conversationMessageProfileImageShape,
					)
					.border(
						3.dp,
						conversationTemplate.conversationMessageProfileOuterBorderColor,
						conversationTemplate.conversationMessageProfileImageShape,
					)
					.clip(conversationTemplate.conversationMessageProfileImageShape),
				placeholder = conversationTemplate.conversationMessageProfileImagePlaceholder,
				error = conversationTemplate.conversationMessageProfileImageError,
				fallback = conversationTemplate.conversationMessageProfileImageFallback,
				contentScale = ContentScale.Crop,
				alignment = Alignment.Center
			)

			// Row-scoped variant, so the badge animates like the rest of the row
			scope.AnimatedVisibility(
				visible = model.message.owner.isVerified,
				modifier = Modifier
					.align(Alignment.BottomEnd)
					.padding(end = 6.dp, bottom = 4.dp)
					.size(20.dp)
					.background(
						color = conversationTemplate.verifiedBadgeBackgroundColor,
						shape = conversationTemplate.verifiedBadgeShape
					)
			) {
				Icon(
					painter = painterResource(R.drawable.icn_user_verified),
					contentDescription = null,
					modifier = Modifier
						.size(14.dp)
						.align(Alignment.Center),
					tint = Color.Unspecified
				)
			}
		}
	} else {
		// 74dp is the avatar's full width: 16dp start padding, 42dp image and 16dp end padding.
		// Rows without an avatar keep the same indent as rows that show one.
		Spacer(modifier = Modifier.width(74.dp))
	}
}
