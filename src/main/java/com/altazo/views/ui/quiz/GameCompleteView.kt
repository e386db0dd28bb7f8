/*
 * Shows the screen that follows a finished quiz level: a title, a trophy picked by star count,
 * earned points and tickets, and buttons to go to the next level, go home or play again.
 * GameCompleteView passes its arguments straight to GameCompleteContent. That function plays a win
 * sound once on success, sets up the app bar through AssignAppBar, and stacks the ShowTitle,
 * ShowTrophy and ShowStats rows with the buttons in a centred LazyColumn. The app bar back icon
 * and every button call navigationSettings.onBack twice. The next-level and play-again buttons
 * then open a quiz by pack and level id.
 */
package com.altazo.views.ui.quiz

import android.media.MediaPlayer
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer
import androidx.navigation.compose.rememberNavController
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Sample data for the preview: successful with three stars, so it takes the win-sound branch and
 * shows the gold trophy; next ids 1 and 2 are both above zero, so the next-level button is
 * visible.
 */
private val PreviewGameResults = GameResults(
    successful = true, packId = 1L, levelId = 1L, pointsEarned = 120L, ticketsEarned = 15L,
    nextPackId = 1L, nextLevelId = 2L, stars = 3
)

@Preview(showBackground = true)
@Composable
fun PreviewGameCompleteView() {
    val context = LocalContext.current
    // Gives IThemeTemplate a resources provider from the preview's context before the screen below
    // is composed.
    IThemeTemplate.setResources { context.resources }
    MainFullScreenImageBackground {
        GameCompleteView(
            navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(navController = rememberNavController(), context = context),
            gameResults = PreviewGameResults,
            appBarComposer = PreviewAppBarComposer()
        )
    }
}

@Composable
fun GameCompleteView(
    navigationSettings: MasterNavigationSettings,
    gameResults: GameResults,
    appBarComposer: AppBarComposer
) {
    GameCompleteContent(
        navigationSettings = navigationSettings,
        gameResults = gameResults,
        appBarComposer = appBarComposer
    )
}

/**
 * appBarComposer defaults to null; AssignAppBar then leaves the app bar untouched.
 */
@Composable
fun GameCompleteContent(
    navigationSettings: MasterNavigationSettings,
    gameResults: GameResults,
    appBarComposer: AppBarComposer? = null
) {
    // Consume system back presses on this screen
    BackHandler { }
    val ctx = LocalContext.current
    // The constant key makes the effect run when this composable enters composition and not on
    // later recompositions, so the sound does not replay as the screen redraws.
    LaunchedEffect(key1 = "winner audio") {
        if (gameResults.successful) {
            // The player is created only for successful results and releases itself in its
            // completion listener, so no other code holds or frees it; with looping off, playback
            // ends and that listener fires.
            MediaPlayer.create(ctx, R.raw.win_level).apply {
                isLooping = false
                setOnCompletionListener { it.release() }
                start()
            }
        }
    }

    // App bar setup runs in its own one-time effect, separate from the sound effect above.
    AssignAppBar(navigationSettings, appBarComposer)

    val color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor
    Surface(
        modifier = Modifier,
        color = color,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {

        // Vertical centring plus the spacer items (5, 20, 20 and 10 dp) set the gaps between
        // title, trophy, stats and buttons.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {

            item { ShowTitle(gameResults = gameResults) }
            item {
                Spacer(modifier = Modifier.height(5.dp))
            }
            item { ShowTrophy(gameResults = gameResults) }
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
            item { ShowStats(navigationSettings = navigationSettings, gameResults = gameResults) }
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }

            item {
                // Copying the nullable ids to locals lets the null checks smart-cast them for the
                // comparisons; for example, pack 1 and level 2 give true, while a null or 0 in
                // either hides the button.
                val nextPackId = gameResults.nextPackId
                val nextLevelId = gameResults.nextLevelId
                val nextOk =
                    nextPackId != null && nextPackId > 0 && nextLevelId != null && nextLevelId > 0

                // The visibility animation shows or hides the button from nextOk, which is
                // recomputed from gameResults on each composition of this item.
                AnimatedVisibility (visible = nextOk) {
                    GenericPillButtonWithText(
                        modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
                        text = stringResource(id = R.string.next_level),
                        contentColor = if (nextOk) LocalThemeTemplate.current.genericsTemplate().text else Color.Transparent,
                        containerColor = if (nextOk) Color(0xFF21B7D5) else Color.Transparent,
                        gradientStart = if (nextOk) Color(0xFF21B7D5) else Color.Transparent,
                        onClick = {
                            if (nextOk) {
                                // Two back steps come before the new quiz is opened, the same pair
                                // every exit path on this screen uses.
                                navigationSettings.onBack()
                                navigationSettings.onBack()
                                // The !! operators rest on the nextOk check in the surrounding if,
                                // which already proved both ids non-null.
                                navigationSettings.toQuizById(gameResults.nextPackId!!, gameResults.nextLevelId!!)
                            }
                        }
                    )
                }
            }
            // Home performs only the two back steps and starts no new navigation.
            item {
                GenericPillButtonWithText(
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 5.dp),
                    text = stringResource(id = R.string.quiz_home),
                    contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                    containerColor = Color(0xFF3A81D9),
                    gradientStart = Color(0xFF3A81D9),
                    onClick = {
                        navigationSettings.onBack()
                        navigationSettings.onBack()
                    }
                )
            }
            item { Spacer(modifier = Modifier.height(10.dp)) }
            // Play again reopens the same pack and level the results came from.
            item {
                GenericPillButtonWithText(
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 5.dp),
                    text = stringResource(id = R.string.play_again),
                    contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                    containerColor = Color(0xFF41A696),
                    gradientStart = Color(0xFF41A696),
                    onClick = {
                        navigationSettings.onBack()
                        navigationSettings.onBack()
                        navigationSettings.toQuizById(gameResults.packId, gameResults.levelId)
                    }
                )
            }
        }
    }
}


