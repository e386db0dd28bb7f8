/*
 * Defines the full set of visual and behavioral settings that the chat screens read for a
 * conversation: text styles, colors, shapes, painters, sizes, per-type flags and recommendation
 * grid settings. The companion's composable generate builds an anonymous implementation from named
 * parameters. Each parameter has a default taken from the generics template in
 * LocalThemeTemplateInternal, from MaterialTheme, from app resources or from a literal. Because
 * those defaults read composition locals and resources, generate must run inside composition, and
 * every value is fixed at the moment it runs. A caller overrides only the parameters it names; all
 * others keep the shown defaults.
 */
package com.altazo.common.compose.ui.theme.templates.chat

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.animation.loading.dots.LoadingDotsType
import com.altazo.common.compose.ui.theme.getCommonBlue
import com.altazo.common.compose.ui.theme.getUserInputBackgroundColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Contract for a conversation's look and behavior. Every member is a read-only val, so a consumer
 * can only read the template, never change it. generate is the one implementation shown here, but
 * any other implementation can supply its own values for each member.
 */
interface ConversationTemplate {
    /**
     * Text style for conversation comments; generate defaults it to MaterialTheme's labelSmall,
     * the same base style that the recommendation info text builds on.
     */
    val conversationCommentTextStyle: TextStyle
    /**
     * Height of the conversation info area. In generate it is also the default for the one-on-one
     * width and the info image size. With no overrides all three are 42dp, and passing only a
     * height of 48dp makes all three 48dp.
     */
    val conversationInfoHeight: Dp
    /**
     * Width of the info area for a one-on-one conversation; it follows conversationInfoHeight
     * unless a caller sets it explicitly.
     */
    val conversationInfoWidthForOneOnOne: Dp
    /**
     * Width of the info area when several users are shown. Unlike the one-on-one width it does not
     * follow the height; it stays at 75dp by default.
     */
    val conversationInfoWidthForMultipleUsers: Dp
    /**
     * Shape that clips the info image; generate defaults it to the generics template's circle
     * shape, as it does for the profile image, the verified badge and the video play icon.
     */
    val conversationInfoImageShape: Shape
    /**
     * Size of the info image; generate defaults it to the info height, so by default the image
     * fills that height.
     */
    val conversationInfoImageSize: Dp

    // Image border gradient colors - transparent by default
    val conversationInfoImageBorderStartColor: Color
    /**
     * Pairs with the start color to form the gradient. With both left transparent, the gradient
     * draws nothing visible; setting only one of them gives a fade from that color to transparent.
     */
    val conversationInfoImageBorderEndColor: Color
    /**
     * Fill color behind the verified badge; generate defaults it to the generics template's
     * defaultBackground.
     */
    val verifiedBadgeBackgroundColor: Color
    /**
     * Shape of the verified badge, a circle from the generics template by default.
     */
    val verifiedBadgeShape: Shape
    /**
     * Defaults to transparent in generate, so such messages have no fill unless a caller sets one.
     */
    val conversationMessageNoShowBubbleColor: Color

    // Group chat info section colors
    val conversationInfoGroupBorderStartColor: Color
    /**
     * Both group border colors default to the same primaryButton color, so the group border
     * gradient is a single flat color until a caller gives this end color a different value.
     */
    val conversationInfoGroupBorderEndColor: Color
    /**
     * Fill behind the group info section; transparent by default, so whatever is drawn under it
     * shows through.
     */
    val conversationInfoGroupContainerColor: Color
    /**
     * Text color for the group member count; generate defaults it to the generics template's text
     * color.
     */
    val conversationInfoGroupMemberCountTextColor: Color
    /**
     * Style for group member text, bodyMedium by default. Its color is set separately through
     * conversationInfoGroupMemberCountTextColor rather than baked into the style.
     */
    val conversationInfoGroupMemberTextStyle: TextStyle
    /**
     * Group title style, titleSmall by default, the same base style as the one-on-one name.
     */
    val conversationInfoGroupTitleTextStyle: TextStyle
    
