package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendations
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls

// Draws an offer recommendation message: a row with a title and a "see all" button,
// followed by a grid of the recommended offers.
@Composable
fun ColumnScope.OfferRecommendationMessage(
    modifier: Modifier = Modifier,
    recommendations: OfferRecommendations?,
    fallbackImageProvider: ISupplyFallbackProductImageUrls,
    isUserMe: Boolean,
    clickableUrlsEnabled: Boolean,
    visible: Boolean,
    offerRecommendationItemsVisible: Boolean,
    clickableOfferRecommendationItemTextEnabled: Boolean,
    clickableOfferRecommendationItemImageEnabled: Boolean,
    messageObjClicked: (Any) -> Unit,
) {
    // A null set draws nothing, not even the title row. Past this check, the click lambda can use
    // recommendations as non-null.
    if (recommendations == null) return
    // The template is read once here and passed to every item, so all items share the same theme
    // values.
    val viewTheme = LocalThemeTemplate.current.chatConversationTemplate()
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(start = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width left after the button, which keeps "see
            // all" pinned to the end of the row.
            Text(
                text = messageFormatter(viewTheme.offerRecommendationTitle, isUserMe),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = LocalContentColor.current,
                    fontWeight = FontWeight.Bold,
                    shadow = viewTheme.conversationMessageShadow,
                ),
            )
            // "See all" hands the whole recommendation set to the click handler
            TextButton(
                onClick = { messageObjClicked(recommendations) },
                modifier = Modifier,
                colors = ButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = LocalContentColor.current,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = LocalContentColor.current.copy(alpha = 0.4f),
                ),
            ) {
                Text(
                    text = messageFormatter(viewTheme.offerRecommendationSeeAllText, isUserMe),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = LocalContentColor.current,
                        fontWeight = FontWeight.Bold,
                        shadow = viewTheme.conversationMessageShadow,
                    ),
                )
            }
        }
        // Capping the height at 400dp gives the lazy grid a bounded height, so it scrolls inside
        // itself instead of growing with the number of offers. The width is capped at 600dp on
        // wide screens.
        LazyVerticalGrid(
            columns = viewTheme.offerRecommendationColumns,
            modifier = Modifier
                .heightIn(max = 400.dp)
                .widthIn(max = 600.dp)
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        ) {
            // Every offer gets the same click handler as "see all", so the handler receives either
            // one offer or the whole recommendation set. An empty offer list leaves the title row
            // above an empty grid.
            items(recommendations.offers) { offer ->
                OfferRecommendationItem(
                    offer = offer,
                    viewTheme = viewTheme,
                    fallbackImageProvider = fallbackImageProvider,
                    isUserMe = isUserMe,
                    messageObjClicked = messageObjClicked,
                )
            }
        }
    }
}
