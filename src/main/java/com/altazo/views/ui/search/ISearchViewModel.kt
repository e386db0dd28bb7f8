package com.altazo.views.ui.search

/**
 * State and actions of a screen with a search bar. The text typed is [searchValue]; the value
 * sent to the server is [searchExpression] (null when the bar is empty). Implementations run
 * the search (usually after a short delay) in [runSearch] and cancel a pending one in
 * [stopSearch].
 */
interface ISearchViewModel {
    var searchExpression: String?
    var hideImeForSearch: Boolean
    var searchActive: Boolean
    var searchValue: String
    var searchIsError: Boolean

    fun runSearch()

    fun stopSearch()

    /**
     * Called on every change of the search text: keeps the text, clears an earlier error and
     * starts the search again.
     */
    fun onValueChange(value: String) {
        searchValue = value
        searchExpression = value.ifBlank { null }
        searchIsError = false
        runSearch()
    }

    /**
     * Empties the search bar and reloads the unfiltered results.
     */
    fun performClearSearch() {
        stopSearch()
        searchValue = ""
        searchExpression = null
        searchIsError = false
        hideImeForSearch = true
        runSearch()
    }
}

/**
 * A search bar together with the sort options of [ISortFilterViewModel].
 */
interface ISearchAndSortFilterViewModel : ISearchViewModel, ISortFilterViewModel

/**
 * Returns a fixed stand-alone instance with preset values, so callers get a model without any
 * backing search logic.
 */
public fun placeholderSearchAndSortFilterViewModel(): ISearchAndSortFilterViewModel {
    return object : ISearchAndSortFilterViewModel {
        override var searchExpression: String? = null
        override var hideImeForSearch: Boolean = false
        override var searchActive: Boolean = false
        override var searchValue: String = "Test Search"
        override var searchIsError: Boolean = false
        override val sortFieldList: List<Int> = emptyList()
        override var selectedSortIndicies: Set<Int> = emptySet()

        override var descending: Boolean = true
        override var showFilterIcon: Boolean = true

        /**
         * Calling either method throws NotImplementedError, so this object only suits code that
         * never starts or stops a search.
         */
        override fun runSearch() {
            TODO("Not yet implemented")
        }

        override fun stopSearch() {
            TODO("Not yet implemented")
        }

    }
}