    // 1-on-1 chat info section
    val conversationInfoOneOnOneHandleTextColor: Color
    /**
     * The handle's style is titleMedium by default while the name uses titleSmall. In both, color
     * and style are separate members, so a caller can change one without rebuilding the other.
     */
    val conversationInfoOneOnOneHandleTextStyle: TextStyle
    /**
     * Color of the one-on-one display name, the generics template's text color by default.
     */
    val conversationInfoOneOnOneNameTextColor: Color
    /**
     * One-on-one name style, titleSmall by default.
     */
    val conversationInfoOneOnOneNameTextStyle: TextStyle
    /**
     * Color of the timestamp in the info section; defaults to the same text color as the other
     * info texts.
     */
    val conversationInfoTimestampTextColor: Color

    // Message shadow
    val conversationMessageShadow: Shadow?

    // Action icon painters
    val conversationActionsHeyyepIcon: Painter
    /**
     * Painter for the info action; generate loads it from a drawable resource, so the default is
     * fixed rather than theme-derived.
     */
    val conversationActionsInfoIcon: Painter
    /**
     * Painter for the settings action, also a fixed drawable by default.
     */
    val conversationActionsSettingsIcon: Painter

    // Profile image fallback painters
    val conversationMessageProfileImageFallback: Painter
    /**
     * Fallback, error and placeholder all default to the same profileImage painter from the
     * generics template. Overriding one leaves the other two on that shared image.
     */
    val conversationMessageProfileImageError: Painter
    /**
     * Painter shown while a profile image is not yet available.
     */
    val conversationMessageProfileImagePlaceholder: Painter

    // Loading dots configuration
    val chatLoadingDotsType: LoadingDotsType
    /**
     * Color of the chat loading dots. It defaults to MaterialTheme's primary color rather than the
     * generics template, so it follows the Material color scheme.
     */
    val chatLoadingDotsColor: Color

    // Behavior: alignment of conversation messages
    val conversationMessageEndAlignMine: Boolean

    // Per-type chat behaviors
    val chatAlwaysShowAuthorByType: Map<String, Boolean>
    /**
     * Like the other ByType members, this is keyed by a String type name. generate defaults every
     * such map to empty, so with no overrides no type has an entry.
     */
    val chatShowAuthorAboveMsgsByType: Map<String, Boolean>
    /**
     * Per-type flag for showing timestamps; empty by default.
     */
    val chatTimestampShowByType: Map<String, Boolean>
    /**
     * Per-type flag for showing bubbles; empty by default. When a bubble is not shown,
     * conversationMessageNoShowBubbleColor is the color the template provides instead.
     */
    val chatBubbleShowByType: Map<String, Boolean>

    // Chat Bubble Shape overrides
    val chatBubbleShapeSingle: Shape
    /**
     * Rounded corners in start-top, end-top, end-bottom, start-bottom order, as RoundedCornerShape
     * takes them; start and end flip with layout direction. The single default rounds all four
     * corners to 20dp. MineLast defaults to 20, 20, 4, 20, so only its bottom corner on the end
     * side is tightened to 4dp.
     */
    val chatBubbleShapeMineLast: Shape
    /**
     * Default 20, 4, 4, 20: both corners on the end side are 4dp and both corners on the start
     * side are 20dp.
     */
    val chatBubbleShapeMineMiddle: Shape
    /**
     * Default 20, 4, 20, 20: only the top corner on the end side is 4dp.
     */
    val chatBubbleShapeMineFirst: Shape
    /**
     * Their shapes mirror the mine shapes onto the start side. The default 20, 20, 20, 4 leaves
     * only the bottom-start corner at 4dp.
     */
    val chatBubbleShapeTheirsLast: Shape
    /**
     * Default 4, 20, 20, 4: both start-side corners are 4dp.
     */
    val chatBubbleShapeTheirsMiddle: Shape
    /**
     * Default 4, 20, 20, 20: only the top-start corner is 4dp.
     */
    val chatBubbleShapeTheirsFirst: Shape

