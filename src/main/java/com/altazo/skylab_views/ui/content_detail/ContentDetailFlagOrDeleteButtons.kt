/*
 * Renders the flag-or-delete section of a content detail screen as a composable lambda object. Its
 * invoke lays out one full-width column holding a single options button, chosen by whether the
 * current user owns post.content. Non-owners get a flag button that passes the content to the
 * post's flag handler, and owners get a delete button that calls the post's delete handler.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.datamodel.content.Content
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.Utility
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

/**
 * Labels arrive as ready strings. The click handlers use this context, while each button itself
 * receives the composition's LocalContext.
 */
internal class ContentDetailFlagOrDeleteButtons(
    private val post: IContentHeaderTextPost,
    private val flagText: String,
    private val deleteText: String,
    private val context: Context
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This check and the one below are exact opposites, so one and only one button
            // appears.
            if (!post.content.isContentOwner) {
                // Precondition: post must also implement ISocialInteractionFlagProvider<Content>,
                // because the click casts it without a check.
                Utility.SimpleBasicOptionsButton(
                    modifier = Modifier.padding(vertical = 20.dp),
                    context = LocalContext.current,
                    label = flagText,
                    onClick = {
                        (post as ISocialInteractionFlagProvider<Content>)
                            .performFlagContent(context, post.content)
                    }
                )
            }
            if (post.content.isContentOwner) {
                Utility.SimpleBasicOptionsButton(
                    modifier = Modifier.padding(vertical = 20.dp),
                    context = LocalContext.current,
                    label = deleteText,
                    onClick = {
                        post.performDeleteTextPost(context, post.content)
                    }
                )
            }
        }
    }
}
