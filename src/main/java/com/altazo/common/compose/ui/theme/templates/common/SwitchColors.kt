package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

// The colours of the app's switches, taken from the generics template: the checked switch in the
// primary button colour, the unchecked one in the inactive button colour, on a plain background.

val switchCheckedThumbColor: Color
    @Composable
    get() = localThemeTemplateInternal.current.genericsTemplate().defaultBackground

val switchCheckedTrackColor: Color
    @Composable
    get() = localThemeTemplateInternal.current.genericsTemplate().primaryButton

val switchUncheckedThumbColor: Color
    @Composable
    get() = localThemeTemplateInternal.current.genericsTemplate().defaultBackground

val switchUncheckedTrackColor: Color
    @Composable
    get() = localThemeTemplateInternal.current.genericsTemplate().inactiveButton