    // Message Visuals
    val conversationMessageMineBubbleColor: Color
    /**
     * Bubble fill for others' messages, the generics template's primaryButton color by default.
     * The mine bubble defaults to getCommonBlue() instead.
     */
    val conversationMessageTheirBubbleColor: Color
    /**
     * Text color for the current user's messages, the generics text color by default.
     */
    val conversationMessageMineTextColor: Color
    /**
     * Text color for others' messages; by default it is the same text color as the mine text
     * color.
     */
    val conversationMessageTheirTextColor: Color
    /**
     * Color of the author name shown with messages.
     */
    val conversationMessageAuthorNameTextColor: Color
    /**
     * Clip shape for profile images next to messages, a circle by default.
     */
    val conversationMessageProfileImageShape: Shape
    /**
     * Outer and inner border colors both default to transparent, so by default no border shows
     * around the profile image.
     */
    val conversationMessageProfileOuterBorderColor: Color
    val conversationMessageProfileInnerBorderColor: Color
    /**
     * Background behind the message list, transparent by default.
     */
    val conversationMessagesBackgroundColor: Color
    /**
     * Surface color of the conversation, the generics template's genericSurfaceColor by default.
     */
    val conversationSurfaceColor: Color
    /**
     * Content color drawn on that surface, the generics text color by default.
     */
    val conversationSurfaceContentColor: Color
    /**
     * Background of the user input container, transparent by default.
     */
    val conversationUserInputContainerColor: Color

    // Attachment UI
    val conversationMessageAttachmentVideoPlayIcon: Painter
    /**
     * The file icon defaults to a remembered vector painter of Material's AttachFile icon rather
     * than a drawable resource.
     */
    val conversationMessageAttachmentFileIcon: Painter
    /**
     * Background behind the video play icon; generate defaults it to
     * getUserInputBackgroundColor().
     */
    val conversationMessageAttachmentVideoPlayIconBackgroundColor: Color
    /**
     * Shape of the video play icon background, a circle by default.
     */
    val conversationMessageAttachmentVideoPlayIconShape: Shape

    // Video chat
    val conversationMessageVideoChatIcon: Painter

    // Recommendations
    val offerRecommendationItemShape: Shape
    /**
     * Background of the info area on a recommendation item, the generics template's
     * tintedBackground by default.
     */
    val offerRecommendationItemInfoBackgroundColor: Color
    /**
     * By default this is labelSmall in bold with the generics text color, carrying the
     * conversation message shadow.
     */
    val offerRecommendationItemInfoTextStyle: TextStyle
    /**
     * Background of a recommendation item; defaults to MaterialTheme's background color.
     */
    val offerRecommendationItemBackgroundColor: Color
    /**
     * Column rule for the recommendation grid. The default Adaptive(150dp) fits as many columns of
     * at least 150dp as the width allows: 360dp gives 2 columns of 180dp, and 100dp still gives 1
     * column.
     */
    val offerRecommendationColumns: GridCells
    /**
     * Resolved from a string resource when generate runs, so it follows the locale of the
     * configuration at that time.
     */
    val offerRecommendationSeeAllText: String
    /**
     * Title of the recommendations section, also resolved from a string resource when generate
     * runs.
     */
    val offerRecommendationTitle: String

    // Shared Activity
    val sharedActivityVideoPlayButtonIcon: ImageVector
    /**
     * Tint of the shared activity play button, white by default.
     */
    val sharedActivityVideoPlayButtonColor: Color
    /**
     * Size of that play button, 60dp by default.
     */
    val sharedActivityVideoPlayButtonIconSize: Dp
    /**
     * Clip shape for the shared activity image, the generics template's card shape by default.
     */
    val sharedActivityImageShape: Shape
    /**
     * Height cap for the shared activity image, 200dp by default.
     */
    val sharedActivityImageMaxHeight: Dp
    /**
     * Scaling for attachment images. The default Fit keeps the aspect ratio and shows the whole
     * image: a 400 by 200 image in a 200 by 200 box is drawn at 200 by 100.
     */
    val conversationMessageAttachmentImageScaleType: ContentScale

    // Conversation flags
    val showHeaderImage: Boolean
    /**
     * Whether a background image is shown; generate defaults it to false, as it does the header
     * image flag.
     */
    val showBackgroundImage: Boolean

    /**
     * Flag for uploading a file to the server when it is selected; false by default in generate.
     */
    val uploadFileToServerOnSelect: Boolean

