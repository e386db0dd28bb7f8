package com.altazo.app_common.ui.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shared by every field in the process. A new keystroke cancels the previous suggestion lookup, so
 * only the latest text is looked up, even across fields.
 */
private var suggestionsJob: Job? = null

/**
 * Preview for the [TaggableTextField] composable
 */
@Composable
fun PreviewTaggableTextField() {
    AppCommonTheme3 {
    }
}

/**
 * A custom Composable for use when tagging in text fields with simplified parameters to make the user focus on the basic use.
 * @param viewModel The [ITaggable] instance with tagging logic and options.
 * @param value The text field value
 * @param onValueChange The callback when value changes internally
 * @param label The optional label composable
 * @param placeholder The optional placeholder composable
 * @param leadingIcon The optional leading icon composable
 * @param trailingIcon The optional trailing icon composable
 * @param prefix The optional prefix composable
 * @param suffix The optional suffix composable
 * @param supportingText The optional below text field composable
 * @param singleLine A flag to check if the text field will be multiline or not
 * @param minLines the minimum allowed lines for the text field to shrink to
 * @param maxLines the maximum allowed lines for the text field to expand to
 * @param isError A flag to check and show that the user has an error
 * @param keyboardOptions Options for the keyboard to customize how keyboard is displayed and what actions it provides
 * @param keyboardActions The actions to provide whenever keyboard actions are taken
 * @param textStyle The text field text style
 * @param modifier The modifier instance
 * @param enabled A flag to check if the text field is enabled
 * @param readOnly A flag to check if the text field is read only
 * @param visualTransformation An optional [VisualTransformation] for transforming the input text and the cursor position for the input.
 * @param colors The [TextFieldColors] instance to set the display colors for different states
 * @param shape The shape for the decorated text field container
 * @param interactionSource The [MutableInteractionSource] to interact with an element inside this text field.
 * @param brush The brush of the text cursor
 * @param onSuggestionSelected The callback invoked when a suggestion is picked from the list
 * @param scope The scope used to look up suggestions
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaggableTextField(
    viewModel: ITaggable,
    value: AnnotatedString,
    onValueChange: (AnnotatedString) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    brush: Brush = SolidColor(Color.Black),
    onSuggestionSelected: (TagSpotterSuggestion) -> Unit = {},
    scope: CoroutineScope
) {
    // This keeps Material's minimum text field size while letting the caller's modifier grow it.
    TaggableBasicTextField(
        viewModel = viewModel,
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight
            ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        brush = brush,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = supportingText,
                shape = shape,
                colors = colors,
            )
        },
        contentPadding = if (label == null)
            TextFieldDefaults.contentPaddingWithoutLabel()
        else
            TextFieldDefaults.contentPaddingWithLabel(),
        onSuggestionSelected = onSuggestionSelected,
        scope = scope
    )
}


/**
 * A custom Composable for use when tagging in text fields and building the basic [BasicTextField].
 */
