/*
 * Builds the quiz question template with no arguments, leaving every setting at the generator's
 * defaults.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.QuizQuestionTemplate

@Composable
private fun rememberQuizQuestionTemplate(): QuizQuestionTemplate {
    return QuizQuestionTemplate.generate()
}
