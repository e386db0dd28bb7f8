/*
 * Builds the quiz question screen in Jetpack Compose around a Hilt-provided QuizQuestionViewModel.
 * QuizQuestionView hands the view model its navigation settings and renders the content and the
 * view model's alert and loading dialogs. It also plays a right-answer or wrong-answer sound
 * whenever the view model raises the matching one-shot flag. QuizQuestionViewContent reads the
 * view model's state and fills one LazyColumn with the intro items, the playing items with one row
 * per answer, or nothing. The smaller composables draw the cover images, title, timer, points and
 * buttons using colours from the quiz question theme template, and a preview builds the view model
 * by hand.
 */
package com.altazo.views.ui.quiz

import android.media.MediaPlayer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.datamodel.quiz.QuizQuestionWrapper
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun QuizQuestionView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer,
)
{
    // The view model comes from Hilt, scoped to the current ViewModelStoreOwner, so recomposition
    // returns the same instance instead of creating a new one.
    val viewModel : QuizQuestionViewModel = hiltViewModel()

    // This runs on every recomposition, so the view model always holds the latest settings passed
    // in.
    viewModel.navigationSettings = navigationSettings
    val context = LocalContext.current
    QuizQuestionViewContent(viewModel = viewModel, appBarComposer = appBarComposer)

    viewModel.DefaultAlertDialogImpl(context = context)

    viewModel.DefaultLoadingDialogImpl(context = context)

    // remember keeps one MediaPlayer across recompositions; without it each recomposition would
    // create and leak a new player.
    val player = remember {
        MediaPlayer.create(context, R.raw.right_answer)
    }
    player.isLooping = false

    // The flag is cleared before start so that a later recomposition, which reads the flag again,
    // does not replay the sound.
    if (viewModel.playCorrectAnswerAudio) {
        viewModel.playCorrectAnswerAudio = false
        player.start()
    }

    val wrongPlayer = remember {
        MediaPlayer.create(context, R.raw.wrong_answer)
    }
    wrongPlayer.isLooping = false

    // Both players are released when this view leaves composition.
    DisposableEffect(player, wrongPlayer) {
        onDispose {
            player.release()
            wrongPlayer.release()
        }
    }

    if (viewModel.playWrongAnswerAudio) {
        viewModel.playWrongAnswerAudio = false
        wrongPlayer.start()
    }
}

@Composable
fun QuizQuestionViewContent(
    viewModel: QuizQuestionViewModel,
    appBarComposer: AppBarComposer? = null
)
{
    // The template is read once here and passed down to every answer item.
    val template = LocalThemeTemplate.current.quizQuestionTemplate()

    AssignAppBar(viewModel = viewModel, appBarComposer = appBarComposer)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This leading spacer is emitted in every state, so in Finished it is the only item in the
        // list.
        item { Spacer(modifier = Modifier.height(10.dp)) }
        when (viewModel.state) {
            QuizQuestionViewModel.State.NotStarted -> {
                item { quizIntroItem(viewModel = viewModel) }
                item { quizStartItem(viewModel = viewModel) }
                item { Spacer(modifier = Modifier.height(10.dp)) }
                item { quizExtraItem(viewModel = viewModel) }
            }
            QuizQuestionViewModel.State.Playing -> {
                item { quizPlayingHeader(viewModel = viewModel) }
                item { quizPlayingBody(viewModel = viewModel) }
                item { Spacer(modifier = Modifier.height(10.dp)) }
                item { quizPlayingFooter(viewModel = viewModel) }
                // One QuizAnswerItem is added per answer of the current question. No key is given,
                // so items are identified by their position in the list.
                items(viewModel.currentQuestion.answers) { answer ->
                    QuizAnswerItem(answer = answer, template = template, viewModel = viewModel)
                }
            }
            QuizQuestionViewModel.State.Finished -> {
                // Content is not visible
            }
        }

    }
}

@Composable
private fun AssignAppBar(viewModel: QuizQuestionViewModel,
                         appBarComposer: AppBarComposer?) {
    // With Unit as the key, the block runs only when this composable first enters composition. A
    // different view model passed later is not re-bound, and a null appBarComposer leaves the app
    // bar untouched.
    LaunchedEffect(Unit,
    block = {
        appBarComposer?.leftActions = {
            quizLeftAction(viewModel)
        }
    })
}

@Composable
fun ShowQuizQuestionCoverImage(content: Content)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Coil loads content.coverImageSafe asynchronously with a crossfade. ContentScale.Fit
        // keeps the whole image inside the fixed 250 dp row.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(content.coverImageSafe)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}


