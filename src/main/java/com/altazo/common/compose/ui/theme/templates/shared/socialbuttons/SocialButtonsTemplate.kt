/*
 * Declares the set of painters and colors that styles a row of social action buttons (like, share,
 * repost, comment, watched, members, favorite and a group action button), plus a share-to-contacts
 * icon and a toggle track color. The companion's composable generate builds an anonymous
 * implementation of the interface from its arguments. Each omitted argument falls back to a
 * drawable loaded with painterResource, a fixed theme color, or the text color of the current
 * theme template's generics template. Because those defaults read composition state, generate must
 * be called from inside a composition.
 */
package com.altazo.common.compose.ui.theme.templates.shared.socialbuttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.likeIconColor
import com.altazo.common.compose.ui.theme.shareIconColor
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Interface definition for a SocialButtonsTemplate. This describes all fields being provided
 * from a given source. The companion object offers a defaulted "generate" method which builds
 * an instance with every template value defined.
 */
interface SocialButtonsTemplate {
    /**
     * Most button groups follow the same pattern: an unpressed painter and color, a pressed
     * painter and color, and a color for the text beside the icon.
     */
    val likeButtonIconUnpressed: Painter
    val likeButtonIconUnpressedColor: Color
    val likeButtonIconPressed: Painter
    /**
     * By default the pressed like color is likeIconColor, the same as the unpressed color, so only
     * the painter changes when pressed.
     */
    val likeButtonIconPressedColor: Color
    val likeButtonIconTextColor: Color

    val shareButtonIconUnpressed: Painter
    val shareButtonIconUnpressedColor: Color
    /**
     * Only share, repost and comment have a Neutral unpressed color. Its default is the generic
     * text color, which is also the default for the ordinary unpressed color, so the two differ
     * only when a caller passes one of them.
     */
    val shareButtonIconUnpressedColorNeutral: Color
    val shareButtonIconPressed: Painter
    /**
     * The default pressed share color is shareIconColor, while the unpressed default is the
     * generic text color. Repost uses the same pair.
     */
    val shareButtonIconPressedColor: Color
    val shareButtonIconTextColor: Color

    val repostButtonIconUnpressed: Painter
    val repostButtonIconUnpressedColor: Color
    val repostButtonIconUnpressedColorNeutral: Color
    val repostButtonIconPressed: Painter
    val repostButtonIconPressedColor: Color
    val repostButtonIconTextColor: Color

    val commentButtonIconUnpressed: Painter
    val commentButtonIconUnpressedColor: Color
    val commentButtonIconUnpressedColorNeutral: Color
    val commentButtonIconPressed: Painter
    val commentButtonIconPressedColor: Color
    val commentButtonIconTextColor: Color

    /**
     * Watched, members and favorite have no Neutral color.
     */
    val watchedButtonIconUnpressed: Painter
    val watchedButtonIconUnpressedColor: Color
    val watchedButtonIconPressed: Painter
    val watchedButtonIconPressedColor: Color
    val watchedButtonIconTextColor: Color

    /**
     * In generate, the members pressed color and text color both default to the generic text
     * color. One comes through the helper and one is read inline, but they resolve to the same
     * value.
     */
    val membersButtonIconUnpressed: Painter
    val membersButtonIconUnpressedColor: Color
    val membersButtonIconPressed: Painter
    val membersButtonIconPressedColor: Color
    val membersButtonIconTextColor: Color

    val favoriteButtonIconUnpressed: Painter
    val favoriteButtonIconUnpressedColor: Color
    val favoriteButtonIconPressed: Painter
    /**
     * The default favorite pressed color is the generics template's primaryButton color rather
     * than its text color.
     */
    val favoriteButtonIconPressedColor: Color
    val favoriteButtonIconTextColor: Color

    /**
     * The action button has only an unpressed painter and color; there is no pressed state or text
     * color for it.
     */
    val actionButtonIconUnpressed: Painter
    val actionButtonIconUnpressedColor: Color

    /**
     * The share-to-contacts icon is nullable and generate defaults it to null with no drawable
     * fallback, so consumers must handle its absence. The toggle track color below defaults to
     * Color.Unspecified.
     */
    val shareToContactsIcon: Painter?
    val toggleTrackCheckedColor: Color

