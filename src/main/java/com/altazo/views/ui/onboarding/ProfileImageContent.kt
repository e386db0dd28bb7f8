/*
 * Shows an account's profile image, loaded asynchronously through Coil with a crossfade. The image
 * fills the available space, is cropped to fit and is clipped to the given rounded shape.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.responses.AccountShortResponse

/**
 * Holds the account whose image is shown and the shape the image is clipped to. Both are fixed for
 * the life of the instance.
 */
internal class ProfileImageContent(
    private val associatedAccount: AccountShortResponse,
    private val profileImageShape: RoundedCornerShape
) {
    @Composable
    internal operator fun invoke() {
        // The context comes from the composition, so callers do not have to supply one to build
        // the image request.
        val context = LocalContext.current

        // The request is rebuilt on every recomposition. The account's profileImage value is
        // passed to Coil unchanged as the data to load.
        val imageRequest = ImageRequest.Builder(context)
            .data(associatedAccount.profileImage)
            .crossfade(true)
            .build()

        // The theme's generic profile image stands in while loading, on error and when there is no image
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .padding(0.dp, 0.dp)
                .fillMaxSize()
                .clip(profileImageShape),
            placeholder = LocalThemeTemplate.current.genericsTemplate().profileImage,
            fallback = LocalThemeTemplate.current.genericsTemplate().profileImage,
            error = LocalThemeTemplate.current.genericsTemplate().profileImage,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}
