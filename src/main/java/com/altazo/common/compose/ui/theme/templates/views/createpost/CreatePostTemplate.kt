package com.altazo.common.compose.ui.theme.templates.views.createpost

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.disabledTextColor
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Style and option values for the create-post screen and its repost and share menus. Instances are
 * normally built with generate, which fills every value it is not given from the current theme
 * template, MaterialTheme and app resources.
 */
interface CreatePostTemplate {
    /**
     * The background color of the create-post surface. Its default is the generic surface color of
     * the current theme template.
     */
    val createPostSurfaceColor: Color
    val createPostContentColor: Color
    /**
     * This color and the disabled color below apply to the post button text. The disabled default
     * comes from the shared disabledTextColor, not from the theme template.
     */
    val createPostPostButtonTextColor: Color
    val createPostPostButtonDisabledTextColor: Color
    /**
     * This defaults to transparent, so unless overridden the post button shows as text only.
     */
    val createPostPostButtonBgColor: Color
    val createPostPostButtonTextStyle: TextStyle
    val createPostPostButtonShape: Shape

    /**
     * The color of the placeholder text in the text post field. Its default is the shared
     * placeholderTextColor.
     */
    val createPostTextPostPlaceholderColor: Color
    /**
     * The placeholder [TextStyle] for the text post field.
     */
    val createPostPostButtonTextPostPlaceholderTextStyle: TextStyle

    /**
     * The Text Color for the text post field.
     */
    val createPostTextPostTextColor: Color

    /**
     * The Cursor Color for the text post field.
     */
    val createPostTextPostCursorColor: Color

    /**
     * The Container Color for the text post field.
     */
    val createPostTextPostContainerColor: Color

    /**
     * The focused Indicator Color for the text post field.
     */
    val createPostTextPostFocusedIndicatorColor: Color

    /**
     * The unfocused Indicator Color for the text post field.
     */
    val createPostTextPostUnfocusedIndicatorColor: Color

    /**
     * The [TextStyle] for the text post field.
     */
    val createPostPostButtonTextPostTextStyle: TextStyle

    /**
     * The Border Color for the upload button.
     */
    val createPostUploadButtonBorderColor: Color

    /**
     * The container Color for the upload button.
     */
    val createPostUploadButtonContainerColor: Color

    /**
     * The content Color for the upload button.
     */
    val createPostUploadButtonContentColor: Color

    /**
     * The [TextStyle] for the upload button.
     */
    val createPostUploadButtonTextStyle: TextStyle

    /**
     * The [Shape] for the upload button.
     */
    val createPostUploadButtonShape: Shape

    /**
     * The [Painter] for the upload button icon.
     */
    val createPostUploadButtonIcon: Painter

    /**
     * The [TextStyle] for the repost text.
     */
    val repostTextPostTextStyle: TextStyle

    /**
     * The Text Color for the repost text.
     */
    val repostTextPostTextColor: Color

    /**
     * Determines whether to show the "Repost in Wall" option
     */
    val showRepostInWallOption: Boolean

    /**
     * Determines whether to show the "Repost in Chat Messages" option
     */
    val showRepostInChatMessages: Boolean

    /**
     * Determines whether to show the "Repost in Group" option
     */
    val showRepostInGroupOption: Boolean

    /**
     * Determines whether to show the "Repost Externally" option
     */
    val showExternalRepostOption: Boolean

    /**
     * Custom text for "Repost in Wall" option
     */
    val repostInWallOptionText: String

    /**
     * Custom text for "Repost in Chat Messages" option
     */
    val repostInChatMessagesText: String

    /**
     * Custom text for "Repost in Group" option
     */
    val repostInGroupOptionText: String

    /**
     * Custom text for "Repost Externally" option
     */
    val repostExternalOptionText: String

    /**
     * Determines whether to show the "Share in Wall" option
     */
    val showShareInWallOption: Boolean

    /**
     * Determines whether to show the "Share in Chat Messages" option
     */
    val showShareInChatMessages: Boolean

    /**
     * Determines whether to show the "Share in Group" option
     */
    val showShareInGroupOption: Boolean

    /**
     * Determines whether to show the "Share Externally" option
     */
    val showExternalShareOption: Boolean

    /**
     * Custom text for "Share in Wall" option
     */
    val shareInWallOptionText: String

    /**
     * Custom text for "Share in Chat Messages" option
     */
    val shareInChatMessagesText: String

    /**
     * Custom text for "Share in Group" option
     */
    val shareInGroupOptionText: String

    /**
     * Custom text for "Share Externally" option
     */
    val shareExternalOptionText: String

