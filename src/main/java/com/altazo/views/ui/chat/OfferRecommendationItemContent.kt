/*
 * Draws one offer recommendation cell of a lazy grid. It is built once with the items, theme,
 * fallback image source, ownership flag and click callback, then invoked for each index to look up
 * the item and render it clipped to the theme's shape.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.altazo.app_common.datamodel.chat.bot.OfferRecommendation
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls

internal class OfferRecommendationItemContent(
        private val items: List<Any?>,
        private val viewTheme: ConversationTemplate,
        private val fallbackImageProvider: ISupplyFallbackProductImageUrls,
        private val isUserMe: Boolean,
        private val messageObjClicked: (messageObj: Any?) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {

        // The cast throws if the entry is not an OfferRecommendation, so the list must hold only
        // those.
        val item = items[index] as OfferRecommendation
        OfferRecommendationItem(
                Modifier.clip(viewTheme.offerRecommendationItemShape),
                fallbackImageProvider,
                item,
                isUserMe,
                messageObjClicked
        )
    }
}
