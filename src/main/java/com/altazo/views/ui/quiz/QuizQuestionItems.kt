package com.altazo.views.ui.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.datamodel.quiz.AnswerItem
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.QuizQuestionTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The rows of the quiz screen. Before the quiz starts: the quiz cover and title, the start button
 * and the quiz description. While playing: the timer and points over the question's cover, the
 * question text, the hint button, then one button per answer.
 */
@Composable
internal fun quizIntroItem(viewModel: QuizQuestionViewModel) {
    ShowQuizQuestionCoverImage(viewModel.content)
    ShowQuizQuestionTitle(viewModel.content)
}

@Composable
internal fun quizStartItem(viewModel: QuizQuestionViewModel) {
    ShowQuizQuestionStartButton(viewModel)
}

@Composable
internal fun quizExtraItem(viewModel: QuizQuestionViewModel) {
    val description = viewModel.content.description
    if (description.isNotBlank()) {
        Text(
            text = description,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LocalThemeTemplate.current.quizQuestionTemplate().questionTextColor,
            fontSize = 14.sp
        )
    }
}

@Composable
internal fun quizPlayingHeader(viewModel: QuizQuestionViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShowQuizTimer(quizTimeTaken = viewModel.quizTimeTaken)
        ShowQuizPoints(viewModel = viewModel)
    }
    ShowQuestionCoverImage(viewModel)
}

@Composable
internal fun quizPlayingBody(viewModel: QuizQuestionViewModel) {
    ShowQuestionText(currentQuestion = viewModel.currentQuestion)
}

@Composable
internal fun quizPlayingFooter(viewModel: QuizQuestionViewModel) {
    ShowHintButton(viewModel)
}

/**
 * One answer button; an answer the hint has taken out is not shown.
 */
@Composable
internal fun QuizAnswerItem(answer: AnswerItem, template: QuizQuestionTemplate, viewModel: QuizQuestionViewModel) {
    if (!answer.hintProvided) {
        GenericPillButtonWithText(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            text = answer.answer,
            fontSize = 14.sp,
            maxLines = Int.MAX_VALUE,
            contentColor = template.answerContentColor,
            strokeWidth = 1.dp,
            gradientStart = template.answerBorderColor,
            showBorder = true,
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
            onClick = AnswerSelectAction(viewModel, answer)::invoke
        )
    }
}

/**
 * The app bar's left slot: the back button, hidden while a quiz is being played.
 */
@Composable
internal fun RowScope.quizLeftAction(viewModel: QuizQuestionViewModel) {
    AssignAppBarAnimatedSlot(viewModel)(this)
}
