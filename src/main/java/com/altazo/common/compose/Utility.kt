/*
 * Gathers helpers that screens call on a Context. Most of them cast the Context to
 * IBaseComponentActivity and write into its baseViewModel. Showing a dialog or progress indicator
 * fills that model's fields and then raises its visibility flag, and the matching hide call lowers
 * the flag and resets the fields. Each show and hide extension also has a form that takes the
 * Context as its first argument and forwards to the extension. The remaining helpers walk
 * ContextWrapper chains to the hosting Activity to change its requested orientation, parse hex
 * colour strings, read a URL into a string, extend a Modifier or Flow only when a condition holds,
 * and draw dashed borders.
 */
package com.altazo.common.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.ToastHelp
import com.altazo.sdk.helpers.LogCat
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import kotlinx.coroutines.flow.Flow

/**
 * Has no fields of its own. All state these functions touch lives in the hosting activity's
 * baseViewModel or in the Activity itself.
 */
object Utility {

    /**
     * Returns true only when an active network exists and reports itself connected. With no
     * connected network it first passes a fixed message to ToastHelp.textShort and then returns
     * false. Any exception from the service lookup or the cast is printed and treated as offline,
     * so this returns false instead of throwing.
     */
    fun Context.isInternetAvailable() : Boolean {
        try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            if(activeNetwork == null || !activeNetwork.isConnected) {
                ToastHelp.textShort("Internet not available. Please try again!!")
                return false
            }
        } catch(exception: Exception) {
            exception.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Sets the loading text before raising loading, so the text is in place when the flag turns
     * on. A null text falls back to the R.string.loading resource. If this Context is not itself
     * an IBaseComponentActivity, for instance a ContextWrapper around one, every step does
     * nothing, because the safe cast yields null and findActivity is not consulted.
     */
    fun Context.showIndeterminateProgress(text: String? = null ) {
        text?.let{ string ->
            (this as? IBaseComponentActivity)?.baseViewModel?.loadingText = string
        } ?: run {
            (this as? IBaseComponentActivity)?.baseViewModel?.loadingText = getString(R.string.loading)
        }
        (this as? IBaseComponentActivity)?.baseViewModel?.loading = true
    }

    /**
     * Only lowers the flag. loadingText keeps its last value until the next show call overwrites
     * it.
     */
    fun Context.hideIndeterminateProgress() {
        (this as? IBaseComponentActivity)?.baseViewModel?.loading = false
    }

    /**
     * Writes every dialog field first and sets showBasicDialog last, so anything observing the
     * flag finds title, message, texts and actions already set. title and message default to
     * titleText and msgText, so when both names are passed, title and message win. Null texts and
     * actions are stored as null.
     */
    @Deprecated(message = "Use navigation's toAlertDialog instead.")
    // Callers also name the title "title" and the message "message".
    fun Context.showBasicAlertDialog(titleText: String = "", msgText: String = "", confirmText: String? = null, confirmAction: (() -> Unit)? = null, dismissText: String? = null, dismissAction: (() -> Unit)? = null, dismissRequest: (() -> Unit)? = null,
                                     title: String = titleText, message: String = msgText) {
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogTitle = title
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogMsg = message
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogConfirmText = confirmText
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogConfirmAction = confirmAction
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogDismissText = dismissText
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogDismissAction = dismissAction
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogDismissRequest = dismissRequest
        (this as? IBaseComponentActivity)?.baseViewModel?.showBasicDialog = true
    }

    /**
     * Lowers the flag before clearing anything. It resets title and message to empty and every
     * text and action to null, which releases the model's references to the lambdas the show call
     * stored.
     */
    @Deprecated(message = "Use navigation's toAlertDialog instead.")
    fun Context.hideBasicAlertDialog() {
        (this as? IBaseComponentActivity)?.baseViewModel?.showBasicDialog = false
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogTitle = ""
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogMsg = ""
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogConfirmText = null
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogConfirmAction = null
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogDismissText = null
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogDismissAction = null
        (this as? IBaseComponentActivity)?.baseViewModel?.basicDialogDismissRequest = null
    }

    /**
     * Uses the same fill-then-flag order as the alert dialog: the dismiss text, action and request
     * and the composable buttons go into the model before showOptionsDialog becomes true.
     * dismissRequest is non-null and defaults to an empty lambda; the other arguments may be null.
     */
    @Deprecated(message = "Consider creating a navigation-based Dialog instead.")
    fun Context.showBasicOptionsDialog(dismissText: String? = null, dismissAction: (() -> Unit)? = null, dismissRequest: () -> Unit = {  }, buttons: (@Composable () -> Unit)? = null) {
        (this as? IBaseComponentActivity)?.baseViewModel?.basicOptionsDismissText = dismissText
        (this as? IBaseComponentActivity)?.baseViewModel?.basicOptionsDismissAction = dismissAction
        (this as? IBaseComponentActivity)?.baseViewModel?.basicOptionsDismissRequest = dismissRequest
        (this as? IBaseComponentActivity)?.baseViewModel?.basicOptionsButtons = buttons
        (this as? IBaseComponentActivity)?.baseViewModel?.showOptionsDialog = true
    }

    /**
     * Lowers showOptionsDialog first, then clears each field that the show call set.
     */
    @Deprecated(message = "Consider creating a navigation-based Dialog instead.")
    fun Context.hideBasicOptionsDialog() {
        (this as? IBaseComponentActivity)?.baseViewModel?.showOptionsDialog = false
        (this as? IBaseComponentActivity)?.baseViewModel?.basicOptionsDismissText = null
        (this as? IBaseComponentActivity)?.baseViewModel?.basicOptionsDismissAction = null
        (this as? IBaseComponentActivity)?.baseViewModel?.basicOptionsDismissRequest = null
        (this as? IBaseComponentActivity)?.baseViewModel?.basicOptionsButtons = null
    }

    /**
     * selectedIndicies is copied into a new snapshot state list with toMutableStateList, so the
     * dialog can change the selection without touching the caller's set. The list keeps the set's
     * iteration order, so a LinkedHashSet {2, 0} becomes [2, 0]. Null confirm and dismiss actions
     * become empty lambdas, so the model never holds null for them.
     */
    @Deprecated(message = "Consider creating a navigation-based Dialog instead.")
    fun Context.showBasicListSelectionDialog(options: List<Int>, confirmTextRes: Int = R.string.apply, confirmAction: ((Set<Int>) -> Unit)? = null, dismissAction: (() -> Unit)? = null, selectedIndicies: Set<Int>, isMultiSelect: Boolean = false) {
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionConfirmAction = confirmAction ?: { }
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionConfirmTextRes = confirmTextRes
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionDismissAction = dismissAction ?: { }
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionIsMultiSelect = isMultiSelect
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionOptions = options
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionSelectedIndicies = selectedIndicies.toMutableStateList()
        (this as? IBaseComponentActivity)?.baseViewModel?.showListSelectionDialog = true
    }

    /**
     * Restores the defaults the show call uses: R.string.apply for the confirm label, empty
     * lambdas, single selection, no options and a fresh empty state list.
     */
    @Deprecated(message = "Consider creating a navigation-based Dialog instead.")
    fun Context.hideBasicListSelectionDialog() {
        (this as? IBaseComponentActivity)?.baseViewModel?.showListSelectionDialog = false
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionConfirmAction = { }
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionConfirmTextRes = R.string.apply
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionDismissAction = { }
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionIsMultiSelect = false
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionOptions = emptyList()
        (this as? IBaseComponentActivity)?.baseViewModel?.basicListSelectionSelectedIndicies = mutableStateListOf()
    }

    /**
     * Adapts the typed callbacks to the model's nullable-element signatures. The confirm wrapper
     * drops nulls from the selected set before calling confirmAction, so a selection {a, null}
     * arrives as {a}. The element composable is skipped for a null element. All fields are filled
     * before showAdvancedListSelectionDialog is raised.
     */
    fun Context.showAdvancedListSelectionDialog(options: List<Any>, confirmTextRes: Int = R.string.apply, confirmAction: ((Set<Any>) -> Unit)? = null, dismissAction: (() -> Unit)? = null, selectedIndicies: Set<Any>, isMultiSelect: Boolean = false, elementComposable: @Composable (Any) -> Unit) {
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionConfirmAction = confirmAction?.let { action -> { selected: Set<Any?> -> action(selected.filterNotNull().toSet()) } } ?: { }
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionConfirmTextRes = confirmTextRes
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionDismissAction = dismissAction ?: { }
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionIsMultiSelect = isMultiSelect
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionOptions = options
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionSelectedIndicies = selectedIndicies.toMutableStateList()
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedElementComposable = { element -> element?.let { elementComposable(it) } }
        (this as? IBaseComponentActivity)?.baseViewModel?.showAdvancedListSelectionDialog = true
    }

    /**
     * Resets to the same defaults as hideBasicListSelectionDialog, and also sets the element
     * composable to one that draws nothing.
     */
    fun Context.hideAdvancedListSelectionDialog() {
        (this as? IBaseComponentActivity)?.baseViewModel?.showAdvancedListSelectionDialog = false
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionConfirmAction = { }
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionConfirmTextRes = R.string.apply
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionDismissAction = { }
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionIsMultiSelect = false
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionOptions = emptyList()
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedListSelectionSelectedIndicies = mutableStateListOf()
        (this as? IBaseComponentActivity)?.baseViewModel?.advancedElementComposable = { }
    }

    /**
     * Forwards to the view model. If the Context is not an IBaseComponentActivity, the call does
     * nothing and next is never invoked, so a caller waiting on it receives no PermissionAction.
     */
    fun Context.startLocationRequest(next: (PermissionAction) -> Unit) {
        (this as? IBaseComponentActivity)?.baseViewModel?.startLocationRequest(next = next)
    }

    /**
     * Does nothing when the Context is not an IBaseComponentActivity.
     */
    fun Context.stopLocationRequest() {
        (this as? IBaseComponentActivity)?.baseViewModel?.stopLocationRequest()
    }

    /**
     * Same forwarding as startLocationRequest: next is never called when the cast fails.
     */
    fun Context.startNotificationRequest(next: (PermissionAction) -> Unit) {
        (this as? IBaseComponentActivity)?.baseViewModel?.startNotificationRequest(next = next)
    }

    /**
     * This performs blocking network I/O on whatever dispatcher the caller uses; being suspend
     * does not move it off the calling thread. Malformed URLs and I/O errors propagate to the
     * caller.
     */
    // The same calls with the context as their first argument, as callers write them:
    // Utility.showIndeterminateProgress(context), Utility.hideBasicAlertDialog(context), ...

    @JvmName("showIndeterminateProgressWith")
    fun showIndeterminateProgress(context: Context, text: String? = null) = context.showIndeterminateProgress(text)

    @JvmName("hideIndeterminateProgressWith")
    fun hideIndeterminateProgress(context: Context) = context.hideIndeterminateProgress()

    // Callers also name the title "title", the message "message", the confirm action "onPositive",
    // the dismiss action "onNegative" and the dismiss request "onDismissRequest".
    @JvmName("showBasicAlertDialogWith")
    fun showBasicAlertDialog(context: Context, titleText: String = "", msgText: String = "", confirmText: String? = null, confirmAction: (() -> Unit)? = null, dismissText: String? = null, dismissAction: (() -> Unit)? = null, dismissRequest: (() -> Unit)? = null,
                             title: String = titleText, message: String = msgText, onPositive: (() -> Unit)? = confirmAction, onNegative: (() -> Unit)? = dismissAction, onDismissRequest: (() -> Unit)? = dismissRequest) =
        context.showBasicAlertDialog(title, message, confirmText, onPositive, dismissText, onNegative, onDismissRequest)

    /**
     * Undoes the context-first alert show above. That show resolves its aliases down a chain:
     * title defaults to titleText, onPositive to confirmAction, onNegative to dismissAction, and
     * so on. An alias passed explicitly therefore wins, so confirmAction = a with onPositive = b
     * stores b.
     */
    @JvmName("hideBasicAlertDialogWith")
    fun hideBasicAlertDialog(context: Context) = context.hideBasicAlertDialog()

    // Callers also name the dismiss text "cancelText" or "title" and the buttons "content" or "optionsContent".
    @JvmName("showBasicOptionsDialogWith")
    fun showBasicOptionsDialog(context: Context, dismissText: String? = null, dismissAction: (() -> Unit)? = null, dismissRequest: () -> Unit = {  }, buttons: (@Composable () -> Unit)? = null,
                               cancelText: String? = dismissText, title: String? = cancelText, content: (@Composable () -> Unit)? = buttons, optionsContent: (@Composable () -> Unit)? = content) =
        context.showBasicOptionsDialog(title, dismissAction, dismissRequest, optionsContent)

    /**
     * The options wrapper above resolves two chains. dismissText feeds cancelText, which feeds
     * title; buttons feeds content, which feeds optionsContent. Only the last name of each chain
     * reaches the extension, so dismissText = "Back" with cancelText = "Close" stores "Close", and
     * an explicit title beats both.
     */
    @JvmName("hideBasicOptionsDialogWith")
    fun hideBasicOptionsDialog(context: Context) = context.hideBasicOptionsDialog()

    /**
     * Forwards positionally in the extension's parameter order. selectedIndicies has no default
     * here either, so every caller must pass it.
     */
    @JvmName("showBasicListSelectionDialogWith")
    fun showBasicListSelectionDialog(context: Context, options: List<Int>, confirmTextRes: Int = R.string.apply, confirmAction: ((Set<Int>) -> Unit)? = null, dismissAction: (() -> Unit)? = null, selectedIndicies: Set<Int>, isMultiSelect: Boolean = false) =
        context.showBasicListSelectionDialog(options, confirmTextRes, confirmAction, dismissAction, selectedIndicies, isMultiSelect)

    @JvmName("hideBasicListSelectionDialogWith")
    fun hideBasicListSelectionDialog(context: Context) = context.hideBasicListSelectionDialog()

    /**
     * Forwards unchanged. Null filtering of the selection and of elements happens in the
     * extension.
     */
    @JvmName("showAdvancedListSelectionDialogWith")
    fun showAdvancedListSelectionDialog(context: Context, options: List<Any>, confirmTextRes: Int = R.string.apply, confirmAction: ((Set<Any>) -> Unit)? = null, dismissAction: (() -> Unit)? = null, selectedIndicies: Set<Any>, isMultiSelect: Boolean = false, elementComposable: @Composable (Any) -> Unit) =
        context.showAdvancedListSelectionDialog(options, confirmTextRes, confirmAction, dismissAction, selectedIndicies, isMultiSelect, elementComposable)

    @JvmName("hideAdvancedListSelectionDialogWith")
    fun hideAdvancedListSelectionDialog(context: Context) = context.hideAdvancedListSelectionDialog()

    /**
     * As with the extension, next is never called when the Context is not an
     * IBaseComponentActivity.
     */
    @JvmName("startLocationRequestWith")
    fun startLocationRequest(context: Context, next: (PermissionAction) -> Unit) = context.startLocationRequest(next)

    @JvmName("stopLocationRequestWith")
    fun stopLocationRequest(context: Context) = context.stopLocationRequest()

    @JvmName("startNotificationRequestWith")
    fun startNotificationRequest(context: Context, next: (PermissionAction) -> Unit) = context.startNotificationRequest(next)

    /**
     * Reads the whole response body into memory. The InputStreamReader is built without a charset,
     * so the platform default charset decodes the bytes. reader stays null until the stream opens,
     * so if the URL constructor or openStream fails, the finally block has nothing to close.
     */
    suspend fun readUrl(urlString: String): String {
        var reader: BufferedReader? = null
        try {
            val url = URL(urlString)
            reader = BufferedReader(InputStreamReader(url.openStream()))
            val buffer = StringBuffer()
            var read: Int
            val chars = CharArray(1024)
            // Appends only the count just read, so a short final chunk adds no leftover characters
            // from the previous read. For example, a 2500-char body might arrive as 1024, 1024 and
            // 452, and then -1 ends the loop.
            while ((reader.read(chars).also { read = it }) != -1) buffer.append(chars, 0, read)
            return buffer.toString()
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader and the URL stream it
            // wraps.
            reader?.close()
        }
    }


    /**
     * ## Locks the screen orientation while the calling composable is in the composition.
     *
     * It doesn't work as expected.
     */
    @Composable
    @Deprecated(message = "This solution does not work as expected. When the screen rotates, the view " +
            "composable hosting the call to this method is disposed, triggering the onDispose{ } and " +
            "reverting the view to it's previous orientation. Currently commented out",
        level = DeprecationLevel.ERROR)
    /**
     * The key restarts the effect. The old effect is disposed first, which restores the saved
     * orientation before the new one is applied.
     */
    fun LockScreenOrientation(orientation: Int, key: Any? = Unit) {
        val context = LocalContext.current
        DisposableEffect(key) {
            // With no Activity in the context chain, the effect registers an empty onDispose and
            // changes nothing.
            val activity = context.findActivity() ?: return@DisposableEffect onDispose { }
            val originalOrientation = activity.requestedOrientation
            // When the orientation is already in force, nothing is changed, so disposal has
            // nothing to restore.
            if (originalOrientation == orientation) return@DisposableEffect onDispose { }
            activity.requestedOrientation = orientation
            onDispose {
                // restore original orientation when view disappears
                activity.requestedOrientation = originalOrientation
            }
        }
    }

    /**
     * ## Sets the screen orientation immediately.
     */
    @Composable
    fun SetScreenOrientation(orientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, key: Any? = Unit) {
        // Runs once per key value after composition. Unlike LockScreenOrientation, nothing is
        // restored when the caller leaves composition, so the orientation stays until something
        // sets it again. The default UNSPECIFIED hands the choice back to the system.
        val context = LocalContext.current
        LaunchedEffect(key) {
            setScreenOrientation(context, orientation)
        }
    }



    /**
     * ## Static method to set the orientation immediately.
     */
    fun setScreenOrientation(context: Context, orientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
        // Writes only when the value differs, so repeated calls with the same orientation leave
        // requestedOrientation untouched. A Context with no Activity in its wrapper chain is
        // ignored.
        val activity = context.findActivity() ?: return
        if(activity.requestedOrientation != orientation) {
            activity.requestedOrientation = orientation
        }
    }

    /**
     * Returns the configuration's actual orientation, not the requested one: ORIENTATION_PORTRAIT,
     * ORIENTATION_LANDSCAPE or ORIENTATION_UNDEFINED. Reading LocalConfiguration makes callers
     * recompose when the configuration changes.
     */
    @Composable
    fun currentOrientation(): Int = LocalConfiguration.current.orientation

    /**
     * Both this and isOrientationLandscape return false when the orientation is undefined.
     */
    @Composable
    fun isOrientationPortrait(): Boolean = currentOrientation() == Configuration.ORIENTATION_PORTRAIT

    @Composable
    fun isOrientationLandscape(): Boolean = currentOrientation() == Configuration.ORIENTATION_LANDSCAPE

    /**
     * ## Sets the requested orientation and returns the previous.
     */
    fun Context.setOrientation(orientation: Int): Int? {
        // Returns the previous requested orientation so a caller can restore it later. For
        // example, keep old = setOrientation(landscape) and pass old back when it is non-null. If
        // no Activity is found, nothing changes and the result is null.
        val activity = this.findActivity()
        val lastOrientation = activity?.requestedOrientation
        activity?.requestedOrientation = orientation

        return lastOrientation
    }

    /**
     * ## Recursive method to find the activity from a context object.
     */
    fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }


