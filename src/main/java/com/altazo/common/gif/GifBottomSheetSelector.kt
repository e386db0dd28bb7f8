/*
 * Shows a Giphy picker that slides up from the bottom when showView is true and back down when it
 * turns false, with a 35 dp drag strip across its top. Two saveable states are shared across the
 * tree: offset, a downward pixel shift added on top of the slide animation, and contentType, the
 * picker tab to open with. The picker is an Android view built in the AndroidView factory, which
 * configures the SDK and forwards picks to onMediaSelected. Dragging the strip grows offset; past
 * a threshold the callback gets null so the caller can hide the sheet, otherwise release snaps it
 * back.
 */
package com.altazo.common.gif

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.views.dialogview.GiphyDialogView
import com.giphy.sdk.ui.views.dialogview.setup
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * A Composable function that displays a bottom sheet selector for GIFs using the Giphy SDK.
 *
 * @param modifier Modifier for customizing the appearance and layout of the composable.
 * @param showView Determines whether the Giphy dialog view is visible or not.
 * @param apiKey The API key for the Giphy SDK.
 * @param onMediaSelected Callback function invoked when a GIF is selected, or with null when the sheet is dragged away.
 */
@Composable
fun GiphyBottomSheetSelector(
    modifier: Modifier = Modifier,
    showView: Boolean,
    apiKey: String,
    onMediaSelected:(media: Media?)->Unit
) {
    // State variables
    val offset: MutableFloatState = rememberSaveable {
        // Vertical pixel shift from dragging, positive downward; the drag handlers write it and
        // the offset modifier reads it.
        mutableFloatStateOf(0f)
    }
    val configuration = LocalConfiguration.current

    // Content type shown in the Giphy view, updated when the view is closed
    val contentType = rememberSaveable {
        // Read only when the factory builds the view, so the tab stored by onClosed takes effect
        // the next time the view is built.
        mutableStateOf(GPHContentType.gif)
    }

    // Reset offset when showView changes
    LaunchedEffect(showView) {
        // Resets only when the sheet appears, so a sheet left far down by an earlier drag opens in
        // place; when hiding, the offset is kept and the sheet slides out from where it was
        // dragged.
        if (showView) offset.floatValue = 0f
    }

    // Animate the visibility of the Giphy selector
    Box(modifier =modifier) {
        // Enter and exit both move the content by its full height over 500 ms, so it rises from
        // and falls below the bottom edge.
        AnimatedVisibility(
            visible = showView,
            modifier = Modifier.offset {
                // The lambda form reads offset during placement, so each drag frame moves the
                // sheet without recomposing this function.
                IntOffset(x = 0, y = offset.floatValue.roundToInt())
            },
            enter = slideInVertically(animationSpec = tween(
                durationMillis = 500, easing = LinearOutSlowInEasing),
                initialOffsetY = { fullHeight -> fullHeight }),
            exit = slideOutVertically(animationSpec = tween(
                durationMillis = 500, easing = LinearOutSlowInEasing),
                targetOffsetY = { fullHeight -> fullHeight })
        ) {
            // One screen tall with a half-transparent black backdrop behind the picker.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(LocalConfiguration.current.screenHeightDp.dp)
                .background(color = Color.Black.copy(alpha = 0.5f))
            ) {
                // Display the Giphy selector view
                AndroidView(
                    factory = {
                        Giphy.configure(
                            context = it,
                            apiKey =apiKey,
                            verificationMode = false
                        )
                        // Define the Giphy settings
                        val settings = GPHSettings(theme = GPHTheme.Light, stickerColumnCount = 3)
                        val giphyDialogView = GiphyDialogView(it)
                        val giphySettings =
                            settings.copy(
                                selectedContentType = contentType.value
                            )
                        giphyDialogView.setup(giphySettings)

                        giphyDialogView.listener = object : GiphyDialogView.Listener {

                            // A pick does not hide the sheet by itself; the caller has to set
                            // showView to false.
                            override fun onGifSelected(
                                media: Media,
                                searchTerm: String?,
                                selectedContentType: GPHContentType
                            ) {
                                onMediaSelected(media)
                            }
                            // Keeps the tab the user last had open, so a rebuilt picker starts on
                            // it.
                            override fun onClosed(selectedContentType: GPHContentType) {
                                contentType.value = selectedContentType
                            }
                            // These two callbacks only log.
                            override fun didSearchTerm(term: String) {
                                Timber.d("didSearchTerm: " + term)
                            }
                            override fun onFocusSearch() {
                                Timber.d("onFocusSearch")
                            }

                        }
                        giphyDialogView
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(LocalConfiguration.current.screenHeightDp.dp)
                )

                // Drag handle for pulling the sheet down to dismiss it
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(35.dp)
                        .background(color = Color.Transparent)
                        .pointerInput(Unit) {
                            // Both positionChange().y and dragAmount are this event's vertical
                            // movement in pixels, positive downward.
                            detectVerticalDragGestures(
                                onDragEnd = {
                                    // Snap back unless dragged past 60% of the screen height
                                    if (offset.floatValue <=
                                        (Dp(configuration.screenHeightDp.toFloat())).toPx() * 0.6
                                    ) {
                                        // Example: 800 dp screen at density 2.5 gives 2000 px, so
                                        // the threshold is 1200 px; release at 900 px snaps back
                                        // to 0, but release at 1300 px leaves the sheet shifted
                                        // until showView next turns true.
                                        offset.floatValue = 0f
                                    }
                                }, onDragCancel = {
                                    if (offset.floatValue <=
                                        (Dp(configuration.screenHeightDp.toFloat())).toPx() * 0.6
                                    ) {
                                        // Same snap-back rule as a normal release, so an
                                        // interrupted gesture also returns the sheet unless it is
                                        // past the threshold.
                                        offset.floatValue = 0f
                                    }
                                }, onVerticalDrag = { change, dragAmount ->
                                    offset.floatValue += change.positionChange().y

                                    if (offset.floatValue >
                                        (Dp(configuration.screenHeightDp.toFloat())).toPx() * 0.6
                                        || dragAmount > 50f
                                    ) {
                                        // Fires on each drag event while the sheet is past 60 % of
                                        // the screen height or the event moved more than 50 px at
                                        // once, so one gesture can report null several times.
                                        onMediaSelected(null)
                                    }
                                })
                        }
                )


            }

        }
    }
}
