package com.altazo.app_common.ui.tags

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

// Create a placeholder ITaggable implementation to use as default
val PlaceholderViewModelTaggable: ITaggable = object : ITaggable {
    // Null while no tag options are in effect.
    override var currentTagOptions: TagOptions? = null
    override var cursorPositionInTextField: Int = 0
    // Fixed sample suggestions, so previews show a list without calling any source.
    override var suggestionsList: MutableList<TagSpotterSuggestion> = mutableListOf(
        TagSpotterSuggestion("FirsName LastName 1", "@handle"),
        TagSpotterSuggestion("FirsName LastName 2", "@handle")
    )
    override var selectedTagsList: MutableList<TagSpotterItem> = mutableListOf()
    override var currentTag: String = ""
    override var tagSymbols: MutableList<TagOptions> = mutableListOf(
        TagOptions(
            symbol = '@',
            regex = Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$"),
            source = { _ -> listOf(TagSpotterSuggestion("FirstName LastName", "@handle")) },
            style = SpanStyle(color = Color.Blue)
        )
    )

    // Left empty so the default never builds or fetches options.
    override fun initTagsOptions() {
        // Do nothing in the placeholder
    }
}

interface ITaggable {
    var tagSymbols: MutableList<TagOptions>

    /*
    initialize when init
     */
    fun initTagsOptions()

    /*
    set when user is typing after @ and until space or trailing space is added
     */
    var currentTag: String

    /*
    selectedTagsList is added by user when select from suggestionList
     */
    var selectedTagsList: MutableList<TagSpotterItem>

    /*
    suggestionsList is automatically updated when currentTag is changed
     */
    var suggestionsList: MutableList<TagSpotterSuggestion>

    /**
     * cursorPositionInTextField should be updated from the TextField callback
     */
    var cursorPositionInTextField: Int

    /**
     * set currentTagOptions to altazoTagOptions when selectedTag is added
     * and set back to null when tag removed
     */
    var currentTagOptions: TagOptions?

    /**
     * Looks back from the cursor for the nearest tag symbol; when the text from it up to the cursor
     * matches that symbol's regex, the typed tag becomes currentTag, its options currentTagOptions,
     * and suggestionsList is loaded from the options' source. Otherwise the three are cleared.
     */
    suspend fun checkForSuggestionsInWrite(newValue: String, cursorIndex: Int) {
        cursorPositionInTextField = cursorIndex
        val left = newValue.substring(0, cursorIndex.coerceIn(0, newValue.length))
        val options = tagSymbols.maxByOrNull { left.lastIndexOf(it.symbol) }
            ?.takeIf { left.lastIndexOf(it.symbol) >= 0 }
        val match = options?.regex?.find(left)
        if (options == null || match == null) {
            currentTag = ""
            currentTagOptions = null
            suggestionsList = mutableListOf()
            return
        }
        currentTag = match.groupValues.getOrNull(1) ?: ""
        currentTagOptions = options
        suggestionsList = options.source(currentTag).toMutableList()
    }

    /**
     * The text with every selected tag (its symbol and title) drawn in the given colour, merged
     * with the style of the tag's options.
     */
    fun updatedStyleForTags(text: String, color: Color): AnnotatedString = buildAnnotatedString {
        append(text)
        selectedTagsList.forEach { item ->
            val symbol = item.tagOptions?.symbol
            val tagText =
                if (symbol != null && !item.tag.title.contains(symbol)) "$symbol${item.tag.title}"
                else item.tag.title
            if (tagText.isEmpty()) return@forEach
            var start = text.indexOf(tagText)
            while (start >= 0) {
                val style = item.tagOptions?.style ?: SpanStyle()
                addStyle(style.merge(SpanStyle(color = color)), start, start + tagText.length)
                start = text.indexOf(tagText, start + tagText.length)
            }
        }
    }
}