@Suppress("DEPRECATION")
@Composable
private fun TaggableBasicTextField(
    viewModel: ITaggable,
    value: AnnotatedString,
    onValueChange: (AnnotatedString) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    brush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        @Composable { innerTextField -> innerTextField() },
    contentPadding: PaddingValues,
    onSuggestionSelected: (TagSpotterSuggestion) -> Unit = {},
    scope: CoroutineScope
) {
    // A local variable to handle the TextFieldValue and the initial cursor position
    var textFieldValue by remember { mutableStateOf(TextFieldValue("")) }
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    var cursorXOffset by remember { mutableFloatStateOf(0f) }
    var cursorYOffset by remember { mutableFloatStateOf(0f) }
    var textFieldPosition by remember { mutableStateOf(Offset.Zero) }
    var shouldBeShowedAbove by remember { mutableStateOf(false) }

    // This holds half the available height in pixels, not dp. It is the line past which the popup
    // flips above the cursor. For example, 2000 px of content with a 800 px keyboard gives 600.
    val screenHeightInDp = availableScreenHeightInPixels() / 2
    val density = LocalDensity.current

    // Left padding is resolved as LTR whatever the real layout direction, so in RTL the x offset
    // still uses the left side.
    val leftPadding = with(density) { contentPadding.calculateLeftPadding(LayoutDirection.Ltr).toPx() }
    val topPadding = with(density) { contentPadding.calculateTopPadding().toPx() }
    val bottomPadding = with(density) { contentPadding.calculateBottomPadding().toPx() }

    // Grab the brand color to be set to any subString beginning with any of the allowed symbols
    val colourValue =
        LocalThemeTemplate.current.createPostTemplate().createPostTextPostTextColor

    // Get the current string value and set the cursor position to what has been tracked in the view model instance
    val displayedValue =
        textFieldValue.copy(annotatedString = value, TextRange(viewModel.cursorPositionInTextField))

    // Create the onValueChange Declaration here so that when the text changes, it's handled in a single place with logic for positioning the the list and restyling the strings
    val handleValueChange = { it: TextFieldValue ->

        textFieldValue = it

        if (textLayoutResult != null) {
            // The selection start is used as the cursor. With a ranged selection this is the left
            // end.
            val cursorPosition = it.selection.start
            if (cursorPosition > 0 && cursorPosition <= it.text.length) {
                try {
                    // This takes the rect of the character just before the cursor, so the popup
                    // follows the last typed character. The check above keeps the index at 0 or
                    // more and inside the text. Layout errors are swallowed and the last offsets
                    // are kept.
                    val cursorRect = textLayoutResult!!.getCursorRect(cursorPosition - 1)
                    // Both values are in window pixels. The field's window top plus the cursor
                    // bottom inside the field gives the cursor's y in the window.
                    shouldBeShowedAbove = (textFieldPosition.y + cursorRect.bottomRight.y) > screenHeightInDp
                    cursorXOffset = cursorRect.bottomRight.x + leftPadding
                    cursorYOffset = (if (shouldBeShowedAbove){
                        cursorRect.topRight.y
                    } else {
                        // Below the cursor, both paddings are added so the popup clears the
                        // decorated field's padding. Above, the raw top is used, and the popup
                        // then subtracts its own measured height.
                        cursorRect.bottomRight.y + topPadding + bottomPadding
                    }).toFloat()
                } catch (e: Exception) {
                }
            }
            // The lookup runs only after the first layout, because the cursor offsets depend on
            // textLayoutResult. It is given the raw value and the cursor index before any
            // restyling.
            suggestionsJob?.cancel()
            suggestionsJob = scope.launch {
                TagSpotterCheckSuggestionsInWrite(viewModel, it, cursorPosition)
            }
        }
        onValueChange(
            // pass in the new value and allow the updatedStyleForTags() function handle updating of styles for the text
            viewModel.updatedStyleForTags(it.text, colourValue)
        )
    }

    // Just an internal call to the TextField composable
    BasicTextField(
        value = displayedValue,
        onValueChange = handleValueChange,
        modifier = modifier.onGloballyPositioned { coordinates ->
            val textFieldWindowCoordinate = coordinates.positionInWindow()
            // This records the field's window position on every layout pass, so the above-or-below
            // decision follows scrolling.
            Offset(
                x = textFieldWindowCoordinate.x,
                y = textFieldWindowCoordinate.y
            ).let { tw ->
                textFieldPosition = tw // set the text field global position
            }
        },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        onTextLayout = { layoutResult ->
            onTextLayout(layoutResult)
            textLayoutResult = layoutResult
        },
        interactionSource = interactionSource,
        cursorBrush = brush,
        decorationBox = decorationBox,
    )

    // The popup exists only while suggestions are present. Dismissing it clears the list, which
    // removes it on the next recomposition.
    if (viewModel.suggestionsList.isNotEmpty()) {
        // Construct the list view details
        val width = 300.dp
        // The popup is 300 dp wide and grows with its content up to 200 dp high, after which the
        // list scrolls.
        val height = 200.dp

        // Build and show the results view list based on where the suggestion list is found in viewModel.suggestionsList
        TagSpotterPopup(
            modifier = Modifier
                .width(width)
                .wrapContentHeight()
                .heightIn(max = height),
            suggestionList = viewModel.suggestionsList,
            x = cursorXOffset,
            y = cursorYOffset,
            shouldBeShowedAbove = shouldBeShowedAbove,
            offset = 8.dp,
            contentModifier = Modifier.fillMaxWidth(),
            onDismiss = { viewModel.suggestionsList.clear() }
        ) {
            // The selection is applied to the last raw text typed, not to the styled value. The
            // result goes straight to onValueChange without passing through handleValueChange.
            onValueChange(
                handleAutocompleteAction(viewModel, textFieldValue.text, it, colourValue)
            )
            onSuggestionSelected(it)
        }
    }
}

/**
 * A custom composable to show a suggestion popup for when writing to a tag enabled text field, in which the view model is an implementation of [ITaggable] interface.
 */