    /**
     * The companion holds the factory and its private color helper.
     */
    companion object {
        /**
         * Reads the text color of the generics template from the composition local at the call
         * site. Several defaults in generate use this helper while others repeat the same
         * expression inline; both give the same color.
         */
        @Composable
        private fun getSocialButtonsGenericTextColor() = localThemeTemplateInternal.current.genericsTemplate().text

        /**
         * Kotlin evaluates each default expression only when its argument is omitted, so a
         * caller-supplied painter skips that painterResource load. The default pressed painter
         * differs from the unpressed one only for like (icn_likes_pressed) and favorite
         * (icn_favorited_filled). For every other group, both states default to the same drawable.
         */
        @Composable
        fun generate(
            likeButtonIconUnpressed: Painter = painterResource(R.drawable.icn_likes),
            likeButtonIconUnpressedColor: Color = likeIconColor,
            likeButtonIconPressed: Painter = painterResource(R.drawable.icn_likes_pressed),
            likeButtonIconPressedColor: Color = likeIconColor,
            likeButtonIconTextColor: Color = getSocialButtonsGenericTextColor(),
            shareButtonIconUnpressed: Painter = painterResource(R.drawable.icn_share),
            shareButtonIconUnpressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            shareButtonIconUnpressedColorNeutral: Color = getSocialButtonsGenericTextColor(),
            shareButtonIconPressed: Painter = painterResource(R.drawable.icn_share),
            shareButtonIconPressedColor: Color = shareIconColor,
            shareButtonIconTextColor: Color = getSocialButtonsGenericTextColor(),
            repostButtonIconUnpressed: Painter = painterResource(R.drawable.icn_reposts),
            repostButtonIconUnpressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            repostButtonIconUnpressedColorNeutral: Color = getSocialButtonsGenericTextColor(),
            repostButtonIconPressed: Painter = painterResource(R.drawable.icn_reposts),
            repostButtonIconPressedColor: Color = shareIconColor,
            repostButtonIconTextColor: Color = getSocialButtonsGenericTextColor(),
            commentButtonIconUnpressed: Painter = painterResource(R.drawable.icn_comments),
            commentButtonIconUnpressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            commentButtonIconUnpressedColorNeutral: Color = getSocialButtonsGenericTextColor(),
            commentButtonIconPressed: Painter = painterResource(R.drawable.icn_comments),
            commentButtonIconPressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            commentButtonIconTextColor: Color = getSocialButtonsGenericTextColor(),
            watchedButtonIconUnpressed: Painter = painterResource(R.drawable.icn_news_viewed),
            watchedButtonIconUnpressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            watchedButtonIconPressed: Painter = painterResource(R.drawable.icn_news_viewed),
            watchedButtonIconPressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            watchedButtonIconTextColor: Color = getSocialButtonsGenericTextColor(),
            membersButtonIconUnpressed: Painter = painterResource(R.drawable.icn_members),
            membersButtonIconUnpressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            membersButtonIconPressed: Painter = painterResource(R.drawable.icn_members),
            membersButtonIconPressedColor: Color = getSocialButtonsGenericTextColor(),
            membersButtonIconTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            favoriteButtonIconUnpressed: Painter = painterResource(R.drawable.icn_favorites),
            favoriteButtonIconUnpressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            favoriteButtonIconPressed: Painter = painterResource(R.drawable.icn_favorited_filled),
            favoriteButtonIconPressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().primaryButton,
            favoriteButtonIconTextColor: Color = getSocialButtonsGenericTextColor(),
            actionButtonIconUnpressed: Painter = painterResource(R.drawable.btn_group_actions),
            actionButtonIconUnpressedColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            // Callers also give these members under other names; a value given here wins.
            likeIcon: Painter? = null,
            unlikeIcon: Painter? = null,
            shareIcon: Painter? = null,
            postCommentIcon: Painter? = null,
            addCommentIcon: Painter? = null,
            shareToContactsIcon: Painter? = null,
            toggleTrackCheckedColor: Color = Color.Unspecified,
        ): SocialButtonsTemplate {
            // Each property is a stored val set once when the object is created. A theme change
            // therefore shows up only after generate runs again, for example on recomposition.
            return object : SocialButtonsTemplate {
                /**
                 * Both values are passed through unchanged. When omitted, consumers get null and
                 * Color.Unspecified.
                 */
                override val shareToContactsIcon: Painter? = shareToContactsIcon
                override val toggleTrackCheckedColor: Color = toggleTrackCheckedColor
                /**
                 * The alias parameters take priority through the elvis operator. For example,
                 * generate(likeIcon = a, likeButtonIconUnpressed = b) yields a. If likeIcon is
                 * null, the regular parameter or its icn_likes default is used.
                 */
                override val likeButtonIconUnpressed: Painter = likeIcon ?: likeButtonIconUnpressed
                override val likeButtonIconUnpressedColor: Color = likeButtonIconUnpressedColor
                /**
                 * unlikeIcon overrides the pressed like painter, not the unpressed one.
                 */
                override val likeButtonIconPressed: Painter = unlikeIcon ?: likeButtonIconPressed
                override val likeButtonIconPressedColor: Color = likeButtonIconPressedColor
                override val likeButtonIconTextColor: Color = likeButtonIconTextColor

                /**
                 * shareIcon replaces only the unpressed share painter. The pressed painter still
                 * comes from shareButtonIconPressed, even though both default to icn_share.
                 */
                override val shareButtonIconUnpressed: Painter = shareIcon ?: shareButtonIconUnpressed
                override val shareButtonIconUnpressedColor: Color = shareButtonIconUnpressedColor
                override val shareButtonIconUnpressedColorNeutral: Color = shareButtonIconUnpressedColorNeutral
                override val shareButtonIconPressed: Painter = shareButtonIconPressed
                override val shareButtonIconPressedColor: Color = shareButtonIconPressedColor
                override val shareButtonIconTextColor: Color = shareButtonIconTextColor

                /**
                 * postCommentIcon overrides the unpressed comment painter; addCommentIcon, below,
                 * overrides the pressed one.
                 */
                override val commentButtonIconUnpressed: Painter = postCommentIcon ?: commentButtonIconUnpressed
                override val commentButtonIconUnpressedColor: Color = commentButtonIconUnpressedColor
                override val commentButtonIconUnpressedColorNeutral: Color = commentButtonIconUnpressedColorNeutral
                override val commentButtonIconPressed: Painter = addCommentIcon ?: commentButtonIconPressed
                override val commentButtonIconPressedColor: Color = commentButtonIconPressedColor
                override val commentButtonIconTextColor: Color = commentButtonIconTextColor

                /**
                 * Watched, members, favorite, action and repost have no alias parameters, so their
                 * values are copied straight from the arguments.
                 */
                override val watchedButtonIconUnpressed: Painter = watchedButtonIconUnpressed
                override val watchedButtonIconUnpressedColor: Color = watchedButtonIconUnpressedColor
                override val watchedButtonIconPressed: Painter = watchedButtonIconPressed
                override val watchedButtonIconPressedColor: Color = watchedButtonIconPressedColor
                override val watchedButtonIconTextColor: Color = watchedButtonIconTextColor

                override val membersButtonIconUnpressed: Painter = membersButtonIconUnpressed
                override val membersButtonIconUnpressedColor: Color = membersButtonIconUnpressedColor
                override val membersButtonIconPressed: Painter = membersButtonIconPressed
                override val membersButtonIconPressedColor: Color = membersButtonIconPressedColor
                override val membersButtonIconTextColor: Color = membersButtonIconTextColor

                override val favoriteButtonIconUnpressed: Painter = favoriteButtonIconUnpressed
                override val favoriteButtonIconUnpressedColor: Color = favoriteButtonIconUnpressedColor
                override val favoriteButtonIconPressed: Painter = favoriteButtonIconPressed
                override val favoriteButtonIconPressedColor: Color = favoriteButtonIconPressedColor
                override val favoriteButtonIconTextColor: Color = favoriteButtonIconTextColor

                override val actionButtonIconUnpressed: Painter = actionButtonIconUnpressed
                override val actionButtonIconUnpressedColor: Color = actionButtonIconUnpressedColor

                /**
                 * Repost is assigned last, but declaration order has no effect here. Each
                 * initializer reads only generate's parameters, never another property of the
                 * object.
                 */
                override val repostButtonIconUnpressed: Painter = repostButtonIconUnpressed
                override val repostButtonIconUnpressedColor: Color = repostButtonIconUnpressedColor
                override val repostButtonIconUnpressedColorNeutral: Color = repostButtonIconUnpressedColorNeutral
                override val repostButtonIconPressed: Painter = repostButtonIconPressed
                override val repostButtonIconPressedColor: Color = repostButtonIconPressedColor
                override val repostButtonIconTextColor: Color = repostButtonIconTextColor
            }
        }
    }
}
