/*
 * Adds one lazy-list item per answer to the caller's LazyListScope and draws each answer as an
 * outlined pill button styled from the quiz question template. Each click goes to an
 * AnswerSelectAction built for that answer and the view model.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.datamodel.quiz.AnswerItem
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.QuizQuestionTemplate

// Shows a pill button for every answer whose hint has not been provided yet
fun LazyListScope.quizAnswerItems(
    items: List<AnswerItem>,
    viewTheme: QuizQuestionTemplate,
    viewModel: QuizQuestionViewModel
) {
    // Every answer still takes a list item, but an answer whose hint has been provided composes
    // nothing in its slot.
    items(items) { item ->
        if (!item.hintProvided) {
            GenericPillButtonWithText(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
                text = item.answer,
                fontSize = 14.sp,
                maxLines = Int.MAX_VALUE,
                contentColor = viewTheme.answerContentColor,
                strokeWidth = 1.dp,
                gradientStart = viewTheme.answerBorderColor,
                showBorder = true,
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
                onClick = AnswerSelectAction(viewModel, item)::invoke
            )
        }
    }
}
