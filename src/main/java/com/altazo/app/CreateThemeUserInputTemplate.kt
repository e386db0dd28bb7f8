/*
 * Supplies the user input template directly from the library's generate call, without arguments.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.shared.userinput.UserInputTemplate

@Composable
fun createThemeUserInputTemplate(): UserInputTemplate {
    return UserInputTemplate.generate()
}
