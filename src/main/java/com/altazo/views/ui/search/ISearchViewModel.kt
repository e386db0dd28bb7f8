package com.altazo.views.ui.search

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