@Composable
fun ShowQuestionCoverImage(viewModel: QuizQuestionViewModel)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Works like ShowQuizQuestionCoverImage, but the image source is the view model's
        // questionCoverImageSafe, so it follows the current question.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(viewModel.questionCoverImageSafe)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun ShowQuizQuestionTitle(content: Content)
{
    val template = LocalThemeTemplate.current.quizQuestionTemplate()
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            content.title,
            modifier = Modifier.fillMaxWidth(),
            color = template.questionTitleTextColor,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ShowQuizQuestionStartButton(viewModel: QuizQuestionViewModel) {
    val template = LocalThemeTemplate.current.quizQuestionTemplate()
    // Kotlin's uppercase() uses the invariant locale, so the label is upper-cased the same way
    // whatever the device language is. Tapping the button calls startQuiz on the view model.
    GenericPillButtonWithText(
        text = stringResource(id = R.string.start).uppercase(),
        gradientStart = template.startButtonBorderColor,
        containerColor = template.startButtonContainerColor,
        contentColor = template.startButtonContentColor,
        fillMaxWidth = false,
        contentPadding = PaddingValues(horizontal = 20.dp),
        onClick = { viewModel.startQuiz() }
    )
}

@Composable
fun ShowQuizTimer(modifier: Modifier = Modifier, quizTimeTaken: String)
{
    val template = LocalThemeTemplate.current.quizQuestionTemplate()

    // The caller's modifier is applied first and the horizontal padding is chained after it, so
    // the caller's size and alignment settings are kept.
    Text(
        quizTimeTaken,
        modifier = modifier.then(Modifier.padding(horizontal = 10.dp)),
        color = template.timerTextColor,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        maxLines = 1
    )
}

@Composable
fun ShowQuestionText(
    modifier: Modifier = Modifier,
    currentQuestion: QuizQuestionWrapper
)
{
    val template = LocalThemeTemplate.current.quizQuestionTemplate()
    Text(
        currentQuestion.questionText,
        modifier = modifier.then(Modifier.padding(horizontal = 10.dp)),
        color = template.questionTextColor,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun ShowQuizPoints(
    modifier: Modifier = Modifier,
    viewModel: QuizQuestionViewModel
)
{
    val template = LocalThemeTemplate.current.quizQuestionTemplate()
    // pointsEarned is passed as the single format argument of format_quiz_points. For example,
    // with 30 points the resource's placeholder is filled with 30.
    val text =
        stringResource(
            id = R.string.format_quiz_points,
            /* formatArgs = */ viewModel.pointsEarned)

    Text(
        text,
        modifier = modifier.then(Modifier.padding(horizontal = 10.dp)),
        color = template.pointsTextColor,
        fontSize = 14.sp,
        textAlign = TextAlign.End,
        maxLines = 1
    )
}

@Composable
fun ShowHintButton(
    viewModel: QuizQuestionViewModel
)
{
    val template = LocalThemeTemplate.current.quizQuestionTemplate()
    // The click is forwarded to onClickedHintButton; this composable holds no hint state of its
    // own.
    GenericPillButtonWithText(
        text = stringResource(id = R.string.need_a_hint),
        gradientStart = template.hintBorderColor,
        containerColor = template.hintBorderColor,
        contentColor = template.hintContentColor,
        fillMaxWidth = false,
        contentPadding = PaddingValues(horizontal = 20.dp),
        onClick = { viewModel.onClickedHintButton() })
}


@Preview
@Composable
fun PreviewQuizQuestionView() {
    val previewContext = LocalContext.current
    // The preview gives IThemeTemplate a lambda that returns the preview context's resources. It
    // is set before the theme and the template lookups below run.
    IThemeTemplate.resources = { previewContext.resources }
    val savedStateHandle = SavedStateHandle()
    val loggedInUserProvider : ILoggedInUserProvider = PreviewLoggedInUserProvider()
    // Outside Hilt, the view model is built by hand from a preview user provider and an empty
    // SavedStateHandle.
    val viewModel = QuizQuestionViewModel(loggedInUserProvider, savedStateHandle = savedStateHandle)

    // A bare NavController built from the preview context stands in for the app's navigation graph
    // when generating the settings.
    viewModel.navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
        navController = NavController(
            LocalContext.current
        ),
        context = LocalContext.current
    )

    MainFullScreenImageBackground {
        AppCommonTheme3 {
            // PreviewQuizQuestionViewContent returns a value that is called at once with (),
            // inside the theme and the full-screen background.
            PreviewQuizQuestionViewContent(viewModel = viewModel)()
        }
    }
}
