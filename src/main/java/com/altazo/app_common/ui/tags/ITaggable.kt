package com.altazo.app_common.ui.tags

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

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

}
