/*
 * Holds the labels, placeholder texts, colors, header height, icon and feature flags for a story
 * create-or-edit screen, with one composable factory that fills every value. `generate` takes each
 * setting as a named argument whose default comes from a string resource, a fixed number or flag,
 * the ambient theme's generic text color, or a vector Add icon. It must run inside composition
 * because those defaults call `stringResource`, read `LocalThemeTemplateInternal.current` and call
 * `rememberVectorPainter`. The object it returns stores the values once, so a locale or theme
 * change shows up only when `generate` runs again.
 */
package com.altazo.common.compose.ui.theme.templates.views.stories

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * A read-only bundle of values with no behavior of its own; the only implementation here is the
 * anonymous object built by `generate`.
 */
interface StoryManagementThemeTemplate {
    val saveButtonText: String
    val headerImageHeight: Dp
    val editImageText: String
    val typeLabelText: String
    val storyNameLabelText: String
    val storyNamePlaceholderText: String
    val descriptionLabelText: String
    val descriptionPlaceholderText: String
    val couplesNamesLabelText: String
    val couplesNamesPlaceholderText: String
    /**
     * The default text comes from a resource whose contents are not shown here, so this code does
     * not fix what placeholders it holds.
     */
    val couplesNamesRemainingCharactersFormat: String
    /**
     * Defaults to 50 in `generate`. Nothing here checks the range, so a zero or negative argument
     * is stored unchanged.
     */
    val couplesNamesRemainingCharactersMax: Int
    val submissionDateEnabled: Boolean
    val submissionDueDateLabelText: String
    val submissionDueDateDescriptionLabelText: String
    /**
     * Defaults to the same `story_date_picker_label` resource as `releaseDatePickerLabelText`, so
     * both pickers show identical text unless one is overridden.
     */
    val submissionDueDatePickerLabelText: String
    val releaseDateEnabled: Boolean
    val releaseDateLabelText: String
    val releaseDateDescriptionLabelText: String
    val releaseDatePickerLabelText: String
    /**
     * As with the submission and release date flags, this defaults to true, so every optional
     * section is on unless a caller passes false.
     */
    val makePrivateEnabled: Boolean
    val makePrivateLabelText: String
    val makePrivateDescriptionLabelText: String
    val datePickerConfirmText: String
    val datePickerDismissText: String
    /**
     * The date and time pickers default to the same `confirm` and `dismiss` resources, so
     * overriding one pair leaves the other on the shared text.
     */
    val timePickerConfirmText: String
    val timePickerDismissText: String
    val collaboratorsLabelText: String
    /**
     * `collaboratorsLabelTextColor`, `addCollaboratorsTextColor` and `addCollaboratorsIconColor`
     * all default to `genericsTemplate().text`, read once when `generate` is called. A theme
     * change after that is not seen by an instance already built.
     */
    val collaboratorsLabelTextColor: Color
    val addCollaboratorsText: String
    val addCollaboratorsTextColor: Color
    /**
     * Built by `rememberVectorPainter` in the composition that calls `generate`, so the painter is
     * remembered across recompositions of that caller.
     */
    val addCollaboratorsIcon: Painter
    val addCollaboratorsIconColor: Color

    val showOwner: Boolean
    val ownerLabelText: String

    /**
     * Defaults to false. Only an explicit argument turns it on.
     */
    val debugForceAllowCollaboratorAdd: Boolean