@Composable
private fun TagSpotterPopup(
    modifier: Modifier,
    suggestionList: List<TagSpotterSuggestion>,
    x: Float?,
    y: Float?,
    shouldBeShowedAbove: Boolean,
    offset: Dp = 8.dp,
    backgroundColor: Color = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterBackgroundColor,
    shape: Shape = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterShape,
    contentModifier: Modifier = Modifier,
    imageSize: Dp = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterImageSize,
    imageShape: Shape = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterImageShape,
    titleColor: Color = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleTextColor,
    titleStyle: TextStyle = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleStyle,
    subtitleColor: Color = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleTextColor,
    subtitleStyle: TextStyle = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleStyle,
    titleSize: TextUnit = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleTextSize,
    subtitleSize: TextUnit = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleTextSize,
    onDismiss: (() -> Unit)?,
    onSelect: ((TagSpotterSuggestion) -> Unit)? = null
) {
    // Nothing is drawn while either coordinate is null or the list is empty.
    if (x != null && y != null && suggestionList.isNotEmpty()) {
        // Remember the x and y state of the popup location to ensure that it's not recreated on it's default location
        val xState = remember(x) { mutableFloatStateOf(x) }
        val yState = remember { mutableFloatStateOf(y) }
        // Float pixels are truncated to whole pixels, for example 120.9 becomes 120.
        val popupPositionProvider = IntOffset(xState.floatValue.toInt(), yState.floatValue.toInt())
        val properties = PopupProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )

        // Keyed on onDismiss so the popup gets a stable lambda until the callback changes.
        val onDismissRequest = remember(onDismiss) {
            { onDismiss?.invoke(); Unit }
        }
        // Call the OS popup
        Popup(
            offset = popupPositionProvider,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            val density = LocalDensity.current
            Box(
                modifier = modifier
                    .onGloballyPositioned { coordinates ->
                        // Place the popup above the cursor when there is no room below it
                        val offsetPx = with(density) { offset.toPx() }
                        // The popup is placed from its measured height. For example, with y = 400,
                        // a height of 200 and an offset of 8 px, it sits at 192, with its bottom 8
                        // px above the cursor. Below the cursor it sits at 408.
                        yState.floatValue = if (shouldBeShowedAbove)
                            y - coordinates.size.height - offsetPx
                        else
                            y + offsetPx
                    }
                    .clip(shape)
                    .background(backgroundColor)
                    .padding(4.dp)
            ) {
                // Show the list of the results, regardless
                DefaultTagSpotterList(
                    tags = suggestionList, modifier = contentModifier,
                    titleColor = titleColor,
                    titleStyle = titleStyle,
                    subtitleColor = subtitleColor,
                    subtitleStyle = subtitleStyle,
                    titleSize = titleSize,
                    subtitleSize = subtitleSize,
                    imageSize = imageSize,
                    imageShape = imageShape
                ) {
                    // Call the onSelect
                    onSelect?.invoke(it)
                }
            }
        }
    }
}

/**
 * Build the basic list for tag spotting
 */
@Composable
internal fun DefaultTagSpotterList(
    tags: List<TagSpotterSuggestion>,
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    imageSize: Dp = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterImageSize,
    imageShape: Shape = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterImageShape,
    titleColor: Color = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleTextColor,
    titleStyle: TextStyle = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleStyle,
    subtitleColor: Color = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleTextColor,
    subtitleStyle: TextStyle = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleStyle,
    titleSize: TextUnit = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleTextSize,
    subtitleSize: TextUnit = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleTextSize,
    onClick: ((TagSpotterSuggestion) -> Unit)? = null
) {
    LazyColumn(modifier) {
        items(tags) {
            TagSpotterItemRow(
                modifier = itemModifier,
                tag = it,
                shape = imageShape,
                titleColor = titleColor,
                titleStyle = titleStyle,
                subtitleColor = subtitleColor,
                subtitleStyle = subtitleStyle,
                titleSize = titleSize,
                subtitleSize = subtitleSize,
                imageSize = imageSize,
                onClick = onClick
            )
        }
    }
}

/**
 * Build the individual row for tag spotting
 */
