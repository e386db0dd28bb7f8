/*
 * Describes the colors, shapes and on/off flags an interests screen reads, and builds one standard
 * set of them. The companion's generate function is composable because its default arguments read
 * the current theme template through LocalThemeTemplateInternal, which can only be read during
 * composition. Each color or shape a caller leaves out falls back to that theme's generic
 * template. The returned object only hands back the values fixed at the call, so a changed theme
 * shows up only when generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.views.interests

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.getCommonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every member is a read-only val; the implementation built by generate returns fixed values, so a
 * different look needs a new instance rather than a change to an existing one.
 */
interface InterestsTemplate {
    val interestsSurfaceColor: Color
    val interestsContentColor: Color
    val headerTitleTextColor: Color
    val headerDescriptionTextColor: Color
    val skipButtonTextColor: Color
    /**
     * In the object from generate this is showSkip when that argument is non-null, otherwise the
     * showSkipButton argument, whose default is false.
     */
    val showSkipButton: Boolean

    // Tag-related
    val tagBorderUnselectedColor: Color
    /**
     * With generate's defaults the selected and unselected states share the same border and text
     * colors, so only the background differs: transparent when unselected, the theme's
     * primaryButton color when selected.
     */
    val tagBackgroundUnselectedColor: Color
    val tagContentUnselectedColor: Color
    val tagTextColorSelected: Color
    val tagBorderSelectedColor: Color
    val tagBackgroundSelectedColor: Color
    val tagContentSelectedColor: Color
    val tagTextColorUnSelected: Color
    val tagShape: Shape
    val tagGroupTitleTextColor: Color

    // Done button-related
    val doneButtonGradientColors: List<Color>
    val doneButtonTextColor: Color
    val doneButtonShape: Shape

    // Tag generation behaviour
    val generateTagsByTabs: Boolean
    /**
     * generate defaults this to true, as it does tagsIgnoreShowOnFlags and removeGroupTags, while
     * generateTagsByTabs defaults to false.
     */
    val ignoreHierarchy: Boolean
    /**
     * generate defaults this to ONBOARDING.
     */
    val viewForShowing: IIdentityTagsProvider.ViewForShowing
    val tagsIgnoreShowOnFlags: Boolean
    val removeGroupTags: Boolean

    /**
     * generate defaults every flag in this group to true except showPixaloopButton, which defaults
     * to false.
     */
    val showTags: Boolean
    val showSearch: Boolean
    val showSubmit: Boolean
    val showPixaloopButton: Boolean
    val showTitle: Boolean
    val showSubtitle: Boolean
    val showSaveButton: Boolean

    /**
     * Inside generate, default arguments are evaluated in parameter order, so
     * headerTitleTextColor, headerDescriptionTextColor and tagGroupTitleTextColor take whatever
     * interestsContentColor ended up as, including a caller's value: passing Color.Red for
     * interestsContentColor alone makes all four colors Red.
     */
    companion object {
        /**
         * Generates a standard implementation of [InterestsTemplate].
         */
        @Composable
        fun generate(
            interestsSurfaceColor: Color = Color.Transparent,
            interestsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            headerTitleTextColor: Color = interestsContentColor,
            headerDescriptionTextColor: Color = interestsContentColor,
            skipButtonTextColor: Color = getCommonBlue(),
            showSkipButton: Boolean = false,
            generateTagsByTabs: Boolean = false,
            ignoreHierarchy: Boolean = true,
            tagsIgnoreShowOnFlags: Boolean = true,
            removeGroupTags: Boolean = true,
            viewForShowing: IIdentityTagsProvider.ViewForShowing = IIdentityTagsProvider.ViewForShowing.ONBOARDING,
            tagBorderUnselectedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            tagBackgroundUnselectedColor: Color = Color.Transparent,
            tagContentUnselectedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            tagTextColorUnSelected: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            tagBorderSelectedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            tagBackgroundSelectedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            tagContentSelectedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            tagTextColorSelected: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            tagShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            tagGroupTitleTextColor: Color = interestsContentColor,
            doneButtonGradientColors: List<Color> = listOf(
                LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
                LocalThemeTemplateInternal.current.genericsTemplate().primaryButton
            ),
            doneButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            doneButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            // Callers also give these members under other names; a value given here wins.
            showSkip: Boolean? = null,
            showTags: Boolean = true,
            showSearch: Boolean = true,
            showSubmit: Boolean = true,
            showPixaloopButton: Boolean = false,
            showTitle: Boolean = true,
            showSubtitle: Boolean = true,
            showSaveButton: Boolean = true,
        ): InterestsTemplate {
            // The object captures the arguments. The show flags just below are stored when the
            // object is built, while the rest are getters over the captured parameters; since
            // parameters cannot be reassigned, both forms give the same value on every read.
            return object : InterestsTemplate {
                override val showTags: Boolean = showTags
                override val showSearch: Boolean = showSearch
                override val showSubmit: Boolean = showSubmit
                override val showPixaloopButton: Boolean = showPixaloopButton
                override val showTitle: Boolean = showTitle
                override val showSubtitle: Boolean = showSubtitle
                override val showSaveButton: Boolean = showSaveButton
                override val interestsSurfaceColor: Color get() = interestsSurfaceColor
                override val interestsContentColor: Color get() = interestsContentColor
                override val headerTitleTextColor: Color get() = headerTitleTextColor
                override val headerDescriptionTextColor: Color get() = headerDescriptionTextColor
                override val skipButtonTextColor: Color get() = skipButtonTextColor
                /**
                 * Example: showSkip = false with showSkipButton = true gives false; showSkip =
                 * null with showSkipButton = true gives true.
                 */
                override val showSkipButton: Boolean get() = showSkip ?: showSkipButton

                override val tagBorderUnselectedColor: Color get() = tagBorderUnselectedColor
                override val tagBackgroundUnselectedColor: Color get() = tagBackgroundUnselectedColor
                override val tagContentUnselectedColor: Color get() = tagContentUnselectedColor
                override val tagTextColorSelected: Color get() = tagTextColorSelected
                override val tagBorderSelectedColor: Color get() = tagBorderSelectedColor
                override val tagBackgroundSelectedColor: Color get() = tagBackgroundSelectedColor
                override val tagContentSelectedColor: Color get() = tagContentSelectedColor
                override val tagTextColorUnSelected: Color get() = tagTextColorUnSelected
                /**
                 * tagShape and doneButtonShape both default to the theme's genericButtonShape, so
                 * tags and the done button share one shape unless a caller overrides either.
                 */
                override val tagShape: Shape get() = tagShape
                override val tagGroupTitleTextColor: Color get() = tagGroupTitleTextColor

                /**
                 * Both default entries are the same primaryButton color, so by default the list
                 * holds no change of color from one entry to the next.
                 */
                override val doneButtonGradientColors: List<Color> get() = doneButtonGradientColors
                override val doneButtonTextColor: Color get() = doneButtonTextColor
                override val doneButtonShape: Shape get() = doneButtonShape

                /**
                 * generate applies no check across these tag flags; any combination a caller
                 * passes is returned exactly as given.
                 */
                override val generateTagsByTabs: Boolean get() = generateTagsByTabs
                override val ignoreHierarchy: Boolean get() = ignoreHierarchy
                override val viewForShowing: IIdentityTagsProvider.ViewForShowing get() = viewForShowing
                override val tagsIgnoreShowOnFlags: Boolean get() = tagsIgnoreShowOnFlags
                override val removeGroupTags: Boolean get() = removeGroupTags
            }
        }
    }
}