    /** Page content modifier: a bottom sheet takes its content height, a full page fills the screen. */
    fun commonAppPageContentModifier(isBottomSheet: Boolean): Modifier =
        if (isBottomSheet) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().fillMaxHeight()

    /** Appends the builder's result if the predicate is true, otherwise leaves the Modifier unchanged. */
    fun Modifier.ifTrue(predicate: Boolean, builder: (Modifier) -> Modifier): Modifier {
        // then() appends to this, and builder receives a fresh Modifier, so a builder that returns
        // it.something() or starts from its own Modifier adds only its own elements once.
        return then(if (predicate) builder(Modifier) else Modifier)
    }

    /**
     * Unlike the Modifier version, builder runs on this flow itself and its result replaces the
     * flow. The builder must therefore return a flow derived from the receiver, such as { filter {
     * it != null } }. When predicate is false, the same flow instance comes back.
     */
    fun <T> Flow<T>.ifTrue(predicate: Boolean, builder: Flow<T>.() -> Flow<T>): Flow<T> {
        return if(predicate) builder() else this
    }

    // Callers also name the title "text", "buttonText" or "label" and the colour "textColor".
    @Composable
    fun SimpleBasicOptionsButton(modifier: Modifier = Modifier, context: Context, title: String = "", color: Color = LocalThemeTemplate.current.dialogTemplate().simpleBasicOptionsButtonDefaultTextColor,
                                 text: String = title, buttonText: String = text, label: String = buttonText, textColor: Color = color, onClick: () -> Unit = {  }) {
        // Passes label and textColor to the overload below. label chains back through buttonText,
        // text and title, so title = "A" with label = "B" shows "B". The click runs the caller's
        // onClick before hiding the options dialog, so showOptionsDialog is still true while
        // onClick runs.
        SimpleBasicOptionsButton(modifier, label, textColor) {
            onClick()
            context.hideBasicOptionsDialog()
        }
    }