    companion object {
        /**
         * Default argument expressions run only for parameters the caller omits. A caller passing
         * every string, color and icon therefore makes no resource, theme or painter lookups, but
         * the function must still be called from a composable.
         */
        @Composable
        fun generate(
            saveButtonText: String = stringResource(R.string.save),
            headerImageHeight: Dp = 200.dp,
            editImageText: String = stringResource(R.string.edit_story_image),
            typeLabelText: String = stringResource(R.string.story_type_label),
            storyNameLabelText: String = stringResource(R.string.story_name_label),
            storyNamePlaceholderText: String = stringResource(R.string.story_name_placeholder),
            descriptionLabelText: String = stringResource(R.string.story_description_label),
            descriptionPlaceholderText: String = stringResource(R.string.story_description_placeholder),
            couplesNamesLabelText: String = stringResource(R.string.couples_name_label),
            couplesNamesPlaceholderText: String = stringResource(R.string.story_couples_name_placeholder),
            couplesNamesRemainingCharactersFormat: String = stringResource(R.string.story_couples_name_remaining_format),
            couplesNamesRemainingCharactersMax: Int = 50,
            submissionDateEnabled: Boolean = true,
            submissionDueDateLabelText: String = stringResource(R.string.story_submission_date_label),
            submissionDueDateDescriptionLabelText: String = stringResource(R.string.story_submission_date_description_label),
            submissionDueDatePickerLabelText: String = stringResource(R.string.story_date_picker_label),
            releaseDateEnabled: Boolean = true,
            releaseDateLabelText: String = stringResource(R.string.story_release_date_label),
            releaseDateDescriptionLabelText: String = stringResource(R.string.story_release_date_description_label),
            releaseDatePickerLabelText: String = stringResource(R.string.story_date_picker_label),
            makePrivateEnabled: Boolean = true,
            makePrivateLabelText: String = stringResource(R.string.make_private),
            makePrivateDescriptionLabelText: String = stringResource(R.string.story_make_private_label),
            datePickerConfirmText: String = stringResource(R.string.confirm),
            datePickerDismissText: String = stringResource(R.string.dismiss),
            timePickerConfirmText: String = stringResource(R.string.confirm),
            timePickerDismissText: String = stringResource(R.string.dismiss),
            collaboratorsLabelText: String = stringResource(R.string.contributors),
            collaboratorsLabelTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            addCollaboratorsText: String = stringResource(R.string.add_contributors),
            addCollaboratorsTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            addCollaboratorsIcon: Painter = rememberVectorPainter(Icons.Default.Add),
            addCollaboratorsIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            showOwner: Boolean = true,
            ownerLabelText: String = stringResource(R.string.owner),
            debugForceAllowCollaboratorAdd: Boolean = false
        ) = object : StoryManagementThemeTemplate {
            // Each override copies the like-named parameter. Inside the object expression that
            // name refers to the `generate` parameter, because local names take precedence over
            // members of the object. The values are fixed when the object is created.
            override val saveButtonText: String = saveButtonText
            override val headerImageHeight: Dp = headerImageHeight
            override val editImageText: String = editImageText
            override val typeLabelText: String = typeLabelText
            override val storyNameLabelText: String = storyNameLabelText
            override val storyNamePlaceholderText: String = storyNamePlaceholderText
            override val descriptionLabelText: String = descriptionLabelText
            override val descriptionPlaceholderText: String = descriptionPlaceholderText
            override val couplesNamesLabelText: String = couplesNamesLabelText
            override val couplesNamesPlaceholderText: String = couplesNamesPlaceholderText
            // Stored as given, with no check that it matches the format the resource default uses.
            override val couplesNamesRemainingCharactersFormat: String = couplesNamesRemainingCharactersFormat
            override val couplesNamesRemainingCharactersMax: Int = couplesNamesRemainingCharactersMax
            override val submissionDateEnabled: Boolean = submissionDateEnabled
            override val submissionDueDateLabelText: String = submissionDueDateLabelText
            override val submissionDueDateDescriptionLabelText: String = submissionDueDateDescriptionLabelText
            override val submissionDueDatePickerLabelText: String = submissionDueDatePickerLabelText
            override val releaseDateEnabled: Boolean = releaseDateEnabled
            override val releaseDateLabelText: String = releaseDateLabelText
            override val releaseDateDescriptionLabelText: String = releaseDateDescriptionLabelText
            override val releaseDatePickerLabelText: String = releaseDatePickerLabelText
            override val makePrivateEnabled: Boolean = makePrivateEnabled
            override val makePrivateLabelText: String = makePrivateLabelText
            override val makePrivateDescriptionLabelText: String = makePrivateDescriptionLabelText
            override val datePickerConfirmText: String = datePickerConfirmText
            override val datePickerDismissText: String = datePickerDismissText
            override val timePickerConfirmText: String = timePickerConfirmText
            override val timePickerDismissText: String = timePickerDismissText
            override val collaboratorsLabelText: String = collaboratorsLabelText
            override val collaboratorsLabelTextColor: Color = collaboratorsLabelTextColor
            override val addCollaboratorsText: String = addCollaboratorsText
            override val addCollaboratorsTextColor: Color = addCollaboratorsTextColor
            // The same `Painter` instance passed in or remembered is shared, not copied. Two
            // templates built from one painter hold one object.
            override val addCollaboratorsIcon: Painter = addCollaboratorsIcon
            override val addCollaboratorsIconColor: Color = addCollaboratorsIconColor
            override val showOwner: Boolean = showOwner
            override val ownerLabelText: String = ownerLabelText
            // The debug flag is carried through like every other value. It is stored beside the
            // real settings, and this factory has no separate debug-only path.
            override val debugForceAllowCollaboratorAdd: Boolean = debugForceAllowCollaboratorAdd
        }
    }
}
