/*
 * Builds a profile-flavoured interests template on top of InterestsTemplate. The composable
 * generate reads its default colors from LocalThemeTemplateInternal, so it can only run inside
 * composition. It hands every argument to InterestsTemplate.generate. It then wraps that result in
 * an object that forwards all other InterestsTemplate members to it and re-declares seven
 * properties.
 */
package com.altazo.common.compose.ui.theme.templates.views.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

@Deprecated("Use InterestsTemplate as a separate setting")
interface ProfileInterestsTemplate : InterestsTemplate {

    /**
     * The two colors default to the generic surface and text colors of the internal theme's
     * generics template, so a theme change moves them unless a caller passes its own.
     */
    override val interestsSurfaceColor: Color
    override val interestsContentColor: Color

    // The tag list settings, as in InterestsTemplate.
    override val showSkipButton: Boolean
    override val ignoreHierarchy: Boolean
    override val tagsIgnoreShowOnFlags: Boolean
    override val removeGroupTags: Boolean
    override val viewForShowing: IIdentityTagsProvider.ViewForShowing

    companion object {

        /**
         * The profile defaults are a hidden skip button, and true for ignoreHierarchy,
         * tagsIgnoreShowOnFlags and removeGroupTags, with the PROFILE view.
         */
        @Composable
        fun generate(
            interestsSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            interestsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            // The tag list settings the profile interests view reads, as in InterestsTemplate.
            showSkipButton: Boolean = false,
            ignoreHierarchy: Boolean = true,
            tagsIgnoreShowOnFlags: Boolean = true,
            removeGroupTags: Boolean = true,
            viewForShowing: IIdentityTagsProvider.ViewForShowing = IIdentityTagsProvider.ViewForShowing.PROFILE,
        ): ProfileInterestsTemplate {
            // The other interests settings (tag chips, done button) are the interests defaults.
            val interests = InterestsTemplate.generate(
                interestsSurfaceColor = interestsSurfaceColor,
                interestsContentColor = interestsContentColor,
                showSkipButton = showSkipButton,
                ignoreHierarchy = ignoreHierarchy,
                tagsIgnoreShowOnFlags = tagsIgnoreShowOnFlags,
                removeGroupTags = removeGroupTags,
                viewForShowing = viewForShowing
            )
            // Kotlin delegation forwards every InterestsTemplate member not overridden below to
            // the generated interests object. The seven overrides are bound straight to the
            // arguments, so their values don't depend on how InterestsTemplate.generate stores
            // them.
            return object : ProfileInterestsTemplate, InterestsTemplate by interests {
                override val showSkipButton: Boolean = showSkipButton
                override val ignoreHierarchy: Boolean = ignoreHierarchy
                override val tagsIgnoreShowOnFlags: Boolean = tagsIgnoreShowOnFlags
                override val removeGroupTags: Boolean = removeGroupTags
                override val viewForShowing: IIdentityTagsProvider.ViewForShowing = viewForShowing
                override val interestsSurfaceColor: Color = interestsSurfaceColor
                override val interestsContentColor: Color = interestsContentColor
            }
        }
    }
}