    @Composable
    fun SimpleBasicOptionsButton(modifier: Modifier = Modifier, title: String, color: Color = LocalThemeTemplate.current.dialogTemplate().simpleBasicOptionsButtonDefaultTextColor, onClick: () -> Unit = {  }) {
        // clickable and padding sit on the Row, so the whole full-width row, padding included, is
        // the tap target. The caller's modifier applies only to the Text inside it.
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp)) {
            Text(modifier = modifier, text = title, color = color)
        }
    }

    /**
     * parseColorString
     *
     * This function parses a color string and returns a Color object that represents it.
     * The function takes two arguments:
     * colorString: a hexadecimal color string, with or without a leading "#"
     * fallback: a default color that will be returned if the input string is not a valid color string
     */
    fun parseColorString(colorString: String , fallback: Color = Color.Transparent): Color {
        // A leading # is added when absent, so "FF0000" and "#FF0000" parse the same. parseColor
        // returns an ARGB int, so "#80FF0000" gives red at about half alpha. Only
        // IllegalArgumentException is caught: a rejected string is logged and replaced by
        // fallback.
        return try {
            // Handle hexadecimal color
            if (!colorString.startsWith("#"))
                Color(
                    android.graphics.Color.parseColor("#$colorString")
                )
            else
                Color(
                    android.graphics.Color.parseColor(colorString)
                )
        } catch (e: IllegalArgumentException) {
            LogCat.e(this::class.java.simpleName,"Unable to parse the color $colorString, reverting to fallback param", e)
            fallback
        }
    }

    /**
     * parseColorStringOrNull
     *
     * This function parses a color string and returns a Color object that represents it, or null.
     * The function takes one argument:
     * colorString: a hexadecimal color string, with or without a leading "#"
     */
    fun parseColorStringOrNull(colorString: String?): Color?
    {
        // Null, empty or blank input returns null without logging. Other input parses as in
        // parseColorString, but a failed parse is logged and returns null rather than a fallback.
        if(colorString != null && colorString.isNotBlank())
        {
            return try {
                // Handle hexadecimal color
                if (!colorString.startsWith("#"))
                    Color(
                        android.graphics.Color.parseColor("#$colorString")
                    )
                else
                    Color(
                        android.graphics.Color.parseColor(colorString)
                    )
            } catch (e: IllegalArgumentException) {
                LogCat.e(this::class.java.simpleName,"Unable to parse the color $colorString", e)
                null
            }
        }
        return null
    }


    /**
     * Creates a dashed border style using the brush provided.
     */
    fun Modifier.dashedBorder(brush: Brush, shape: Shape, strokeWidth: Dp = 2.dp, dashLength: Dp = 4.dp, gapLength: Dp = 4.dp, cap: StrokeCap = StrokeCap.Round): Modifier {
        // drawWithContent runs on every draw, so the outline is rebuilt from the current size and
        // layout direction and the border follows resizing. The dash intervals come from the Dp
        // values at the current density: dashLength and gapLength of 4.dp at density 2 give [8f,
        // 8f] px.
        return this.drawWithContent {
            val outline = shape.createOutline(size, layoutDirection, density =  this)
            val stroke = Stroke(
                width = strokeWidth.toPx(),
                cap = cap,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(dashLength.toPx(), gapLength.toPx())
                )
            )

            // Content is drawn first and the border second, so the dashes paint over the content.
            // The stroke is centred on the outline, so half its width lies outside the shape's
            // edge.
            drawContent()
            drawOutline(outline, brush = brush, style = stroke)
        }
    }

    /**
     * Creates a dashed border from the color provided.
     */
    fun Modifier.dashedBorder(color: Color, shape: Shape, strokeWidth: Dp = 2.dp, dashLength: Dp = 4.dp, gapLength: Dp = 4.dp, cap: StrokeCap = StrokeCap.Round): Modifier {
        // Wraps the colour in a SolidColor brush so both overloads share one drawing path.
        return dashedBorder(brush = SolidColor(color), shape = shape, strokeWidth = strokeWidth, dashLength = dashLength, gapLength = gapLength, cap = cap)
    }

    /** Recursively finds and returns a nullable activity from the current context object. */
    tailrec fun Context.getActivityOrNull(): Activity? {
        // Does the same walk as findActivity, written as a tailrec loop. Each ContextWrapper step
        // replaces this with its baseContext until an Activity is found, or a Context that is not
        // a wrapper ends the search with null.
        return if (this is Activity) {
            this
        } else if (this is ContextWrapper) {
            this.baseContext.getActivityOrNull()
        } else {
            null
        }
    }

    /**
     * ## Recursive method to find the activity from a context object or null if it doesn't exist.
     */
    fun Context.findActivityOrNull(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    /**
     * A row like SimpleBasicOptionsButton that only shows its text and takes no taps. A
     * buttonTextColor of 0 keeps the dialog's default text colour; any other value is an ARGB colour.
     */
    @Composable
    fun SimpleDisplayTextOptionsButton(modifier: Modifier = Modifier, context: Context, buttonText: String, buttonTextColor: Long = 0L) {
        // Color(Long) reads the value as 0xAARRGGBB, so 0xFFFF0000 is opaque red. A value with
        // zero alpha such as 0x00FF0000 draws transparent; only exactly 0 selects the theme
        // colour.
        val color = if (buttonTextColor == 0L) LocalThemeTemplate.current.dialogTemplate().simpleBasicOptionsButtonDefaultTextColor else Color(buttonTextColor)
        // Uses the same padding as SimpleBasicOptionsButton so the two kinds of row line up, but
        // has no clickable, so taps do nothing.
        Row(Modifier.fillMaxWidth().padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp)) {
            Text(modifier = modifier, text = buttonText, color = color)
        }
    }
}
