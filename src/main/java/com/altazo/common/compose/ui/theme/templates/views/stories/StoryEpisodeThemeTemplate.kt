/*
 * Defines the themable values for a story episode view: texts, colors, text styles, button styling
 * and a submissions flag. A composable factory fills each value from an argument or, when that
 * argument is omitted, from Material typography and shapes, string resources, and generics
 * templates read from the theme template providers. Some defaults copy an earlier parameter, so
 * one override can restyle several slots. The result is an anonymous object of fixed vals that
 * callers read while rendering.
 */
package com.altazo.common.compose.ui.theme.templates.views.stories

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Marked stable for Compose; the implementation built by generate only holds vals assigned once at
 * construction.
 */
@Stable
interface StoryEpisodeThemeTemplate {
    val deleteSubmissions: Boolean

    /**
     * Review button styling; by default the colors are the generics template's primary button
     * colors and the shape is the small Material shape.
     */
    val reviewStoryButtonText: String
    val reviewStoryButtonColors: ButtonColors
    /**
     * Null unless the caller passes a color, since generate supplies no default border.
     */
    val reviewStoryButtonBorderColor: Color?
    val reviewStoryButtonShape: Shape

    val externalCollaboratorCompleteButtonText: String

    /**
     * Deadline text; the expired variant defaults to the primary button color in a bold
     * titleMedium style, while the normal deadline uses the generics text color with labelSmall.
     */
    val deadlineTextColor: Color
    val deadlineTextStyle: TextStyle

    val deadlineTimeExpiredTextColor: Color
    val deadlineTimeExpiredTextStyle: TextStyle

    val storyNameTextColor: Color
    val storyNameTextStyle: TextStyle

    val storyDescriptionTextColor: Color
    val storyDescriptionTextStyle: TextStyle

    /**
     * Section header for the owner; its color and style also become the defaults for the
     * collaborators header below.
     */
    val storyOwnerTitleText: String
    val storyOwnerTitleTextColor: Color
    val storyOwnerTitleTextStyle: TextStyle

    val storyCollaboratorsTitleText: String
    val storyCollaboratorsTitleTextColor: Color
    val storyCollaboratorsTitleTextStyle: TextStyle

    /**
     * Owner status has three texts: one for completed, plus two not-completed texts split by
     * whether the owner is logged in.
     */
    val storyOwnerCompletedText: String
    val storyOwnerIsNotLoggedInNotCompletedText: String
    val storyOwnerIsLoggedInNotCompletedText: String

    /**
     * Collaborator status has no login split; by default the completed text equals the owner's
     * completed text and the not-completed text equals the owner's not-logged-in text.
     */
    val storyCollaboratorCompletedText: String
    val storyCollaboratorNotCompletedText: String

    companion object {
        /**
         * Composable because the defaults call stringResource and MaterialTheme and read the
         * template providers through current, all of which only work in composition. Kotlin
         * evaluates defaults in declaration order and later ones may read earlier parameters, so a
         * referenced parameter must stay above the parameters that use it. For example, passing
         * only storyOwnerTitleTextColor = Color.Red makes the collaborators header red too, while
         * also passing storyCollaboratorsTitleTextColor keeps the two headers apart.
         */
        @Composable
        fun generate(
            storyNameTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            storyNameTextStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold,
            ),
            storyDescriptionTextColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
            storyDescriptionTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            storyOwnerTitleText: String = stringResource(R.string.owner),
            storyOwnerTitleTextColor: Color = GenericsTemplate.listHeaderTextColor,
            storyOwnerTitleTextStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.Bold,
            ),
            storyCollaboratorsTitleText: String = stringResource(R.string.contributors),
            storyCollaboratorsTitleTextColor: Color = storyOwnerTitleTextColor,
            storyCollaboratorsTitleTextStyle: TextStyle = storyOwnerTitleTextStyle,
            storyOwnerCompletedText: String = stringResource(R.string.completed),
            storyOwnerIsNotLoggedInNotCompletedText: String = stringResource(R.string.not_started),
            storyOwnerIsLoggedInNotCompletedText: String = stringResource(R.string.get_started),
            storyCollaboratorCompletedText: String = storyOwnerCompletedText,
            storyCollaboratorNotCompletedText: String = storyOwnerIsNotLoggedInNotCompletedText,
            reviewStoryButtonShape: Shape = MaterialTheme.shapes.small,
            reviewStoryButtonText: String = stringResource(R.string.review_story),
            reviewStoryButtonColors: ButtonColors = LocalThemeTemplateInternal
                .current.genericsTemplate().primaryButtonColors(),
            reviewStoryButtonBorderColor: Color? = null,
            externalCollaboratorCompleteButtonText: String = stringResource(R.string.complete),
            deleteSubmissions: Boolean = false,
            deadlineTextColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
            deadlineTextStyle: TextStyle = MaterialTheme.typography.labelSmall,
            deadlineTimeExpiredTextColor: Color = LocalThemeTemplateInternal
                .current.genericsTemplate().primaryButton,
            deadlineTimeExpiredTextStyle: TextStyle = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold,
            ),
        ): StoryEpisodeThemeTemplate = object: StoryEpisodeThemeTemplate {
            // Each value is captured when generate runs, so an existing instance never changes and
            // a theme change shows only after generate is called again. The anonymous object does
            // not override equals, so two calls with equal arguments give instances that compare
            // unequal.
            override val deleteSubmissions: Boolean = deleteSubmissions
            override val reviewStoryButtonText: String = reviewStoryButtonText
            override val reviewStoryButtonColors: ButtonColors = reviewStoryButtonColors
            override val reviewStoryButtonBorderColor: Color? = reviewStoryButtonBorderColor
            override val reviewStoryButtonShape: Shape = reviewStoryButtonShape
            override val externalCollaboratorCompleteButtonText: String =
                externalCollaboratorCompleteButtonText
            override val deadlineTextColor: Color = deadlineTextColor
            override val deadlineTextStyle: TextStyle = deadlineTextStyle
            override val deadlineTimeExpiredTextColor: Color = deadlineTimeExpiredTextColor
            override val deadlineTimeExpiredTextStyle: TextStyle = deadlineTimeExpiredTextStyle
            override val storyNameTextColor: Color = storyNameTextColor
            override val storyNameTextStyle: TextStyle = storyNameTextStyle
            override val storyDescriptionTextColor: Color = storyDescriptionTextColor
            override val storyDescriptionTextStyle: TextStyle = storyDescriptionTextStyle
            override val storyOwnerTitleText: String = storyOwnerTitleText
            override val storyOwnerTitleTextColor: Color = storyOwnerTitleTextColor
            override val storyOwnerTitleTextStyle: TextStyle = storyOwnerTitleTextStyle
            override val storyCollaboratorsTitleText: String = storyCollaboratorsTitleText
            override val storyCollaboratorsTitleTextColor: Color = storyCollaboratorsTitleTextColor
            override val storyCollaboratorsTitleTextStyle: TextStyle =
                storyCollaboratorsTitleTextStyle
            override val storyOwnerCompletedText: String = storyOwnerCompletedText
            override val storyOwnerIsNotLoggedInNotCompletedText: String =
                storyOwnerIsNotLoggedInNotCompletedText
            override val storyOwnerIsLoggedInNotCompletedText: String =
                storyOwnerIsLoggedInNotCompletedText
            override val storyCollaboratorCompletedText: String = storyCollaboratorCompletedText
            override val storyCollaboratorNotCompletedText: String = storyCollaboratorNotCompletedText
        }
    }
}
