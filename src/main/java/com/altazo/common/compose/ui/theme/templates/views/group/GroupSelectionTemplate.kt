/*
 * Supplies group selection styling as a GroupSelectionTemplate: the surface and type colors, plus
 * the done button's container color, content color and text. generate is composable because its
 * defaults read a string resource and the theme through LocalThemeTemplateInternal. The returned
 * object only hands back the values it captured.
 */
package com.altazo.common.compose.ui.theme.templates.views.group

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface GroupSelectionTemplate {
    val groupSelectionSurfaceColor: Color
    val groupSelectionTypeColor: Color
    val groupSelectionDoneButtonContainerColor:Color
    val groupSelectionDoneButtonContentColor:Color
    val groupSelectionDoneButtonText:String

    companion object {
        /**
         * Defaults are resolved once per call, so the template reflects the theme and locale
         * present when generate ran.
         */
        @Composable
        fun generate(
                //groupSelection
                groupSelectionSurfaceColorValue: Color = Color.Transparent,
                groupSelectionTypeColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
                groupSelectionDoneButtonContainerColorValue: Color = Color.Transparent,
                groupSelectionDoneButtonContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
                groupSelectionDoneButtonTextValue: String = stringResource(R.string.menu_action_done).uppercase(),
        ): GroupSelectionTemplate = object : GroupSelectionTemplate {

            //GroupSelection
            override val groupSelectionSurfaceColor: Color
                get() = groupSelectionSurfaceColorValue
            override val groupSelectionTypeColor: Color
                get() = groupSelectionTypeColorValue

            // This color and the surface color both default to Color.Transparent, so without
            // overrides only the type color and the button content color come from the theme.
            override val groupSelectionDoneButtonContainerColor: Color
                get() = groupSelectionDoneButtonContainerColorValue
            override val groupSelectionDoneButtonContentColor: Color
                get() = groupSelectionDoneButtonContentColorValue
            // The default is the menu_action_done string passed through Kotlin's uppercase(),
            // which uses invariant-locale rules; text supplied by a caller is used as given and is
            // not upper-cased.
            override val groupSelectionDoneButtonText: String
                get() = groupSelectionDoneButtonTextValue
        }
    }
}
