/*
 * Holds composable lambdas as top-level values for the content-detail header. Two previews build
 * view models with fixed data and render ContentDetailHeader or ContentDetailHeaderTextPost.
 * headerEmpty composes nothing. The other two draw the verified badge and the expandable text
 * body, and they take their inputs as lambda parameters.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.text.ExpandableTextResults
import com.altazo.views.R
import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

/*
#######################
####### Preview #######
#######################
*/

val headerPreview = @Composable {
    val savedStateHandle = SavedStateHandle().apply {
        set(IContentDetailsViewModel.CONTENT_KEY, 0L)
    }
    val contentProvider = PreviewContentDetailContentProvider()
    val context = LocalContext.current
    val stringResourceProvider = PreviewStringResourceProvider(context)
    val contentDetailsViewModel = PreviewContentDetailHeaderViewModel()

    ContentDetailHeader(contentDetailsViewModel)
}

val headerEmpty = @Composable {

}


val headerTextPostPreview = @Composable {
    val savedStateHandle = SavedStateHandle().apply {
        set(IContentDetailsViewModel.CONTENT_KEY, 0L)
    }
    val contentProvider = PreviewContentDetailContentProvider()
    val context = LocalContext.current
    val stringResourceProvider = PreviewStringResourceProvider(context)
    // Every member uses a get() body rather than an initializer, so each read of contentOwner or
    // content builds a new User or Content.
    val viewModel = object : IContentHeaderTextPost {
        override val contentOwner: User
            get() = User(
                1786405L,
                "Shazaam!",
                "Shabaam!",
                "@Shazaam!",
                isVerified = true,
                photoUrl = "https://cdn.example/media/preview-thumb.png"
            )

        override fun performDeleteTextPost(context: Context, content: Content) {
            TODO("Not yet implemented")
        }

        override val content: Content
            get() = Content(-1L).apply {
                contentType = Constants.LIST_CONTENT_TYPE_POST
                dateCreated = 1680638184000L
            }

        override fun performFlagContent(
            context: Context,
            content: Content,
            completionBlock: suspend () -> Unit
        ) {
            TODO("Not yet implemented")
        }

        override val navigationSettings: MasterNavigationSettings
            get() = TODO("Not yet implemented")

        // Returns true on every read.
        override val showContentDetailTextPostHeader: Boolean
            get() = true
    }

    ContentDetailHeaderTextPost(viewModel)
}

/**
 * A 5.dp start padding on the Spacer leaves a gap before the badge. The badge comes from the local
 * icn_verified drawable with an empty content description.
 */
val headerVerifiedIcon = @Composable { urlString: String ->
    Spacer(modifier = Modifier.padding(start = 5.dp))

    Image(
        painter = painterResource(id = R.drawable.icn_verified),
        contentDescription = ""
    )
}


/**
 * maxLines is Int.MAX_VALUE when expanded, so there is no line cap; otherwise it uses the value in
 * the results, for example 3 lines. Each layout pass writes its TextLayoutResult into
 * textLayoutResultState, which is how this lambda hands measurement back to whoever holds
 * expandableTextResults.
 */
val headerExpandableText = @Composable { expandableTextResults: ExpandableTextResults ->
        Text(
            text = expandableTextResults.text,
            modifier = expandableTextResults.modifier,
            textAlign = TextAlign.Start,
            maxLines = if (expandableTextResults.isExpanded) Int.MAX_VALUE else expandableTextResults.maxLines,
            onTextLayout = {
                expandableTextResults.textLayoutResultState.value = it
            }
        )
}