    /**
     * The factory lives on the companion so callers can write CreatePostTemplate.generate(...) and
     * override only the values they need.
     */
    companion object {
        /**
         * Default [CreatePostTemplate] generator using the current [LocalThemeTemplateInternal] for styling.
         */
        @Composable
        fun generate(
            createPostSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            createPostContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            createPostPostButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            createPostPostButtonDisabledTextColor: Color = disabledTextColor,
            createPostPostButtonBgColor: Color = Color.Transparent,
            createPostPostButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            createPostPostButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            createPostTextPostPlaceholderColor: Color = placeholderTextColor,
            createPostPostButtonTextPostPlaceholderTextStyle: TextStyle =  MaterialTheme.typography.bodyMedium.copy(
                fontStyle = FontStyle.Italic
            ),
            createPostTextPostTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            createPostTextPostCursorColor: Color = createPostTextPostTextColor,
            createPostTextPostContainerColor: Color = Color.Transparent,
            createPostTextPostFocusedIndicatorColor: Color = Color.Transparent,
            createPostTextPostUnfocusedIndicatorColor: Color = Color.Transparent,
            createPostPostButtonTextPostTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            createPostUploadButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            createPostUploadButtonContainerColor: Color = Color.Transparent,
            createPostUploadButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            createPostUploadButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            createPostUploadButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            createPostUploadButtonIcon: Painter = painterResource(R.drawable.icn_create_image_upload),
            repostTextPostTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            repostTextPostTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            showRepostInWallOption: Boolean = true,
            showRepostInChatMessages: Boolean = true,
            showRepostInGroupOption: Boolean = true,
            showExternalRepostOption: Boolean = true,
            repostInWallOptionText: String = stringResource(id = R.string.activity_wall_post_option),
            repostInChatMessagesText: String = stringResource(id = R.string.chat_message_post_option),
            repostInGroupOptionText: String = stringResource(id = R.string.group_post_option),
            repostExternalOptionText: String = stringResource(id = R.string.activity_external_post_option),
            showShareInWallOption: Boolean = true,
            showShareInChatMessages: Boolean = true,
            showShareInGroupOption: Boolean = true,
            showExternalShareOption: Boolean = true,
            shareInWallOptionText: String = stringResource(id = R.string.activity_wall_post_option),
            shareInChatMessagesText: String = stringResource(id = R.string.chat_message_post_option),
            shareInGroupOptionText: String = stringResource(id = R.string.group_post_option),
            shareExternalOptionText: String = stringResource(id = R.string.activity_external_post_option)
        ): CreatePostTemplate {
            // Each property is a fixed value read once, when generate runs. If the theme template,
            // MaterialTheme typography or locale changes later, the new values appear only after
            // generate is called again during recomposition.
            return object : CreatePostTemplate {
                /**
                 * The text color default feeds four properties: content, post button text, text
                 * post text and repost text. It also reaches the upload button content color.
                 * Overriding one parameter does not change the others.
                 */
                override val createPostSurfaceColor = createPostSurfaceColor
                override val createPostContentColor = createPostContentColor
                override val createPostPostButtonTextColor = createPostPostButtonTextColor
                override val createPostPostButtonDisabledTextColor = createPostPostButtonDisabledTextColor
                override val createPostPostButtonBgColor = createPostPostButtonBgColor
                override val createPostPostButtonTextStyle = createPostPostButtonTextStyle
                override val createPostPostButtonShape = createPostPostButtonShape
                override val createPostTextPostPlaceholderColor = createPostTextPostPlaceholderColor
                /**
                 * The default is bodyMedium in italic, so the placeholder stays in the same size
                 * as typed text but looks different. Overriding it replaces the whole style,
                 * including the italic.
                 */
                override val createPostPostButtonTextPostPlaceholderTextStyle = createPostPostButtonTextPostPlaceholderTextStyle
                override val createPostTextPostTextColor = createPostTextPostTextColor
                /**
                 * The cursor parameter defaults to the text post text color parameter, which comes
                 * before it in the list. A caller who sets only the text color therefore also
                 * moves the cursor to that color. A caller who sets only the cursor color leaves
                 * the text color unchanged.
                 */
                override val createPostTextPostCursorColor = createPostTextPostCursorColor
                /**
                 * The container and both indicator colors default to transparent. This gives the
                 * field no background and no focused or unfocused underline, so it blends into the
                 * surface.
                 */
                override val createPostTextPostContainerColor = createPostTextPostContainerColor
                override val createPostTextPostFocusedIndicatorColor = createPostTextPostFocusedIndicatorColor
                override val createPostTextPostUnfocusedIndicatorColor = createPostTextPostUnfocusedIndicatorColor
                override val createPostPostButtonTextPostTextStyle = createPostPostButtonTextPostTextStyle
                override val createPostUploadButtonBorderColor = createPostUploadButtonBorderColor
                override val createPostUploadButtonContainerColor = createPostUploadButtonContainerColor
                override val createPostUploadButtonContentColor = createPostUploadButtonContentColor
                override val createPostUploadButtonTextStyle = createPostUploadButtonTextStyle
                /**
                 * The upload button defaults to the pill shape, while the post button uses the
                 * generic button shape. Both buttons share the generic button text style.
                 */
                override val createPostUploadButtonShape = createPostUploadButtonShape
                /**
                 * The default painter is loaded with painterResource. This is one reason generate
                 * must be called from composition.
                 */
                override val createPostUploadButtonIcon = createPostUploadButtonIcon
                override val repostTextPostTextStyle = repostTextPostTextStyle
                override val repostTextPostTextColor = repostTextPostTextColor
                /**
                 * Every repost and share option is shown by default. The show flags and the text
                 * values are independent, so hiding an option does not clear its text.
                 */
                override val showRepostInWallOption = showRepostInWallOption
                override val showRepostInChatMessages = showRepostInChatMessages
                override val showRepostInGroupOption = showRepostInGroupOption
                override val showExternalRepostOption = showExternalRepostOption
                /**
                 * The repost texts and the share texts default to the same four string resources.
                 * Changing a repost text therefore does not change the matching share text, and
                 * the share text must be overridden on its own.
                 */
                override val repostInWallOptionText = repostInWallOptionText
                override val repostInChatMessagesText = repostInChatMessagesText
                override val repostInGroupOptionText = repostInGroupOptionText
                override val repostExternalOptionText = repostExternalOptionText
                override val showShareInWallOption = showShareInWallOption
                override val showShareInChatMessages = showShareInChatMessages
                override val showShareInGroupOption = showShareInGroupOption
                override val showExternalShareOption = showExternalShareOption
                override val shareInWallOptionText = shareInWallOptionText
                override val shareInChatMessagesText = shareInChatMessagesText
                override val shareInGroupOptionText = shareInGroupOptionText
                override val shareExternalOptionText = shareExternalOptionText

            }
        }
    }
}