@Composable
private fun AssignAppBar(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer?
) {
    // The Unit key assigns the actions once per entry into composition; a null composer makes the
    // apply block a no-op.
    LaunchedEffect(key1 = Unit) {
        appBarComposer?.apply {
            // The app bar back icon repeats the double back step used by the buttons.
            leftActions = {
                BackNavigationIcon(onBack = {
                    navigationSettings.onBack()
                    navigationSettings.onBack()
                })
            }
            // Overwrites the composer's title and right actions with the empty values
            // AppBarComposer supplies.
            title = AppBarComposer.emptyTitle
            rightActions = AppBarComposer.emptyAction
        }
    }
}


@Composable
fun ShowStats(navigationSettings: MasterNavigationSettings, gameResults: GameResults) {
    // Each of the stat columns has weight 1, so each takes an equal share of the row width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {

        // The Long counts are shown through toString, so 120 points displays as "120".
        TextOverTextButton(
            modifier = Modifier.weight(1.0f),
            textTopValue = gameResults.pointsEarned.toString(),
            textBottomValue = stringResource(id = R.string.points_earned),
            textBottomSize = 11.sp
        )

        TextOverTextButton(
            modifier = Modifier.weight(1.0f),
            textTopValue = gameResults.ticketsEarned.toString(),
            textBottomValue = stringResource(id = R.string.tickets_earned),
            textBottomSize = 11.sp
        )

        TextOverTextButton(
            modifier = Modifier.weight(1.0f),
            textTopValue = "0",
            textBottomValue = stringResource(id = R.string.ranking),
            textBottomSize = 11.sp
        )

    }
}

@Composable
fun ShowTrophy(gameResults: GameResults) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Three stars map to gold and two to silver; any other count, including 0, 1 or values
        // above 3, falls back to bronze.
        val resource = when (gameResults.stars) {
            2 -> R.drawable.icn_silver_quiz_complete_trophy
            3 -> R.drawable.icn_gold_quiz_complete_trophy
            else -> R.drawable.icn_bronze_quiz_complete_trophy
        }
        Image(painter = painterResource(resource), contentDescription = "trophy image")
    }
}

@Composable
fun ShowTitle(gameResults: GameResults) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        val title =
            if (gameResults.successful)
                stringResource(id = R.string.level_complete)
            else
                stringResource(id = R.string.level_complete)

        // Fixed 24 sp size, coloured by the theme's generic text colour.
        Text(text = title, fontSize = 24.sp, color = LocalThemeTemplate.current.genericsTemplate().text)
    }
}
