/*
 * Renders a column holding one options button for a text post: viewers who don't own the content
 * get a flag button, and the owner gets a delete button. The instance is called as a composable,
 * and each click passes the stored context and the post's content to an action on the post.
 */
package com.altazo.views.ui.content_detail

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

class ContentDetailFlagOrDeleteOptions(private val post : IContentHeaderTextPost,
                                       private val flagText : String,
                                       private val deleteText : String,
                                       private val context : Context) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            if (!post.content.isContentOwner) {
                // Styling uses the composition's LocalContext, while the click hands the
                // constructor's context to the flag action, which relies on post also implementing
                // ISocialInteractionFlagProvider<Content>.
                Utility.SimpleBasicOptionsButton(Modifier.padding(vertical = 20.dp),
                    LocalContext.current,flagText, onClick = {
                        (post as ISocialInteractionFlagProvider<Content>).performFlagContent(context,post.content)
                    })

            }
            // Both checks read the same flag with opposite results, so for a given ownership value
            // exactly one button shows.
            if (post.content.isContentOwner) {
                Utility.SimpleBasicOptionsButton(Modifier.padding(vertical = 20.dp),
                    LocalContext.current, deleteText, onClick = {
                        post.performDeleteTextPost(context,post.content)
                    })
            }

        }

    }
}