    /**
     * Holds the factory that turns named overrides into a ConversationTemplate.
     */
    companion object {
        /**
         * Must be called from composition, since its defaults read LocalThemeTemplateInternal and
         * MaterialTheme and call painterResource, stringResource and rememberVectorPainter. Some
         * defaults reference earlier parameters: the one-on-one width and image size follow the
         * info height, and the recommendation info text style embeds the message shadow. Passing a
         * custom shadow therefore also changes that text unless its style is overridden. Results
         * are not remembered here, so each call returns a new object.
         */
        @Composable
        fun generate(
            showHeaderImageValue: Boolean = false,
            showBackgroundImageValue: Boolean = false,
            conversationInfoHeightValue: Dp = 42.dp,
            conversationInfoWidthForOneOnOneValue: Dp = conversationInfoHeightValue,
            conversationInfoWidthForMultipleUsersValue: Dp = 75.dp,
            conversationInfoImageSizeValue: Dp = conversationInfoHeightValue,
            conversationInfoImageShapeValue: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            // Image border gradient colors - transparent by default
            conversationInfoImageBorderStartColorValue: Color = Color.Transparent,
            conversationInfoImageBorderEndColorValue: Color = Color.Transparent,
            // Group chat info section colors
            conversationInfoGroupBorderStartColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            conversationInfoGroupBorderEndColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            conversationInfoGroupContainerColorValue: Color = Color.Transparent,
            conversationInfoGroupMemberCountTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            conversationInfoGroupMemberTextStyleValue: TextStyle = MaterialTheme.typography.bodyMedium,
            conversationInfoGroupTitleTextStyleValue: TextStyle = MaterialTheme.typography.titleSmall,
            // 1-on-1 chat info section
            conversationInfoOneOnOneHandleTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            conversationInfoOneOnOneHandleTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,
            conversationInfoOneOnOneNameTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            conversationInfoOneOnOneNameTextStyleValue: TextStyle = MaterialTheme.typography.titleSmall,
            conversationInfoTimestampTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            // Action icons (fixed by default; overridable)
            conversationActionsHeyyepIconValue: Painter = painterResource(R.drawable.icn_chat_hey_yep),
            conversationActionsInfoIconValue: Painter = painterResource(R.drawable.icn_chat_info),
            conversationActionsSettingsIconValue: Painter = painterResource(R.drawable.icn_settings_more_menu),
            // Message visuals
            conversationSurfaceColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            conversationSurfaceContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            conversationUserInputContainerColorValue: Color = Color.Transparent,
            // Color for messages shown without a bubble
            conversationMessageNoShowBubbleColorValue: Color = Color.Transparent,
            conversationMessageMineBubbleColorValue: Color = getCommonBlue(),
            conversationMessageTheirBubbleColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            conversationMessageMineTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            conversationMessageTheirTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            conversationMessagesBackgroundColorValue: Color = Color.Transparent,
            conversationMessageProfileInnerBorderColorValue: Color = Color.Transparent,
            conversationMessageProfileOuterBorderColorValue: Color = Color.Transparent,
            conversationMessageProfileImageShapeValue: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            conversationMessageAuthorNameTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            conversationMessageAttachmentFileIconValue: Painter = rememberVectorPainter(Icons.Filled.AttachFile),
            // Verified badge
            verifiedBadgeBackgroundColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            verifiedBadgeShapeValue: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            // Message shadow
            conversationMessageShadowValue: Shadow = Shadow(
                color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
                offset = Offset(4f, 4f),
                blurRadius = 8f
            ),
            // Behavior: by default, the current user's messages are end-aligned
            conversationMessageEndAlignMineValue: Boolean = true,
            // Per-type chat behaviors defaults (user-overridable)
            chatAlwaysShowAuthorByTypeValue: Map<String, Boolean> = emptyMap(),
            chatShowAuthorAboveMsgsByTypeValue: Map<String, Boolean> = emptyMap(),
            chatTimestampShowByTypeValue: Map<String, Boolean> = emptyMap(),
            chatBubbleShowByTypeValue: Map<String, Boolean> = emptyMap(),
            // Chat Bubble Shape defaults
            chatBubbleShapeSingleValue: Shape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 20.dp),
            chatBubbleShapeMineLastValue: Shape = RoundedCornerShape(20.dp, 20.dp, 4.dp, 20.dp),
            chatBubbleShapeMineMiddleValue: Shape = RoundedCornerShape(20.dp, 4.dp, 4.dp, 20.dp),
            chatBubbleShapeMineFirstValue: Shape = RoundedCornerShape(20.dp, 4.dp, 20.dp, 20.dp),
            chatBubbleShapeTheirsLastValue: Shape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 4.dp),
            chatBubbleShapeTheirsMiddleValue: Shape = RoundedCornerShape(4.dp, 20.dp, 20.dp, 4.dp),
            chatBubbleShapeTheirsFirstValue: Shape = RoundedCornerShape(4.dp, 20.dp, 20.dp, 20.dp),
            // Attachment UI
            conversationMessageAttachmentVideoPlayIconValue: Painter = painterResource(R.drawable.ic_play_white),
            conversationMessageAttachmentVideoPlayIconBackgroundColorValue: Color = getUserInputBackgroundColor(),
            conversationMessageAttachmentVideoPlayIconShapeValue: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            conversationMessageVideoChatIconValue: Painter = painterResource(R.drawable.icn_hey_yep_chat),
            // Recommendations
            offerRecommendationItemInfoBackgroundColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            offerRecommendationItemInfoTextStyleValue: TextStyle = MaterialTheme.typography.labelSmall.copy(
                color = LocalThemeTemplateInternal.current.genericsTemplate().text,
                fontWeight = FontWeight.Bold,
                shadow = conversationMessageShadowValue
            ),
            offerRecommendationItemBackgroundColorValue: Color = MaterialTheme.colorScheme.background,
            offerRecommendationColumnsValue: GridCells = GridCells.Adaptive(150.dp),
            offerRecommendationSeeAllTextValue: String = stringResource(R.string.offer_recommendations_see_all),
            offerRecommendationTitleValue: String = stringResource(R.string.offer_recommendations_title),
            offerRecommendationItemShapeValue: Shape = RoundedCornerShape(10.dp, 10.dp, 10.dp, 10.dp),
            // Profile image fallback painters
            conversationMessageProfileImageFallbackValue: Painter = LocalThemeTemplateInternal.current.genericsTemplate().profileImage,
            conversationMessageProfileImageErrorValue: Painter = LocalThemeTemplateInternal.current.genericsTemplate().profileImage,
            conversationMessageProfileImagePlaceholderValue: Painter = LocalThemeTemplateInternal.current.genericsTemplate().profileImage,
            // Loading dots configuration
            chatLoadingDotsTypeValue: LoadingDotsType = LoadingDotsType.TYPING,
            chatLoadingDotsColorValue: Color = MaterialTheme.colorScheme.primary,
            // Attachment image scaling
            conversationMessageAttachmentImageScaleTypeValue: ContentScale = ContentScale.Fit,
            // Comment text style (overridable)
            conversationCommentTextStyleValue: TextStyle = MaterialTheme.typography.labelSmall,
            // Shared Activity Values
            sharedActivityVideoPlayButtonIconValue: ImageVector = Icons.Default.PlayCircle,
            sharedActivityVideoPlayButtonColorValue: Color = Color.White,
            sharedActivityVideoPlayButtonIconSizeValue: Dp = 60.dp,
            sharedActivityImageShapeValue: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            sharedActivityImageMaxHeightValue: Dp = 200.dp,
            // Members that the app's template factories give.
            uploadFileToServerOnSelect: Boolean = false,
        ): ConversationTemplate {
            // Each getter returns the value captured when generate ran. Because those captured
            // values never change, repeated reads of a member give the same result.
            return object : ConversationTemplate {
                /**
                 * Unlike the other members, this one is initialized once into a backing field
                 * instead of being exposed through a getter.
                 */
                override val uploadFileToServerOnSelect: Boolean = uploadFileToServerOnSelect
                /**
                 * Animation style of the chat loading dots, TYPING by default.
                 */
                override val chatLoadingDotsType: LoadingDotsType get() = chatLoadingDotsTypeValue
                override val chatLoadingDotsColor: Color get() = chatLoadingDotsColorValue
                override val conversationMessageProfileImageFallback: Painter get() = conversationMessageProfileImageFallbackValue
                override val conversationMessageProfileImageError: Painter get() = conversationMessageProfileImageErrorValue
                override val conversationMessageProfileImagePlaceholder: Painter get() = conversationMessageProfileImagePlaceholderValue
                /**
                 * Whether a header image is shown, false unless the caller passes true.
                 */
                override val showHeaderImage: Boolean get() = showHeaderImageValue
                override val showBackgroundImage: Boolean get() = showBackgroundImageValue
                override val conversationInfoHeight: Dp get() = conversationInfoHeightValue
                /**
                 * Holds the height value unless overridden, because that parameter's default is
                 * the info height.
                 */
                override val conversationInfoWidthForOneOnOne: Dp get() = conversationInfoWidthForOneOnOneValue
                override val conversationInfoWidthForMultipleUsers: Dp get() = conversationInfoWidthForMultipleUsersValue
                override val conversationInfoImageShape: Shape get() = conversationInfoImageShapeValue
                override val conversationInfoImageSize: Dp get() = conversationInfoImageSizeValue
                override val conversationInfoImageBorderStartColor: Color get() = conversationInfoImageBorderStartColorValue
                override val conversationInfoImageBorderEndColor: Color get() = conversationInfoImageBorderEndColorValue
                override val conversationInfoGroupBorderStartColor: Color get() = conversationInfoGroupBorderStartColorValue
                override val conversationInfoGroupBorderEndColor: Color get() = conversationInfoGroupBorderEndColorValue
                override val conversationInfoGroupContainerColor: Color get() = conversationInfoGroupContainerColorValue
                override val conversationInfoGroupMemberCountTextColor: Color get() = conversationInfoGroupMemberCountTextColorValue
                override val conversationInfoGroupMemberTextStyle: TextStyle get() = conversationInfoGroupMemberTextStyleValue
                override val conversationInfoOneOnOneHandleTextColor: Color get() = conversationInfoOneOnOneHandleTextColorValue
                override val conversationInfoOneOnOneHandleTextStyle: TextStyle get() = conversationInfoOneOnOneHandleTextStyleValue
                override val conversationInfoOneOnOneNameTextColor: Color get() = conversationInfoOneOnOneNameTextColorValue
                override val conversationInfoOneOnOneNameTextStyle: TextStyle get() = conversationInfoOneOnOneNameTextStyleValue
                override val conversationInfoGroupTitleTextStyle: TextStyle get() = conversationInfoGroupTitleTextStyleValue
                override val conversationInfoTimestampTextColor: Color get() = conversationInfoTimestampTextColorValue
                override val conversationActionsHeyyepIcon: Painter get() = conversationActionsHeyyepIconValue
                override val conversationActionsInfoIcon: Painter get() = conversationActionsInfoIconValue
                override val conversationActionsSettingsIcon: Painter get() = conversationActionsSettingsIconValue
                override val conversationSurfaceColor: Color get() = conversationSurfaceColorValue
                override val conversationSurfaceContentColor: Color get() = conversationSurfaceContentColorValue
                override val conversationUserInputContainerColor: Color get() = conversationUserInputContainerColorValue
                override val conversationMessagesBackgroundColor: Color get() = conversationMessagesBackgroundColorValue
                override val conversationMessageNoShowBubbleColor: Color get() = conversationMessageNoShowBubbleColorValue
                override val conversationMessageMineBubbleColor: Color get() = conversationMessageMineBubbleColorValue
                override val conversationMessageTheirBubbleColor: Color get() = conversationMessageTheirBubbleColorValue
                override val conversationMessageMineTextColor: Color get() = conversationMessageMineTextColorValue
                override val conversationMessageTheirTextColor: Color get() = conversationMessageTheirTextColorValue
                override val conversationMessageProfileInnerBorderColor: Color get() = conversationMessageProfileInnerBorderColorValue
                override val conversationMessageProfileOuterBorderColor: Color get() = conversationMessageProfileOuterBorderColorValue
                override val conversationMessageProfileImageShape: Shape get() = conversationMessageProfileImageShapeValue
                override val conversationMessageAuthorNameTextColor: Color get() = conversationMessageAuthorNameTextColorValue
                /**
                 * Declared nullable by the interface, but the parameter here is a non-null Shadow,
                 * so a template from generate always has a shadow. The default uses the generics
                 * template's defaultBackground color, offset 4 by 4 and blur radius 8.
                 */
                override val conversationMessageShadow: Shadow? get() = conversationMessageShadowValue
                override val conversationMessageEndAlignMine: Boolean get() = conversationMessageEndAlignMineValue
                override val verifiedBadgeBackgroundColor: Color get() = verifiedBadgeBackgroundColorValue
                override val verifiedBadgeShape: Shape get() = verifiedBadgeShapeValue
                override val chatAlwaysShowAuthorByType: Map<String, Boolean> get() = chatAlwaysShowAuthorByTypeValue
                override val chatShowAuthorAboveMsgsByType: Map<String, Boolean> get() = chatShowAuthorAboveMsgsByTypeValue
                override val chatTimestampShowByType: Map<String, Boolean> get() = chatTimestampShowByTypeValue
                override val chatBubbleShowByType: Map<String, Boolean> get() = chatBubbleShowByTypeValue
                override val chatBubbleShapeSingle: Shape get() = chatBubbleShapeSingleValue
                override val chatBubbleShapeMineLast: Shape get() = chatBubbleShapeMineLastValue
                override val chatBubbleShapeMineMiddle: Shape get() = chatBubbleShapeMineMiddleValue
                override val chatBubbleShapeMineFirst: Shape get() = chatBubbleShapeMineFirstValue
                override val chatBubbleShapeTheirsLast: Shape get() = chatBubbleShapeTheirsLastValue
                override val chatBubbleShapeTheirsMiddle: Shape get() = chatBubbleShapeTheirsMiddleValue
                override val chatBubbleShapeTheirsFirst: Shape get() = chatBubbleShapeTheirsFirstValue
                override val conversationMessageAttachmentVideoPlayIcon: Painter get() = conversationMessageAttachmentVideoPlayIconValue
                override val conversationMessageAttachmentFileIcon: Painter get() = conversationMessageAttachmentFileIconValue
                override val conversationMessageAttachmentVideoPlayIconBackgroundColor: Color get() = conversationMessageAttachmentVideoPlayIconBackgroundColorValue
                override val conversationMessageAttachmentVideoPlayIconShape: Shape get() = conversationMessageAttachmentVideoPlayIconShapeValue
                override val conversationMessageVideoChatIcon: Painter get() = conversationMessageVideoChatIconValue
                override val offerRecommendationItemShape: Shape get() = offerRecommendationItemShapeValue
                override val offerRecommendationItemInfoBackgroundColor: Color get() = offerRecommendationItemInfoBackgroundColorValue
                /**
                 * Carries conversationMessageShadowValue through its default, so by default this
                 * text has the same shadow as the messages.
                 */
                override val offerRecommendationItemInfoTextStyle: TextStyle get() = offerRecommendationItemInfoTextStyleValue
                override val offerRecommendationItemBackgroundColor: Color get() = offerRecommendationItemBackgroundColorValue
                override val offerRecommendationColumns: GridCells get() = offerRecommendationColumnsValue
                /**
                 * The text was already resolved when generate ran; reading it later gives that
                 * string, not a fresh lookup.
                 */
                override val offerRecommendationSeeAllText: String get() = offerRecommendationSeeAllTextValue
                override val offerRecommendationTitle: String get() = offerRecommendationTitleValue
                override val conversationCommentTextStyle: TextStyle get() = conversationCommentTextStyleValue
                override val sharedActivityVideoPlayButtonIcon: ImageVector get() = sharedActivityVideoPlayButtonIconValue
                override val sharedActivityVideoPlayButtonColor: Color get() = sharedActivityVideoPlayButtonColorValue
                override val sharedActivityVideoPlayButtonIconSize: Dp get() = sharedActivityVideoPlayButtonIconSizeValue
                override val sharedActivityImageShape: Shape get() = sharedActivityImageShapeValue
                override val sharedActivityImageMaxHeight: Dp get() = sharedActivityImageMaxHeightValue
                /**
                 * Defaults to ContentScale.Fit, so attachment images keep their aspect ratio and
                 * are never cropped unless a caller picks another scale.
                 */
                override val conversationMessageAttachmentImageScaleType: ContentScale get() = conversationMessageAttachmentImageScaleTypeValue
            }
        }
    }
}