@Composable
internal fun TagSpotterItemRow(
    modifier: Modifier = Modifier,
    tag: TagSpotterSuggestion,
    shape: Shape = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterImageShape,
    titleColor: Color = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleTextColor,
    titleStyle: TextStyle = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleStyle,
    subtitleColor: Color = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleTextColor,
    subtitleStyle: TextStyle = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleStyle,
    titleSize: TextUnit = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterTitleTextSize,
    subtitleSize: TextUnit = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterSubtitleTextSize,
    imageSize: Dp = LocalThemeTemplate.current.tagSpotterTemplate().tagSpotterImageSize,
    onClick: ((TagSpotterSuggestion) -> Unit)? = null
) {
    Row(
        modifier = modifier.clickable {
            // A null onClick still makes the row clickable, but it does nothing.
            onClick?.invoke(tag)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image slot is left out entirely for a blank URL, so text rows then start flush left.
        // Placeholder, error and fallback all use the theme profile image.
        if (tag.imageUrl.isNotBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(tag.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(imageSize)
                    .padding(2.dp)
                    .clip(shape),
                placeholder = LocalThemeTemplate.current.genericsTemplate().profileImage,
                error = LocalThemeTemplate.current.genericsTemplate().profileImage,
                fallback = LocalThemeTemplate.current.genericsTemplate().profileImage,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
        }
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalArrangement = if (tag.title.isNotBlank() && tag.subtitle.isNotBlank())
                Arrangement.SpaceAround else Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            if (tag.title.isNotBlank()) Text(
                text = tag.title,
                color = titleColor,
                fontSize = titleSize,
                style = titleStyle
            )
            if (tag.subtitle.isNotBlank()) Text(
                text = tag.subtitle,
                color = subtitleColor,
                fontSize = subtitleSize,
                style = subtitleStyle
            )
        }
    }
}

/**
 * A function implementation to handle clicks on a listed item during tag spotting
 * @param viewModel The view model element depending on the [ITaggable] interface
 * @param fullText The [String] string from TextField value
 * @param itemSelected The [TagSpotterSuggestion] instance of a selected suggestion
 * @param brandColor The brand color to be used to style the suggestions
 * @return The [AnnotatedString] with the styled tagged string
 */

private fun handleAutocompleteAction(
    viewModel: ITaggable,
    fullText: String,
    itemSelected: TagSpotterSuggestion,
    brandColor: Color
): AnnotatedString {
    // Any failure, such as a cursor past the end of the text or no tag symbol before the cursor,
    // returns the unchanged text restyled, so the field is never left empty. The tag may already
    // have been added to selectedTagsList by then.
    return try {
        // Add the item to the tag list
        val existingTag = viewModel.selectedTagsList.find {
            // Tags are kept unique by title. Picking the same title again does not add a second
            // entry.
            it.tag.title == itemSelected.title
        }

        if (existingTag == null)
            viewModel.selectedTagsList.add(TagSpotterItem(itemSelected, viewModel.currentTagOptions))

        val displayedText = StringBuilder()

        // Get the left and right substrings of the cursor position
        val leftSubString = fullText.substring(0, viewModel.cursorPositionInTextField)
        val rightSubString = fullText.substring(viewModel.cursorPositionInTextField)

        // Calculate the highest index of any of the symbols in the symbols list
        var symbolSearched = ' '
        // This stays -1 when no symbol occurs before the cursor. substring(0, -1) then throws and
        // the catch returns the original text.
        var symbolIndex = -1

        // This picks the symbol occurring closest before the cursor. On a tie, the earlier entry
        // in tagSymbols wins because the comparison is strict.
        for (data in viewModel.tagSymbols) {
            val lastSymbolIndex = leftSubString.lastIndexOf(data.symbol)
            if (lastSymbolIndex > symbolIndex) {
                symbolSearched = data.symbol
                symbolIndex = lastSymbolIndex
            }
        }

        // prepend the text before the symbol
        displayedText.append(fullText.substring(0, symbolIndex))
        // and then the current searched symbol
        // first check whether the subString to be added is not already have the symbol.
        if (!itemSelected.title.contains(symbolSearched))
            displayedText.append(symbolSearched)
        // direct text
        displayedText.append(itemSelected.title)
        // append the final bit remaining beyond the cursor position
        displayedText.append(rightSubString)

        // update the cursor position
        viewModel.cursorPositionInTextField = symbolIndex + itemSelected.title.length +
            (if (itemSelected.title.contains(symbolSearched)) 0 else 1)

        // The tag list is updated before restyling, so updatedStyleForTags can see the new tag.
        viewModel.updatedStyleForTags(displayedText.toString(), brandColor)
    }
    catch (e: Exception) {
        viewModel.updatedStyleForTags(fullText, brandColor)
    }
}

/**
 * The result is in pixels. It is recomputed on each recomposition from the root window insets.
 */
@Composable
private fun availableScreenHeightInPixels(): Int {
    // Get current configuration
    val configuration = LocalConfiguration.current

    // Get density
    val density = LocalDensity.current.density

    // Check if soft keyboard is visible
    val view = LocalView.current
    // Insets are null before the view is attached. The keyboard then counts as hidden, with a
    // height of 0.
    val insets = ViewCompat.getRootWindowInsets(view)
    val isKeyboardVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    val keyboardHeight = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

    // Calculate full content height (screen height minus system bars)
    val contentHeight = configuration.screenHeightDp * density

    // If keyboard is visible, subtract its height
    return if (isKeyboardVisible) {
        // Only the keyboard's bottom inset is removed. It is in pixels, matching contentHeight.
        contentHeight.toInt() - keyboardHeight
    } else {
        contentHeight.toInt()
    }
}
